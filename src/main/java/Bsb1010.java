/*
 * Builds a Swing window for searching and reading a Chinese Bible whose books are stored as
 * class-path resources, one per book, with several translations interleaved line by line. The four
 * tabs hold a picture, a table of books to include, a keyword search pane (text41) and a chapter
 * reader (text42). filter2 and gotoChapter share one line-grouping routine. It reads each selected
 * book file, treats a line starting with the 思高 tag as the start of a verse group, and writes
 * groups that hold a hit to a pane, with doSearch1 colouring the hit red. The two version menus
 * decide which tagged lines are shown and which are tested, while msize, buff and buff1 are fields
 * shared by these routines. Printing and preview point m_monitorp/m_docp at the visible pane, and
 * PrintView then splits that document into pages.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.URL;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.JToolBar;
import javax.swing.event.CaretEvent;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.plaf.basic.BasicTextUI;
import javax.swing.table.AbstractTableModel;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.BoxView;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.Document;
import javax.swing.text.Element;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyleContext;
import javax.swing.text.View;
import javax.swing.text.rtf.RTFEditorKit;

/**
 * The frame is its own listener for actions, item changes, popups and mouse events, so
 * actionPerformed below receives every button, menu, combo and popup event and tells them apart by
 * source or command.
 */
class Bsb1010 extends JFrame implements Printable, ActionListener,
	ItemListener, PopupMenuListener, MouseListener {

    /**
     * Title handed to JFrame in the constructor.
     */
    final static String prog = "簡易聖經搜尋程式B版 bsb Ver 0.10";

    /**
     * Text shown by showGod31Box from the help menu entry 聖三圖.
     */
    final static String god31Msg = 	"    左邊的那位象徵天主聖父，他的上身坐得比較直，\n" +
					"甚至他的手中的樹枝和頭上的房子都是直的，\n" +
					"他的外表是金紅色的，這一切都表示他是起源，\n" +
					"是一切生命的本源。父生子，父發 言，父藉著聖子\n" +
					"因聖神創造天地萬物，他的衣服上只有一點淺藍色，\n" +
					"象徵天父「住在不可接近的光中，沒有人看見過,也不能看見的。」\n" +
				    "    中間的那位代表天主的聖子，他的衣服上藍色顯得特別突出，\n"+
					"意思就是天主在耶穌基督內為我們顯現出來了。\n"+
					"上衣另一半是深紅色的，象徵他在十字架上的犧牲。\n"+
					"後面的樹是指生命樹，傳說耶穌的十字架是用樂園中生命樹的木材做的。\n" +
					"    右邊的那位代表天主聖神，他的外衣是綠色的，表示聖神充滿天地，\n" +
					"他的德能生養萬有並使萬物生氣蓬勃。他的姿勢表示完全的犧牲和服從，\n" +
					"他的面容表現良善和安慰，他即是護慰之神。\n";

     final static String ThankMsg = "這些程式的完成發行\n"+
			"\t\t很感謝教友林先生,陳大文\n";

     final static String AboutMsg = 
     			"<html>               簡易聖經搜尋程式B版 bsb Ver 0.10\n\n" +
			"新世紀!    新福傳!    歡迎拷貝使用\n\n" +
			"本程式免費使用可至http://www.bsb-download.example/index.html 討論區下載\n" +
			"很感謝教友林先生,陳大文的協助\n"+
			"若有因  天主聖三感動  而願贊助者  請郵政劃撥 12345678 黃美玲 帳戶\n\n" +
			"我們相當樂於聽到使用者的回應，不論是一般性建議或錯誤，\n"+ 
			"我們都很歡迎。有任何問題請連絡:\n" +
			"趙神父  Mobile: 0900-000-001\n"+
			"黃美玲  Mobile: 0900-000-002\n " + 
			"contact@mail.example\n "+
			"contact@webmail.example\n\n"+
			"願 天主 祝福你</html>";

    /**
     * mB..mH (parallel menu) decide which versions' lines are displayed, and mB1..mH1 (search
     * menu) decide which versions' lines are tested against the search string. The grouping code
     * in filter2 and gotoChapter reads both sets on every line.
     */
    JCheckBoxMenuItem m0,mB,mC,mU,mX,mH,m01,mB1,mC1,mU1,mX1,mH1;
    int dot1;
    int mcu=0;
    /**
     * Right-click menu shared by text41 and text42, and its items act on whichever of those panes
     * belongs to the current tab.
     */
    private JPopupMenu elementPopup= new JPopupMenu("Element");
    private JMenuItem seleItem,cutItem,copyItem,pasteItem;
    JTextField txtss1; 
    /**
     * Per-group holding buffers shared by filter2 and gotoChapter. buff collects displayed lines
     * read before a hit in the current verse group, and buff1 collects 新美 lines, which are later
     * written in aset3's style. Both are cleared whenever a 思高 line starts a new group.
     */
    String buff="",buff1="";

    JTextPane text41,text42;
    JTextPane txtaa4;
    GridLayout cardLayout1;
    JPanel textPanel2,p1,p2,p41,p5,p8,p42,p421;
    JButton cmdbutton41,cmdbutton2,cmdclear41,cmdbutton42,cmdclear42;
    JCheckBox ChkSet1;
    JButton ButSelec,ButSele1,ButSele2,ButSele3,ButSele4,ButSele51,ButSele52,ButSele6,
    	ButSele7,ButSele8,ButSele9;
    JTextPane txtaa1;
    JScrollPane scroll2,scroll31,scroll32;
    /**
     * Directory prefixes per version, indexed by mbookno; copyfilter is the only method here that
     * reads them.
     */
    String[] mbook={"/bible/","/bibleB/","/bibleC/","/bibleU/","/bibleX/","/bibleH/"};
    int mbookno=0;

    FileDialog openDialog, saveDialog;

    /**
     * Paginating view built on the first print() call of a job and reused for later pages, then
     * set back to null when no page remains so the next job starts fresh.
     */
    protected PrintView m_printView;

    protected JComboBox m_cbbook1;
    protected JComboBox m_cbchapter1;
    protected String[] m_book1;
    protected String[] m_chapter1;
    /**
     * Row of m_book chosen in the book combo, which equals the combo index because m_book1 is
     * filled in m_book order.
     */
    protected int m_bookno = 0;
    protected int m_chapterno = 0;
 
    ActionListener lst1;
    ActionListener lst2;

    /**
     * m_monitorp/m_docp are the pane and document that print() renders. printData and the preview
     * thread point them at text41/m_doc1 or text42/m_doc2 depending on the open tab.
     */
    protected JTextPane m_monitorp, m_monitor1, m_monitor2;
    protected StyleContext m_context;
    protected DefaultStyledDocument m_docp, m_doc1, m_doc2;
    protected RTFEditorKit m_kit;
    protected JFileChooser m_chooser;
    protected JToolBar m_toolBar;

    final JFileChooser myFileChooser = new JFileChooser(); 
   
    /**
     * Choices for the font-size menu, where index i of this array labels m_Font[i]. Choosing "0"
     * sets msize to 0 and leaves existing text unstyled.
     */
    String[] m_FontSize = {"0","8","10","12","14","16","18","20","24","26","30","36","48","72"};

    JRadioButtonMenuItem[] m_Font = new JRadioButtonMenuItem[m_FontSize.length];

    String[] filelist3={"gen",/* 1*/ "exo",/* 2*/ "lev",/* 3*/ "num",/* 4*/ "deu",
    /* 5*/ "jos",/* 6*/ "jdg",/* 7*/ "rut",/* 8*/ "1sam",/* 9*/ "2sam",/* 10*/ 
    "1kin",/* 11*/ "2kin",/* 12*/ "1chr",/* 13*/ "2chr",/* 14*/ "1esd",/* 15*/ 
    "2esd",/* 16*/ "tob",/* 17*/ "jud",/* 18*/ "est",/* 19*/ "1mac",/* 20*/ 
    "2mac",/* 21*/ "job",/* 22*/ "psa",/* 23*/ "pro",/* 24*/ "ecc",/* 25*/ 
    "son",/* 26*/ "wis",/* 27*/ "sir",/* 28*/ "isa",/* 29*/  "jer",/* 30*/ 
    "lam",/* 31*/ "bar",/* 32*/ "eze",/* 33*/ "dan",/* 34*/ "hos",/* 35*/ 
    "jol",/* 36*/ "ams",/* 37*/ "ob",/* 38*/ "joa",/* 39*/ "mic",/* 40*/ 
    "nah",/* 41*/ "hab",/* 42*/ "zep",/* 43*/ "hag",/* 44*/ "zec",/* 45*/ 
    "mal",/* 46*/ "mt",/* 47*/  "mk",/* 48*/  "lk",/* 49*/  "jo",/* 50*/ 
    "acts",/* 51*/ "rom",/* 52*/ "1cor",/* 53*/ "2cor",/* 54*/ "gal",/* 55*/ 
    "eph",/* 56*/ "phi",/* 57*/ "col",/* 58*/ "1the",/* 59*/ "2the",/* 60*/ 
    "1tim",/* 61*/ "2tim",/* 62*/  "tit",/* 63*/  "phl",/* 64*/  "heb",/* 65*/ 
    "jam",/* 66*/ "1pet",/* 67*/ "2pet",/* 68*/ "1joh",/* 69*/ "2joh",/* 70*/ 
    "3joh",/* 71*/ "jude",/* 72*/ "rev"/* 73*/    };

    String[] filelist5={"gn",/* 1*/ "ex",/* 2*/ "lv",/* 3*/ "nm",/* 4*/ "dt",
    /* 5*/ "jos",/* 6*/ "jgs",/* 7*/ "ru",/* 8*/ "1sm",/* 9*/ "2sm",/* 10*/ 
    "1kgs",/* 11*/ "2kgs",/* 12*/ "1chr",/* 13*/ "2chr",/* 14*/ "ezr",/* 15*/ 
    "neh",/* 16*/ "tb",/* 17*/ "jdt",/* 18*/ "est",/* 19*/ "1mc",/* 20*/ 
    "2mc",/* 21*/ "jb",/* 22*/ "ps",/* 23*/ "prv",/* 24*/ "eccl",/* 25*/ 
    "sng",/* 26*/ "wis",/* 27*/ "sir",/* 28*/ "is",/* 29*/  "jer",/* 30*/ 
    "lam",/* 31*/ "bar",/* 32*/ "ezk",/* 33*/ "dn",/* 34*/ "hos",/* 35*/ 
    "jl",/* 36*/ "am",/* 37*/ "ob",/* 38*/ "jon",/* 39*/ "mi",/* 40*/ 
    "na",/* 41*/ "hb",/* 42*/ "zep",/* 43*/ "hg",/* 44*/ "zec",/* 45*/ 
    "mal",/* 46*/ "mt",/* 47*/  "mk",/* 48*/  "lk",/* 49*/  "jn",/* 50*/ 
    "acts",/* 51*/ "rom",/* 52*/ "1cor",/* 53*/ "2cor",/* 54*/ "gal",/* 55*/ 
    "eph",/* 56*/ "phil",/* 57*/ "col",/* 58*/ "1thes",/* 59*/ "2thes",/* 60*/ 
    "1tm",/* 61*/ "2tm",/* 62*/  "ti",/* 63*/  "phlm",/* 64*/  "heb",/* 65*/ 
    "jas",/* 66*/ "1pt",/* 67*/ "2pt",/* 68*/ "1jn",/* 69*/ "2jn",/* 70*/ 
    "3jn",/* 71*/ "jude",/* 72*/ "re"/* 73*/    };

    /**
     * Resource base name for each book index 0..72. filter2 and gotoChapter uppercase it and
     * prefix "bibleall5/", so index 0 opens "bibleall5/GN". Its order must match m_book and the
     * table rows.
     */
    String[] filelist2={"gn",/* 1*/ "ex",/* 2*/ "lv",/* 3*/ "nb",/* 4*/ "dt",
    /* 5*/ "jos",/* 6*/ "jg",/* 7*/ "rt",/* 8*/ "1s",/* 9*/ "2s",/* 10*/ 
    "1k",/* 11*/ "2k",/* 12*/ "1ch",/* 13*/ "2ch",/* 14*/ "ezr",/* 15*/ 
    "ne",/* 16*/ "tb",/* 17*/ "jdt",/* 18*/ "est",/* 19*/ "1m",/* 20*/ 
    "2m",/* 21*/ "jb",/* 22*/ "ps",/* 23*/ "pr",/* 24*/ "Qo",/* 25*/ 
    "sg",/* 26*/ "ws",/* 27*/ "si",/* 28*/ "is",/* 29*/  "jr",/* 30*/ 
    "lm",/* 31*/ "ba",/* 32*/ "ezk",/* 33*/ "dn",/* 34*/ "hos",/* 35*/ 
    "jl",/* 36*/ "am",/* 37*/ "ob",/* 38*/ "jon",/* 39*/ "mi",/* 40*/ 
    "na",/* 41*/ "hab",/* 42*/ "zp",/* 43*/ "hg",/* 44*/ "zc",/* 45*/ 
    "ml",/* 46*/ "mt",/* 47*/  "mk",/* 48*/  "lk",/* 49*/  "jn",/* 50*/ 
    "ac",/* 51*/ "rm",/* 52*/ "1co",/* 53*/ "2co",/* 54*/ "ga",/* 55*/ 
    "ep",/* 56*/ "ph",/* 57*/ "col",/* 58*/ "1th",/* 59*/ "2th",/* 60*/ 
    "1tm",/* 61*/ "2tm",/* 62*/  "tt",/* 63*/  "phm",/* 64*/  "heb",/* 65*/ 
    "jm",/* 66*/ "1p",/* 67*/ "2p",/* 68*/ "1jn",/* 69*/ "2jn",/* 70*/ 
    "3jn",/* 71*/ "jude",/* 72*/ "rv"/* 73*/    };


    private Object[][] filelist4 = {
	{"1.創世紀", new Boolean(true)},	{"2.出谷紀", new Boolean(true)},
	{"3.肋未紀", new Boolean(true)},	{"4.戶籍紀", new Boolean(true)},
	{"5.申命紀", new Boolean(true)},	{"6.若蘇厄書", new Boolean(true)},

	{"7.民長紀", new Boolean(true)},	{"8.盧德傳", new Boolean(true)},
	{"9.撒慕爾紀上", new Boolean(true)},{"10.撒慕爾紀下", new Boolean(true)},
	{"11.列王紀上", new Boolean(true)},	{"12.列王紀下", new Boolean(true)},
		
	{"13.編年紀上", new Boolean(true)},	{"14.編年紀下", new Boolean(true)},
	{"15.厄斯德拉上", new Boolean(true)},{"16.厄斯德拉下", new Boolean(true)},
	{"17.多俾亞傳", new Boolean(true)},	{"18.友弟德傳", new Boolean(true)},
	{"19.艾斯德爾", new Boolean(true)},	{"20.瑪加伯上", new Boolean(true)},
	{"21.瑪加伯下", new Boolean(true)},	{"22.約伯傳", new Boolean(true)},
    
	{"23.聖詠集", new Boolean(true)},	{"24.箴言", new Boolean(true)},
	{"25.訓道篇", new Boolean(true)},	{"26.雅歌", new Boolean(true)},
	{"27.智慧篇", new Boolean(true)},	{"28.德訓篇", new Boolean(true)},
		
	{"29.依撒意亞", new Boolean(true)},	{"30.耶肋米亞", new Boolean(true)},
	{"31.耶肋米亞哀歌", new Boolean(true)},
										{"32.巴路克", new Boolean(true)},
										{"33.厄則克耳", new Boolean(true)},
		
	{"34.達尼爾", new Boolean(true)},	{"35.歐瑟亞", new Boolean(true)},
	{"36.岳厄爾", new Boolean(true)},	{"37.亞毛斯", new Boolean(true)},
	{"38.亞北底亞", new Boolean(true)},	{"39.約納", new Boolean(true)},
	{"40.米該亞", new Boolean(true)},	{"41.納鴻", new Boolean(true)},
										{"42.哈巴谷", new Boolean(true)},
										{"43.索福尼亞", new Boolean(true)},
										{"44.哈蓋", new Boolean(true)},
										{"45.匝加利亞", new Boolean(true)},
	{"46.瑪拉基亞", new Boolean(true)},
	
	{"47.瑪竇福音", new Boolean(true)},	{"48.馬爾谷福音", new Boolean(true)},
	{"49.路加福音", new Boolean(true)},	{"50.若望福音", new Boolean(true)},
	{"51.宗徒大事錄", new Boolean(true)},
	
	{"52.羅馬書", new Boolean(true)},	{"53.格林多前書", new Boolean(true)},
	{"54.格林多後書", new Boolean(true)},
										{"55.迦拉達書", new Boolean(true)},
										{"56.厄弗所書", new Boolean(true)},
										{"57.斐理伯書", new Boolean(true)},
	{"58.哥羅森書", new Boolean(true)},	
	
	{"59.得撒洛尼前書", new Boolean(true)},{"60.得撒洛尼後書", new Boolean(true)},
	{"61.弟茂德前書", new Boolean(true)},{"62.弟茂德後書", new Boolean(true)},
										{"63.弟鐸書", new Boolean(true)},
										{"64.費肋孟書", new Boolean(true)},
	{"65.希伯來書", new Boolean(true)},
	
	{"66.雅各伯書", new Boolean(true)},	{"67.伯多祿前書", new Boolean(true)},
	{"68.伯多祿後書", new Boolean(true)},{"69.若望一書", new Boolean(true)},
	{"70.若望二書", new Boolean(true)},	{"71.若望三書", new Boolean(true)},
										{"72.猶達書", new Boolean(true)},
	{"73.默示錄", new Boolean(true)}
    };
    
    /**
     * One row per book in canonical order: number, short tag used inside the text files, full
     * name, first chapter and last chapter. The constructor and the combo handlers parse the last
     * two with Integer.parseInt to size and fill the chapter list.
     */
    private String[][] m_book = {{"1","創","創世紀","1","50"},/*  1 */
{"2","出","出谷紀","1","40"},/*  2 */
{"3","肋","肋未紀","1","27"},/*  3 */
{"4","戶","戶籍紀","1","37"},/*  4 */
{"5","申","申命紀","1","34"},/*  5 */
{"6","蘇","若蘇厄書","1","24"},/*  6 */
{"7","民","民長紀","1","21"},/*  7 */
{"8","盧","盧德傳","1","4"},/*  8 */
{"9","撒上","撒慕爾紀上","1","31"},/*  9 */
{"10","撒下","撒慕爾紀下","1","24"},/*  10 */
{"11","列上","列王紀上","1","22"},/*  11 */
{"12","列下","列王紀下","1","25"},/*  12 */
{"13","編上","編年紀上","1","29"},/*  13 */
{"14","編下","編年紀下","1","36"},/*  14 */
{"15","厄上","厄斯德拉上","1","10"},/*  15 */
{"16","厄下","厄斯德拉下","1","13"},/*  16 */
{"17","多","多俾亞傳","1","14"},/*  17 */
{"18","友","友弟德傳","1","16"},/*  18 */
{"19","艾","艾斯德爾傳","1","10"},/*  19 */
{"20","加上","瑪加伯上","1","16"},/*  20 */
{"21","加下","瑪加伯下","1","15"},/*  21 */
{"22","約","約伯傳","1","42"},/*  22 */
{"23","詠","聖詠集","1","151"},/*  23 */
{"24","箴","箴言","1","31"},/*  24 */
{"25","訓","訓道篇","1","12"},/*  25 */
{"26","歌","雅歌","1","8"},/*  26 */
{"27","智","智慧篇","1","19"},/*  27 */
{"28","德","德訓篇","1","51"},/*  28 */
{"29","依","依撒意亞","1","66"},/*  29 */
{"30","耶","耶肋米亞","1","52"},/*  30 */
{"31","哀","哀歌","1","5"},/*  31 */
{"32","巴","巴路克","1","6"},/*  32 */
{"33","則","厄則克耳","1","48"},/*  33 */
{"34","達","達尼爾","1","14"},/*  34 */
{"35","歐","歐瑟亞","1","14"},/*  35 */
{"36","岳","岳厄爾","1","4"},/*  36 */
{"37","亞","亞毛斯","1","9"},/*  37 */
{"38","北","亞北底亞","1","1"},/*  38 */
{"39","納","約納","1","4"},/*  39 */
{"40","米","米該亞","1","7"},/*  40 */
{"41","鴻","納鴻","1","3"},/*  41 */
{"42","哈","哈巴谷","1","3"},/*  42 */
{"43","索","索福尼亞","1","3"},/*  43 */
{"44","蓋","哈蓋","1","2"},/*  44 */
{"45","匝","匝加利亞","1","14"},/*  45 */
{"46","拉","瑪拉基亞","1","3"},/*  46 */
{"47","瑪","瑪竇福音","1","28"},/*  47 */
{"48","谷","馬爾谷福音","1","16"},/*  48 */
{"49","路","路加福音","1","24"},/*  49 */
{"50","若","若望福音","1","21"},/*  50 */
{"51","宗","宗徒大事錄","1","28"},/*  51 */
{"52","羅","羅馬書","1","16"},/*  52 */
{"53","格前","格林多前書","1","16"},/*  53 */
{"54","格後","格林多後書","1","13"},/*  54 */
{"55","迦","迦拉達書","1","6"},/*  55 */
{"56","弗","厄弗所書","1","6"},/*  56 */
{"57","斐","斐理伯書","1","4"},/*  57 */
{"58","哥","哥羅森書","1","4"},/*  58 */
{"59","得前","得撒洛尼前書","1","5"},/*  59 */
{"60","得後","得撒洛尼後書","1","3"},/*  60 */
{"61","弟前","弟茂德前書","1","6"},/*  61 */
{"62","弟後","弟茂德後書","1","4"},/*  62 */
{"63","鐸","弟鐸書","1","3"},/*  63 */
{"64","費","費肋孟書","1","1"},/*  64 */
{"65","希","希伯來書","1","13"},/*  65 */
{"66","雅","雅各伯書","1","5"},/*  66 */
{"67","伯前","伯多祿前書","1","5"},/*  67 */
{"68","伯後","伯多祿後書","1","3"},/*  68 */
{"69","若一","若望一書","1","5"},/*  69 */
{"70","若二","若望二書","1","1"},/*  70 */
{"71","若三","若望三書","1","1"},/*  71 */
{"72","猶","猶達書","1","1"},/*  72 */
{"73","默","默示錄","1","22"}};/*  73 */



Applet app=new Applet();
Graphics gt;
String kp=null;
JTabbedPane jtp;
JLabel lblss1;
JTable jt;
MyTableModel jm;

/**
 * Value the group buttons write into the table. ChkSet1 switches it between true and false, so the
 * same buttons either tick or untick their range.
 */
Boolean msetchk=new Boolean(true);

private Container container;
private GridBagLayout gbLayout;
private GridBagConstraints gbConstraints;
private Container container1,c1,c;
int gridx,gridy,gridwidth,gridheight, anchor,fill,ipadx,ipady;
double weightx,weighty;
Insets inset;
/**
 * Current font size in points, default 14. It is copied into every attribute set built for
 * inserted text, so it affects text added after it changes.
 */
int msize=14;

/**
 * Constructing the frame builds and shows the whole UI, so there is nothing else to start.
 */
public static void main(String[] args) {
	new Bsb1010();
}

	Bsb1010(){

	super(prog);
	// Index into mbook; only copyfilter uses it.
	mbookno=0;//選擇聖經版本
	this.setFont(new Font("Courier", Font.PLAIN, msize));
	p5 = new JPanel();

	GridBagLayout layout = new GridBagLayout(); 
	p5.setLayout(layout); 

	p42 = new JPanel();
	p42.setLayout(new BorderLayout());
	p41 = new JPanel();
	p41.setLayout(new BorderLayout());
	txtss1 =new JTextField(12);

	p1 = new JPanel();
	p1.add(txtss1);

	cmdclear41= new JButton("清除");
	p1.add(cmdclear41);

	cmdbutton41= new JButton("搜尋");
	p1.add(cmdbutton41);

	cmdclear42= new JButton("清除2");

 	text42 = new JTextPane();
	scroll32 = new JScrollPane(text42);
	p42.add(scroll32, BorderLayout.CENTER); 

    	// 73 slots (72+1), one per m_book row, hold the full names from column 2, so combo index n
    	// always refers to m_book[n].
    	m_book1=new String[72+1]; 
	for (int i=0 ;i<=m_book1.length-1;i++){
		m_book1[i]=m_book[i][2];
	}
	m_cbbook1 = new JComboBox(m_book1);	
	m_cbbook1.setEditable(false);
	m_cbbook1.setSelectedItem(m_book1[0]);
	m_cbbook1.addActionListener(this);

	// Chapter list for the default book 0: its last chapter is 50, so 51 slots are made and the
	// loop fills slots 0..49 with "1".."50".
	m_chapter1 = new String[Integer.parseInt(m_book[m_bookno][4])+1];	//預設第1本
	int i,j;
	for (i=Integer.parseInt(m_book[m_bookno][3]),j=0 ;i<=Integer.parseInt(m_book[m_bookno][4]);i++){
		m_chapter1[j]=Integer.toString(i);
		j++;
	}
	m_cbchapter1 = new JComboBox(m_chapter1);	
	// Editable, so a value typed into the chapter combo also reaches the chapter branch of
	// actionPerformed.
	m_cbchapter1.setEditable(true);
	m_cbchapter1.setSelectedItem(m_chapter1[0]);
	m_cbchapter1.addActionListener(this);
	p421=new JPanel();
	p421.add(m_cbbook1);
	p421.add(m_cbchapter1);
	p42.add(p421, BorderLayout.NORTH);


	text41 = new JTextPane();
	txtaa4 = new JTextPane();

	scroll31 = new JScrollPane(text41);
	p41.add(scroll31, BorderLayout.CENTER); 
    	// Aliases kept so the print path can refer to the search and chapter panes by the monitor
    	// names.
    	m_monitor1 = text41;
    	m_monitor2 = text42;
    	m_kit = new RTFEditorKit();

    	// Both documents share one StyleContext, and each pane gets its own DefaultStyledDocument,
    	// so styling one pane never touches the other.
    	m_context = new StyleContext();
    	m_doc1 = new DefaultStyledDocument(m_context);
    	m_monitor1.setDocument(m_doc1);

    	m_doc2 = new DefaultStyledDocument(m_context);
    	m_monitor2.setDocument(m_doc2);


	// Starts ticked, matching msetchk's initial true, so the group buttons first act as select
	// buttons.
	ChkSet1=new JCheckBox("選擇",true);

	ButSelec=new JButton("清除");
	ButSele1=new JButton("舊約");
	ButSele2=new JButton("法律書");
	ButSele3=new JButton("雜集");
	ButSele4=new JButton("智慧書");
	ButSele51=new JButton("大先知書");
	ButSele52=new JButton("小先知書");
	ButSele6=new JButton("新約");
	ButSele7=new JButton("福音");
	ButSele8=new JButton("保祿書信");
	ButSele9=new JButton("公函");

	p8 = new JPanel();
	// GridLayout with two rows and twelve components computes six columns, giving two rows of six
	// controls.
	p8.setLayout(new GridLayout(2,1));

	p8.add(ChkSet1);
	p8.add(ButSelec);
	p8.add(ButSele1);
	p8.add(ButSele2);
	p8.add(ButSele3);
	p8.add(ButSele4);
	p8.add(ButSele51);
	p8.add(ButSele52);
	p8.add(ButSele6);
	p8.add(ButSele7);
	p8.add(ButSele8);
	p8.add(ButSele9);

	cmdbutton41.addActionListener(this);
	cmdclear41.addActionListener(this);

	ChkSet1.addItemListener(this);
	ButSelec.addActionListener(this);
	ButSele1.addActionListener(this);
	ButSele2.addActionListener(this);
	ButSele3.addActionListener(this);
	ButSele4.addActionListener(this);
	ButSele51.addActionListener(this);
	ButSele52.addActionListener(this);
	ButSele6.addActionListener(this);
	ButSele7.addActionListener(this);
	ButSele8.addActionListener(this);
	ButSele9.addActionListener(this);

	p41.add(p1, BorderLayout.NORTH);

	p2 = new JPanel();
	jm=new MyTableModel();
	// The table shows jm directly, and filter2 later reads which books are ticked through
	// jm.isSet.
	JTable table = new JTable(jm);
	table.setPreferredScrollableViewportSize(new Dimension(500, 208));
	scroll2 = new JScrollPane(table);

    	p2.add(scroll2);

	gbLayout = new GridBagLayout();
	gbConstraints = new GridBagConstraints();
	// These constraints are shared by every addComponent3 call, so the WEST anchor set here
	// applies to both cells laid out below.
	gbConstraints. anchor = GridBagConstraints.WEST ;

	p5.setLayout(gbLayout);

	// The group-button strip sits in cell (0,0) and the book table below it in (0,1), spanning
	// four rows.
	addComponent3(p5,p8,0,0,1,1);
	addComponent3(p5,p2,0,1,1,4);
	
        // Picture for the first tab is looked up next to this class on the class path.
        URL url = Bsb1010.class.getResource("god3.jpg");        // JPG image
	// Tab order matters: actionPerformed, printData and the preview thread test
	// getSelectedIndex()==2 for the search pane and ==3 for the chapter pane.
	jtp = new JTabbedPane(JTabbedPane.TOP);
	jtp.add(new JLabel(new ImageIcon(url)),"聖三圖");
	jtp.add(p5,"選擇聖經卷冊");
	jtp.add(p41,"聖經搜尋");
	jtp.add(p42,"聖經章節");

	Container content = getContentPane();
	content.add(jtp, BorderLayout.CENTER);

 	JMenu menuFile = buildFileMenu();
	JMenu menuBook = buildBookMenu();
	JMenu menuBook1 = buildBook1Menu();
	JMenu menuFont = buildFontMenu();
	JMenu menuInfo = buildHelpMenu();
	JMenuBar menuBar = new JMenuBar();
	menuBar.add(menuFile);
	menuBar.add(menuBook1);
	menuBar.add(menuBook);
	menuBar.add(menuFont);
	menuBar.add(menuInfo);
	setJMenuBar(menuBar);

	setSize(640,480);
	menuFile.addActionListener(this);
	menuInfo.addActionListener(this);

	// Closing the window ends the process directly.
	addWindowListener(
		new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
			System.exit(0);
		}}
	);

	// JPopupMenu.add returns the item it was given, so these fields hold the same objects that
	// actionPerformed compares against e.getSource().
	seleItem = elementPopup.add(new JMenuItem("全選"));
	cutItem = elementPopup.add(new JMenuItem("剪下"));
	copyItem = elementPopup.add(new JMenuItem("複製"));
	pasteItem = elementPopup.add(new JMenuItem("貼上"));

	seleItem.addActionListener(this);
	cutItem.addActionListener(this);
	copyItem.addActionListener(this);
	pasteItem.addActionListener(this);
	elementPopup.addPopupMenuListener(this);
    
    	// Both panes report mouse events to this frame, which opens the shared popup on the
    	// platform's popup trigger.
    	text41.addMouseListener(this);
    	text42.addMouseListener(this);

	// Default print target before any print or preview reassigns it by tab.
	m_monitorp = m_monitor1;
	m_docp = m_doc1;
	setVisible(true);
	}

 /**
  * The item labels double as action commands; actionPerformed compares e.getActionCommand()
  * against the same literals, so a label change must be made in both places.
  */
 protected JMenu buildFileMenu(){
	JMenu menu0 = new JMenu("檔案(F)");
	menu0.setMnemonic('F');
	JMenuItem mOpen = new JMenuItem("開啟檔案");
	JMenuItem mSave = new JMenuItem("儲存檔案");
	JMenuItem mPrint = new JMenuItem("列印");
	JMenuItem mPreview = new JMenuItem("預覽");
	JMenuItem mExit = new JMenuItem("離開");
	menu0.add(mOpen);
	menu0.add(mSave);
	menu0.add(mPrint);
	menu0.add(mPreview);
	menu0.add(mExit);
	mOpen.addActionListener(this);
	mSave.addActionListener(this);
	mPrint.addActionListener(this);
	mPreview.addActionListener(this);
	mExit.addActionListener(this);
	return menu0;}

/**
 * Parallel-display menu, where a ticked item means lines of that version are shown in results.
 * Only 思高 starts ticked, and its tick also decides whether grouping works at all for search.
 */
protected JMenu buildBookMenu(){
	JMenu menu5 = new JMenu("並列聖經版本(V)");
	menu5.setMnemonic('V');

	mB = new JCheckBoxMenuItem("思高本",true);
	mC = new JCheckBoxMenuItem("牧靈聖經",false);
	mU = new JCheckBoxMenuItem("吳經熊本",false);
	mX = new JCheckBoxMenuItem("American Bible",false);
	mH = new JCheckBoxMenuItem("和合本",false);
	menu5.add(mB);
	menu5.add(mC);
	menu5.add(mU);
	menu5.add(mX);
	menu5.add(mH);
	mB.addActionListener(this);
	mC.addActionListener(this);
	mU.addActionListener(this);
	mX.addActionListener(this);
	mH.addActionListener(this);
	return menu5;}


/**
 * Radio group so exactly one size is selected, with msize's entry preselected; every item reports
 * to actionPerformed, which finds its index by comparing sources.
 */
protected JMenu buildFontMenu(){
    	JMenu menu2 = new JMenu("字體大小(S)");
    	ButtonGroup grp2 = new ButtonGroup();

    	for (int i=0; i<=m_FontSize.length-1; i++) {
	m_Font[i] = new JRadioButtonMenuItem(m_FontSize[i]);
	m_Font[i].setSelected(false);
	if (m_FontSize[i].equals(Integer.toString(msize)))
	  m_Font[i].setSelected(true);
	m_Font[i].addActionListener(this);
	menu2.add(m_Font[i]);
	grp2.add(m_Font[i]);
    	}

	return menu2;}

/**
 * Search-version menu, where a ticked item means lines of that version are tested for the search
 * string. Only 思高 starts ticked.
 */
protected JMenu buildBook1Menu(){
	JMenu menu5 = new JMenu("搜尋聖經版本(V)");
	menu5.setMnemonic('V');

	mB1 = new JCheckBoxMenuItem("思高本",true);
	mC1 = new JCheckBoxMenuItem("牧靈聖經",false);
	mU1 = new JCheckBoxMenuItem("吳經熊本",false);
	mX1 = new JCheckBoxMenuItem("American Bible",false);
	mH1 = new JCheckBoxMenuItem("和合本",false);
	menu5.add(mB1);
	menu5.add(mC1);
	menu5.add(mU1);
	menu5.add(mX1);
	menu5.add(mH1);
	mB1.addActionListener(this);
	mC1.addActionListener(this);
	mU1.addActionListener(this);
	mX1.addActionListener(this);
	mH1.addActionListener(this);
	return menu5;}

 protected JMenu buildHelpMenu(){
	JMenu menu=new JMenu("說明(H)");	
	menu.setMnemonic('H');

	JMenuItem mAbout1 = new JMenuItem("聖三圖");
	JMenuItem mAbout2 = new JMenuItem("感謝");
	JMenuItem mAbout3 = new JMenuItem("關於");
	menu.add(mAbout1);
	menu.add(mAbout2);
	menu.add(mAbout3);
	mAbout1.addActionListener(this);
	mAbout2.addActionListener(this);
	mAbout3.addActionListener(this);

	return menu;}

    /**
     * JOptionPane shows the fixed message modally, centred on this frame.
     */
    public void showGod31Box() {
	JOptionPane.showMessageDialog(this, god31Msg);}

    public void showThankBox() {
	JOptionPane.showMessageDialog(this, ThankMsg);}

    public void showAboutBox() {
	JOptionPane.showMessageDialog(this, AboutMsg);}

 /**
  * Size combo whose listener only updates msize, so it changes the size of text inserted
  * afterwards and leaves existing text alone.
  */
 public JToolBar buildToolBar() {
	JToolBar toolBar=new JToolBar();
	toolBar.setFloatable(true);

        String [] theSizes= {"8","10","12","14","16","18","20","24","26","30","36","48","72"};  
        JComboBox comboBox = new JComboBox( theSizes );  
        comboBox.setActionCommand( "Size" );  
	comboBox.setSelectedItem("14");
        comboBox.addActionListener(  
              new ActionListener()  
              {  
                 public void actionPerformed(ActionEvent e)  
                 {  
			 msize=Integer.parseInt(((JComboBox)e.getSource()).getSelectedItem().toString());
                 }        }  
		);
	toolBar.add(comboBox);
	return toolBar;}

    /**
     * Places a component in the given grid cell using the shared gbLayout/gbConstraints. Each call
     * overwrites the position and span fields, and the anchor set earlier is kept.
     */
    private void addComponent3( JComponent container,JComponent component,int x, int y, int width, int height){
	gbConstraints.gridx = x; 
	gbConstraints.gridy = y; 
	gbConstraints.gridwidth = width; 
	gbConstraints.gridheight = height; 
	gbLayout.setConstraints( component, gbConstraints ); 
	container.add( component ); 
    }

   /**
    * Sections below are independent if-chains rather than one chain, so a single event passes
    * through every section and only the one that recognises its source or command acts.
    */
   public void actionPerformed(ActionEvent e) {
	int num=0,num1=0;
	Object source2 = e.getSource();

    	// Book changed: rebuild the chapter combo for the new book, or load the whole book at once
    	// for single-chapter entries.
    	if( source2== m_cbbook1 ) {
		try {
		    m_bookno = m_cbbook1.getSelectedIndex();
		} catch (NumberFormatException n) {
		    return ;
		}

		// Debug trace of the chosen row and its last chapter.
		System.out.println("[>]" +	m_bookno+"/"+m_book[m_bookno][4]);

		// Esther also lists its supplementary sections
		if(m_bookno==18)
		    m_chapter1 = new String[Integer.parseInt(m_book[m_bookno][4])+1+6];
		else
		    m_chapter1 = new String[Integer.parseInt(m_book[m_bookno][4])+1];

		// The listener is detached while items are removed and added, so those changes cannot
		// re-enter the chapter branch and load text halfway through the rebuild.
		m_cbchapter1.removeActionListener(this);
		m_cbchapter1.removeAllItems();

		// Row 18 lists ten chapters plus six labelled supplements interleaved in reading order,
		// giving 16 entries in an array sized 10+1+6 = 17.
		if(m_bookno==18) {
		    m_chapter1[num]="補錄甲";m_cbchapter1.addItem(m_chapter1[num++]);
		    m_chapter1[num]="1";m_cbchapter1.addItem(m_chapter1[num++]);
		    m_chapter1[num]="2";m_cbchapter1.addItem(m_chapter1[num++]);
		    m_chapter1[num]="3";m_cbchapter1.addItem(m_chapter1[num++]);
		    m_chapter1[num]="補錄乙";m_cbchapter1.addItem(m_chapter1[num++]);
		    m_chapter1[num]="4";m_cbchapter1.addItem(m_chapter1[num++]);
		    m_chapter1[num]="補錄丙";m_cbchapter1.addItem(m_chapter1[num++]);
		    m_chapter1[num]="補錄丁";m_cbchapter1.addItem(m_chapter1[num++]);
		    m_chapter1[num]="5";m_cbchapter1.addItem(m_chapter1[num++]);
		    m_chapter1[num]="6";m_cbchapter1.addItem(m_chapter1[num++]);
		    m_chapter1[num]="7";m_cbchapter1.addItem(m_chapter1[num++]);
		    m_chapter1[num]="8";m_cbchapter1.addItem(m_chapter1[num++]);
		    m_chapter1[num]="補錄戊";m_cbchapter1.addItem(m_chapter1[num++]);
		    m_chapter1[num]="9";m_cbchapter1.addItem(m_chapter1[num++]);
		    m_chapter1[num]="10";m_cbchapter1.addItem(m_chapter1[num++]);
		    m_chapter1[num]="補錄己";m_cbchapter1.addItem(m_chapter1[num++]);
		    num1=0;
		} else if(m_bookno==37||m_bookno==69||m_bookno==70||m_bookno==71) {
		  // these books are loaded whole instead of by chapter
		  String str="";
		  // Rows 37, 69, 70 and 71 each list a single chapter; the bare short tag is the marker
		  // passed to gotoChapter, so any line containing that tag counts as a hit.
		  str = m_book[m_bookno][1];
		  text42.setText("");
		  gotoChapter(text42,m_bookno,str);
		  text42.setCaretPosition(0);
		} else {
		    // Fills entries from the first to the last chapter, for example row 1 (出, 1..40) gives
		    // "1".."40" in slots 0..39; num1 ends one past the last chapter.
		    for (num=0,num1=Integer.parseInt(m_book[m_bookno][3]) ;num1<=Integer.parseInt(m_book[m_bookno][4]);num1++){
			m_chapter1[num]=Integer.toString(num1);
			m_cbchapter1.addItem(m_chapter1[num]);
			num++;
		    }
		}

		System.out.println("[1>]" + m_bookno+"/"+m_book[m_bookno][4]+"/"+m_book[m_bookno][4]+"/"+num1);

		// With the listener attached again, selecting the first entry fires the chapter branch
		// below, which loads that chapter into text42.
		m_cbchapter1.addActionListener(this);
		m_cbchapter1.setSelectedItem(m_chapter1[0]);

		m_cbchapter1.updateUI();
    	}
    
    	// Chapter changed: build the marker "tag chapter:" and load all verse groups containing it
    	// into text42.
    	if( source2== m_cbchapter1 ) {
		String str="",str1;
		// Single-chapter rows already had their text loaded by the book branch, so only the caret
		// moves back to the top.
		if(m_bookno==37||m_bookno==69||m_bookno==70||m_bookno==71) {
		  text42.setCaretPosition(0);
		} else {
		    try {
			m_chapterno = m_cbchapter1.getSelectedIndex();
		    } catch (NumberFormatException n) {
			return ;
		    }

		    System.out.println("[2>]" +	m_chapterno+"/"+m_book[m_bookno][1]);
		    System.out.println("[3>]" +	m_bookno+"/"+m_book[m_bookno][1]);
		    str = m_book[m_bookno][1];
			// Marker that identifies the chapter's lines in the file, for example tag 創 with
			// chapter "3" gives "創 3:".
			str1 = str+" "+m_cbchapter1.getSelectedItem()+":";
		    System.out.println("[4>]" + str+">"+str1);
		    // gotoChapter only appends, so the pane is emptied first to show just the new chapter.
		    text42.setText("");
		    gotoChapter(text42,m_bookno,str1);
		    text42.setCaretPosition(0);
		}
    	} 

	// Font menu: find which radio item fired, set msize from the matching m_FontSize entry and
	// restyle the pane of the current tab.
	for (int i=0; i<=m_Font.length-1; i++){
	    if (m_Font[i]==e.getSource() && m_Font[i].isSelected()) {
		try {
		    msize = Integer.parseInt(m_FontSize[i]);


		    System.out.println("act="+jtp.getSelectedIndex());
		    // On tab 2 every character of text41 gets the new size; on tab 3 text42 does; on other
		    // tabs only msize changes and affects later output. A size of 0 skips restyling.
		    if(jtp.getSelectedIndex()==2) {
			if (msize!=0) {
				SimpleAttributeSet attrset = new SimpleAttributeSet();
				StyleConstants.setFontSize(attrset, msize);
				setAttributeSet(text41, attrset);
			}
	
			text41.setCaretPosition(0);
		    } else  if(jtp.getSelectedIndex()==3) {
			if (msize!=0) {
				SimpleAttributeSet attrset = new SimpleAttributeSet();
				StyleConstants.setFontSize(attrset, msize);
				setAttributeSet2(text42, attrset);
			}

			text42.setCaretPosition(0);
		    }
		} 
		catch(Exception n){
		}

	    }
    	}

            // Reference comparison works because a menu item's action command defaults to its
            // label, which is the same interned literal used when the item was built.
            if( e.getActionCommand() == "離開" ) {
                 System.exit(0);
            }
	    else 
            if( e.getActionCommand() == "開啟檔案" ) {
                 open();
            }
	    else 
            if( e.getActionCommand() == "儲存檔案" ) {
                 save(text41);
            }
	    else 
            if( e.getActionCommand() == "列印" ) {
    		// printData runs on its own thread so the print dialog and job do not run inside this
    		// event handler.
    		new Thread(){
		    public void run() {
			printData();
		    }
		}.start();
            }
	    else 
            if( e.getActionCommand() == "預覽" ) {
    		// The preview runs on its own thread. It first points m_monitorp/m_docp at the open
    		// tab's pane, then builds a PrintPreview for this frame, showing a wait cursor while
    		// that happens.
    		new Thread(){
		    public void run() {
			setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			if(jtp.getSelectedIndex()==2) {
			  m_monitorp = m_monitor1;
			  m_docp = m_doc1;
			} else if(jtp.getSelectedIndex()==3) {
			  m_monitorp = m_monitor2;
			  m_docp = m_doc2;
			}

			new PrintPreview(Bsb1010.this);
			setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		    }
		}.start();
            }
	    else 
            if( e.getActionCommand() == "聖三圖" ) {
		showGod31Box();
            }
	    else 
            if( e.getActionCommand() == "感謝" ) {
		showThankBox();
            }
	    else 
            if( e.getActionCommand() == "關於" ) {
		showAboutBox();
            }

	    // Popup commands act on text41 when the search tab is open and text42 when the chapter tab
	    // is open; on other tabs they do nothing.
	    if( e.getSource() == seleItem ) {
                if(jtp.getSelectedIndex()==2)
			text41.selectAll();
                if(jtp.getSelectedIndex()==3)
			text42.selectAll();
	    }
	    else if( e.getSource() == copyItem ) {
                if(jtp.getSelectedIndex()==2)
			text41.copy();
                if(jtp.getSelectedIndex()==3)
			text42.copy();
	    }
	    else if( e.getSource() == cutItem ) {
                if(jtp.getSelectedIndex()==2)
			text41.cut();
                if(jtp.getSelectedIndex()==3)
			text42.cut();
	    }
	    else if( e.getSource() == pasteItem ) {
                if(jtp.getSelectedIndex()==2)
			text41.paste();
                if(jtp.getSelectedIndex()==3)
			text42.paste();
	    }

	    // Search runs only for non-blank input, which keeps the pattern passed to doSearch1
	    // non-empty, as its split loop needs.
	    if(e.getSource() == cmdbutton41) {
		if(txtss1.getText().trim().equals("")){
			JOptionPane.showMessageDialog(this, "搜尋文字不可空白");
		}else {
			setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

			String str="";
			// The untrimmed text is the pattern, so leading or trailing spaces must also match.
			str=txtss1.getText();
			// Results are appended after whatever text41 already holds; the 清除 button empties it.
			filter2(text41,str);

			text41.setCaretPosition(0);
			setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		}
	    } else if(e.getSource() == cmdbutton42) {
		String str="";
		getGoChapter(text42,str);
		}
	    // Group buttons work on table rows: 清除 unticks all 73, and the others write msetchk over
	    // fixed index ranges.
	    if(e.getSource() == ButSelec) {
		for(int i=0;i<73;i++){
			jm.setBooleanAt(i,new Boolean(false));
		}
	    }
	    else if(e.getSource() == ButSele1) {
		// Rows 0..45 are the 46 books of the first part, up to 瑪拉基亞.
		for(int i=0;i<46;i++){
			jm.setBooleanAt(i,msetchk);
		}
	    }
	    else if(e.getSource() == ButSele2) {
		// Rows 0..4, the first five books.
		for(int i=0;i<5;i++){
			jm.setBooleanAt(i,msetchk);
		}
	    }
	    else if(e.getSource() == ButSele3) {
		for(int i=5;i<21;i++){
			jm.setBooleanAt(i,msetchk);
		}
	    }
	    else if(e.getSource() == ButSele4) {
		for(int i=21;i<28;i++){
			jm.setBooleanAt(i,msetchk);
		}
	    }
	    else if(e.getSource() == ButSele51) {
		// Rows 28..33, 依撒意亞 through 達尼爾.
		for(int i=28;i<34;i++){
			jm.setBooleanAt(i,msetchk);
		}
	    }
	    else if(e.getSource() == ButSele52) {
		for(int i=34;i<46;i++){
			jm.setBooleanAt(i,msetchk);
		}
	    }
	    else if(e.getSource() == ButSele6) {
		// Rows 46..72, 瑪竇福音 through 默示錄.
		for(int i=46;i<73;i++){
			jm.setBooleanAt(i,msetchk);
		}
	    }
	    else if(e.getSource() == ButSele7) {
		for(int i=46;i<50;i++){
			jm.setBooleanAt(i,msetchk);
		}
	    }
	    else if(e.getSource() == ButSele8) {
		// Rows 50..64, 羅馬書 through 希伯來書.
		for(int i=50;i<65;i++){
			jm.setBooleanAt(i,msetchk);
		}
	    }
	    else if(e.getSource() == ButSele9) {
		for(int i=65;i<73;i++){
			jm.setBooleanAt(i,msetchk);
		}
	    }
	    else if(e.getSource() == cmdclear41) {
		text41.setText("");
	    }
	    else if(e.getSource() == cmdclear42) {
	    }
    }

    /**
     * Character-level form of setAttributeSet.
     */
    protected void setAttributeSet(JTextPane textPane, AttributeSet attrset)
        {
          setAttributeSet(textPane, attrset, false);
        }

    protected void setAttributeSet2(JTextPane textPane, AttributeSet attrset)
        {
          setAttributeSet2(textPane, attrset, false);
        }


    /**
     * Applies attrset to all of m_doc1: selectAll sets the selection to the whole text, and its
     * bounds give the range. The updates always go to m_doc1, the document of text41. With empty
     * text p0 equals p1 and a zero-length range changes nothing. The last argument false merges
     * the attributes instead of replacing them, so colours stay and only the size changes.
     */
    protected void setAttributeSet(JTextPane textPane, AttributeSet attrset,
                                            boolean inParagraph)
        {

          textPane.selectAll();
          int p0 = textPane.getSelectionStart();
          int p1 = textPane.getSelectionEnd();
          if (inParagraph)
            {
               m_doc1.setParagraphAttributes(p0, p1-p0, attrset, false);
            }
          else
            if (p0 != p1)
                m_doc1.setCharacterAttributes(p0, p1-p0, attrset, false);
            else
                m_doc1.setCharacterAttributes(p0, p1-p0, attrset, false);
          }  

    /**
     * Same as setAttributeSet, but the updates always go to m_doc2, the document of text42.
     */
    protected void setAttributeSet2(JTextPane textPane, AttributeSet attrset,
                                            boolean inParagraph)
        {

          textPane.selectAll();
          int p0 = textPane.getSelectionStart();
          int p1 = textPane.getSelectionEnd();
          if (inParagraph)
            {
               m_doc2.setParagraphAttributes(p0, p1-p0, attrset, false);
            }
          else
            if (p0 != p1)
                m_doc2.setCharacterAttributes(p0, p1-p0, attrset, false);
            else
                m_doc2.setCharacterAttributes(p0, p1-p0, attrset, false);
          }  
   
   /**
    * Records text41's caret offset in mcu, which getGoChapter prints.
    */
   public void caretUpdate(CaretEvent e) {
	System.out.println(text41.getCaretPosition());
	mcu=text41.getCaretPosition();
   }

   /**
    * Tracks ChkSet1: ticked makes the group buttons select, unticked makes them deselect.
    */
   public void itemStateChanged(ItemEvent e) {
	if (e.getStateChange() == ItemEvent.SELECTED) {
	    if( e.getSource()== ChkSet1 ) 
		msetchk=new Boolean(true);
	} else 	{
	    if( e.getSource()== ChkSet1 ) 
		msetchk=new Boolean(false);
    	}
   }

   /**
    * Appends every line of the chosen file to text41 with no attributes, restoring the newline
    * that readLine strips. FileReader decodes with the platform default charset.
    */
   public void open() {
	String rt="";
        if ( myFileChooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION )
        {
            try
            {
                File myFile = myFileChooser.getSelectedFile();
                BufferedReader in = new BufferedReader(new FileReader(myFile.getAbsolutePath()));

		while ( (rt = in.readLine()) !=null ) {
		    this.append(rt+"\n",null);
		} 
	    in.close();
	}catch ( IOException e ){
		System.out.println("Can not open." + e);
	} 
    }
    }

    /**
     * Inserts at the end of text41's document; a BadLocationException cannot arise at getLength()
     * and is ignored.
     */
    protected void append(String str, AttributeSet as)
        {
        Document doc = text41.getDocument();
        try
            {
            doc.insertString(doc.getLength(), str, as);
            }
        catch (BadLocationException ble) { }
        }

    /**
     * Same end-of-document insert for any pane. Every piece of output from filter2, gotoChapter
     * and doSearch1 goes through here, each with its own attribute set.
     */
    protected void append(JTextPane text, String str, AttributeSet as)
        {
        Document doc = text.getDocument();
        try
            {
            doc.insertString(doc.getLength(), str, as);
            }
        catch (BadLocationException ble) { }
        }

   /**
    * Writes text41's plain text, without styles, to the chosen file through FileWriter, replacing
    * any existing content and using the platform default charset.
    */
   public void save(JTextPane text) {
        if ( myFileChooser.showSaveDialog(this) == JFileChooser.APPROVE_OPTION )
        {
            try
            {
                File myFile = myFileChooser.getSelectedFile();
                PrintWriter out=new PrintWriter(new BufferedWriter(new FileWriter(myFile.getAbsolutePath())));
		out.write(text.getText());
	out.close();
	}catch ( IOException e ){
		System.out.println("Can not access file." + e);
		JOptionPane.showMessageDialog(this, "Can not access file." + e);
	}
    }
    }

    /**
     * Keyword search over every book ticked in the table, appending to text each verse group that
     * contains str0 with the hits in red. It uses the same grouping rules as gotoChapter, which
     * are documented at each version tag below.
     */
    public void filter2(JTextPane text,String str0) { 
	InputStreamReader fr=null;
	String rt=null;
	int i;
	int sw=0;

	SimpleAttributeSet aset1, aset3;

	// aset1 and aset3 are both black text at msize.
	aset1 = new SimpleAttributeSet();
    	StyleConstants.setForeground(aset1, Color.black);
    	StyleConstants.setBold(aset1, false);
    	StyleConstants.setFontSize(aset1, msize);

	aset3 = new SimpleAttributeSet();
    	StyleConstants.setForeground(aset3, Color.black);
    	StyleConstants.setBold(aset3, false);
    	StyleConstants.setFontSize(aset3, msize);

	// Rows 0..72 of the table map one-to-one onto filelist2 entries.
	for (i=0;i<=72;i++){
		if(jm.isSet(i).equals("true")) {
			try {
				System.out.println("/"+i+"/"+filelist2[i]);
                    		// Resource looked up next to this class, for example row 0 gives
                    		// "bibleall5/GN".
                    		URL url1 = Bsb1010.class.getResource( "bibleall5/"+filelist2[i].toUpperCase());
			        DataInputStream file = new DataInputStream(url1.openStream());

				// The files are Big5 text, whatever the platform's default charset.
				fr=new InputStreamReader(file, "big5");
				BufferedReader br = new BufferedReader(fr);
				boolean done=false;

				System.out.println(">" +	filelist2[i]);
				System.out.println(">" +	msize);
				System.out.println(">" +	str0);
				try {
				while(!done) {
				    try {
					if ((rt = br.readLine()) == null) {
						done=true;	}else{
						if(!rt.trim().equals("")) {

							// Every non-blank line must be at least two characters long after
							// trimming, since its first two characters name its version. A 思高 line
							// always starts a new verse group: sw drops to 0 and both buffers are
							// emptied, whatever the menus say.
							if(rt.trim().substring(0,2).equals("思高"))	{	sw=0;
								buff="";
								buff1="";
							}

							// 思高 line. When it is searched and contains str0, the buffer is
							// flushed, the line is written with hits red and sw becomes 1, so the
							// group's later lines are written straight out. If the group already
							// matched, the line is written plainly; otherwise it waits in buff.
							// When it is not searched it is only buffered.
							if(rt.trim().substring(0,2).equals("思高")&&mB.isSelected()) {
								if(mB1.isSelected()){
									if(rt.indexOf(str0)!=-1) {
										append(text,buff,aset1);
										doSearch1(text,rt,str0);
										buff="";
										sw=1; 
									}else if (sw==1){	
										append(text,buff,aset1);
										append(text,rt,aset1);
	                        								append(text,"\n",aset1);
										buff="";
									}else{
										buff+=rt+"\n";
									}
								}else{
									buff+=rt+"\n";
								}
							};
							// 牧靈 line, same as 思高 except that when 牧靈 is not searched, the line is
							// still written directly once the group has matched (sw==1).
							if(rt.trim().substring(0,2).equals("牧靈")&&mC.isSelected()) {
								if(mC1.isSelected()) {
									if(rt.indexOf(str0)!=-1) {
										append(text,buff,aset1);
										doSearch1(text,rt,str0);
										buff="";
										sw=1; 
									}else if (sw==1) {
										append(text,buff,aset1);
										append(text,rt,aset1);
	                        								append(text,"\n",aset1);
										buff="";
									}else{
										buff+=rt+"\n";
									}
								}else{
									if(sw==1){
										append(text,buff,aset1);
										append(text,rt,aset1);
	                        								append(text,"\n",aset1);
										buff="";
									}else{
										buff+=rt+"\n";
									}
								}
							};
							// 吳譯 line, handled exactly like 牧靈.
							if(rt.trim().substring(0,2).equals("吳譯")&&mU.isSelected()) {
								if(mU1.isSelected()){
									if(rt.indexOf(str0)!=-1) {
										append(text,buff,aset1);
										doSearch1(text,rt,str0);
										buff="";
										sw=1; 
									}else if (sw==1)	{
										append(text,buff,aset1);
										append(text,rt,aset1);
	                        								append(text,"\n",aset1);
										buff="";
									}else{
										buff+=rt+"\n";
									}
								}else{
									if(sw==1){
										append(text,buff,aset1);
										append(text,rt,aset1);
	                        								append(text,"\n",aset1);
										buff="";
									}else{
										buff+=rt+"\n";
									}
								}
							};
							// 新美 line: lines waiting for a hit go to buff1, not buff, and once the
							// group has matched the line is written in aset3's style and both
							// buffers are emptied.
							if(rt.trim().substring(0,2).equals("新美")&&mX.isSelected()) {
								if(mX1.isSelected()) {
									if(rt.indexOf(str0)!=-1) {
										append(text,buff,aset1);
										doSearch1(text,rt,str0);
										buff="";
										sw=1; 
									}else if (sw==1){
										append(text,buff,aset1);
										append(text,rt,aset3);
	                        								append(text,"\n",aset3);
										buff="";
										buff1="";
									}else{
										buff1+=rt+"\n";
									}
								}else{
									if(sw==1){
										append(text,buff,aset1);
										append(text,rt,aset3);
	                        								append(text,"\n",aset3);
										buff="";
										buff1="";
									}else{
										buff1+=rt+"\n";
									}
								}
							};
							// 和合 line, the only tag that flushes buff1 as well. On a hit, buffered
							// 思高/牧靈/吳譯 lines come first, then buffered 新美 lines, then this line.
							if(rt.trim().substring(0,2).equals("和合")&&mH.isSelected()) {
								if(mH1.isSelected()) {
									if(rt.indexOf(str0)!=-1) {
										append(text,buff,aset1);
										append(text,buff1,aset3);

										doSearch1(text,rt,str0);
										buff="";
										buff1="";
										sw=1;
									}else if (sw==1){	
										append(text,buff,aset1);
										append(text,buff1,aset3);
										append(text,rt,aset1);
	                        								append(text,"\n",aset1);
										buff="";
										buff1="";
									}else{
										buff+=rt+"\n";
									}
								}else{
									if(sw==1){
										append(text,buff,aset1);
										append(text,buff1,aset3);
										append(text,rt,aset1);
	                        								append(text,"\n",aset1);
										buff="";
										buff1="";
									}else{
										// With no hit in the group so far and 和合 not searched,
										// both buffers are dropped here, so lines read before this
										// point never appear for this group.
										buff="";
										buff1="";
									}
								}
							};

					}}
				} catch(EOFException e) {
					// readLine reports end of stream by returning null, so this catch only ends
					// the loop if EOFException is thrown anyway.
					done=true;
				}}

				// Any exception while reading, including a line too short for substring(0,2),
				// lands in the catch below. It prints the exception and moves on to the next book,
				// keeping whatever was already appended.
				file.close();
				} catch(Exception e) {
					System.out.println("|"+e);
				}
				file=null;
			} catch (IOException e) {
				System.out.println("|"+e);
			}

		}
	}

    }

   /**
    * Prints the caret offset last recorded in mcu.
    */
   public void getGoChapter(JTextPane text,String str0) { 
	System.out.println(">>"+mcu);
    }
   
    /**
     * Loads one book's text into text using the same grouping rules as filter2, with str0 as the
     * marker. Only the single file for index no1 is read, so the table ticks do not apply, but the
     * two version menus still decide which lines appear and which are tested.
     */
    public void gotoChapter(JTextPane text,int no1, String str0) { 
	InputStreamReader fr=null;
	String rt=null;
	int i;
	int sw=0;

	SimpleAttributeSet aset1, aset3;
	aset1 = new SimpleAttributeSet();
    	StyleConstants.setForeground(aset1, Color.black);
    	StyleConstants.setBold(aset1, false);
    	StyleConstants.setFontSize(aset1, msize);

	aset3 = new SimpleAttributeSet();
    	StyleConstants.setForeground(aset3, Color.black);
    	StyleConstants.setBold(aset3, false);
    	StyleConstants.setFontSize(aset3, msize);

		// Book index chosen by the caller, used as the row of filelist2.
		i=no1;
		try {
			System.out.println("/"+i+"/"+filelist2[i]);
                   	// Same resource naming as filter2, for example index 18 gives "bibleall5/EST".
                   	URL url1 = Bsb1010.class.getResource( "bibleall5/"+filelist2[i].toUpperCase());
		        DataInputStream file = new DataInputStream(url1.openStream());

			fr=new InputStreamReader(file, "big5");
			BufferedReader br = new BufferedReader(fr);
			boolean done=false;

			System.out.println(">" +	filelist2[i]);
			System.out.println(">" +	msize);
			System.out.println(">" +	str0);
			try {
			while(!done) {
			    try {
				if ((rt = br.readLine()) == null) {
					done=true;
				}	else if(!rt.trim().equals("")) {

							// As in filter2, a 思高 line starts a group and clears sw and both
							// buffers; the version branches below repeat filter2's rules
							// unchanged.
							if(rt.trim().substring(0,2).equals("思高"))	{	sw=0;
								buff="";
								buff1="";
							}

							if(rt.trim().substring(0,2).equals("思高")&&mB.isSelected()) {
								if(mB1.isSelected()){
									if(rt.indexOf(str0)!=-1) {
										append(text,buff,aset1);
										doSearch1(text,rt,str0);
										buff="";
										sw=1; 
									}else if (sw==1){	
										append(text,buff,aset1);
										append(text,rt,aset1);
	                        								append(text,"\n",aset1);
										buff="";
									}else{
										buff+=rt+"\n";
									}
								}else{
									buff+=rt+"\n";
								}
							};
							if(rt.trim().substring(0,2).equals("牧靈")&&mC.isSelected()) {
								if(mC1.isSelected()) {
									if(rt.indexOf(str0)!=-1) {
										append(text,buff,aset1);
										doSearch1(text,rt,str0);
										buff="";
										sw=1; 
									}else if (sw==1) {
										append(text,buff,aset1);
										append(text,rt,aset1);
	                        								append(text,"\n",aset1);
										buff="";
									}else{
										buff+=rt+"\n";
									}
								}else{
									if(sw==1){
										append(text,buff,aset1);
										append(text,rt,aset1);
	                        								append(text,"\n",aset1);
										buff="";
									}else{
										buff+=rt+"\n";
									}
								}
							};
							if(rt.trim().substring(0,2).equals("吳譯")&&mU.isSelected()) {
								if(mU1.isSelected()){
									if(rt.indexOf(str0)!=-1) {
										append(text,buff,aset1);
										doSearch1(text,rt,str0);
										buff="";
										sw=1; 
									}else if (sw==1)	{
										append(text,buff,aset1);
										append(text,rt,aset1);
	                        								append(text,"\n",aset1);
										buff="";
									}else{
										buff+=rt+"\n";
									}
								}else{
									if(sw==1){
										append(text,buff,aset1);
										append(text,rt,aset1);
	                        								append(text,"\n",aset1);
										buff="";
									}else{
										buff+=rt+"\n";
									}
								}
							};
							if(rt.trim().substring(0,2).equals("新美")&&mX.isSelected()) {
								if(mX1.isSelected()) {
									if(rt.indexOf(str0)!=-1) {
										append(text,buff,aset1);
										doSearch1(text,rt,str0);
										buff="";
										sw=1; 
									}else if (sw==1){
										append(text,buff,aset1);
										append(text,rt,aset3);
	                        								append(text,"\n",aset3);
										buff="";
										buff1="";
									}else{
										buff1+=rt+"\n";
									}
								}else{
									if(sw==1){
										append(text,buff,aset1);
										append(text,rt,aset3);
	                        								append(text,"\n",aset3);
										buff="";
										buff1="";
									}else{
										buff1+=rt+"\n";
									}
								}
							};
							if(rt.trim().substring(0,2).equals("和合")&&mH.isSelected()) {
								if(mH1.isSelected()) {
									if(rt.indexOf(str0)!=-1) {
										append(text,buff,aset1);
										append(text,buff1,aset3);

										doSearch1(text,rt,str0);
										buff="";
										buff1="";
										sw=1;
									}else if (sw==1){	
										append(text,buff,aset1);
										append(text,buff1,aset3);
										append(text,rt,aset1);
	                        								append(text,"\n",aset1);
										buff="";
										buff1="";
									}else{
										buff+=rt+"\n";
									}
								}else{
									if(sw==1){
										append(text,buff,aset1);
										append(text,buff1,aset3);
										append(text,rt,aset1);
	                        								append(text,"\n",aset1);
										buff="";
										buff1="";
									}else{
										buff="";
										buff1="";
									}
								}
							};

				}
			} catch(EOFException e) {
				done=true;
			}}
			// Any exception while reading ends up in the catch below and is only printed, so text
			// keeps what was appended so far.
			file.close();
			} catch(Exception e) {
				System.out.println("|"+e);
			}
			file=null;
		} catch (IOException e) {
			System.out.println("|"+e);
		}

    }


    /**
     * Appends str0 to text with every occurrence of str in red and the rest in black, then a
     * newline. Each pass writes the text before the first hit, then the hit, and continues with
     * the remainder. For example "abcab" with "ab" writes "" and red "ab", then black "c" and red
     * "ab", then the empty rest, and stops. str must be non-empty, or indexOf keeps returning 0
     * and the loop never ends.
     */
    public void doSearch1(JTextPane text,String str0,String str) {
	SimpleAttributeSet aset1, aset2;
	int sta1;

	sta1=0;
	aset1 = new SimpleAttributeSet();
    	StyleConstants.setForeground(aset1, Color.black);
    	StyleConstants.setBold(aset1, false);
    	StyleConstants.setFontSize(aset1, msize);

	aset2 = new SimpleAttributeSet();
    	StyleConstants.setForeground(aset2, Color.red);
    	StyleConstants.setBold(aset2, false);
    	StyleConstants.setFontSize(aset2, msize);

	// write the line with every occurrence of str in red
	do {
		sta1=str0.indexOf(str);
		// kp starts as the whole remainder and is written in black when no further hit is found.
		kp=str0;
		if((sta1)>=0) {	
			kp=str0.substring(0,sta1);
			if(kp!="")	
				append(text,kp,aset1);
			append(text,str,aset2);
			kp=str0.substring(sta1+str.length());
		}else{
			append(text,kp,aset1);
		}
		// The loop goes on with the text after the last hit and stops when indexOf returns -1.
		str0=kp;
	}
	while(sta1>=0) ;
                              
	// Closes the line, since callers pass lines whose newline readLine has already removed.
	append(text,"\n",aset1);
    }

    /**
     * Same red-highlight split as doSearch1, but always appends to text41 through the two-argument
     * append, ignoring the text parameter.
     */
    public void doSearch2(JTextPane text,String str0,String str) {
	SimpleAttributeSet aset1, aset2;
	int sta1;
	sta1=0;
	aset2 = new SimpleAttributeSet();
    	StyleConstants.setForeground(aset2, Color.red);
    	StyleConstants.setBold(aset2, false);
   	StyleConstants.setFontSize(aset2, msize);

	// aset1 is black at msize, so only the hits come out red.
	aset1 = new SimpleAttributeSet();
    	StyleConstants.setForeground(aset1, Color.black);
    	StyleConstants.setBold(aset1, false);
    	StyleConstants.setFontSize(aset1, msize);
	do {
		sta1=str0.indexOf(str);
		kp=str0;
		if((sta1)>=0) {	
			kp=str0.substring(0,sta1);
			if(kp!="")	
				append(kp,aset1);
			append(str,aset2);
			kp=str0.substring(sta1+str.length());
		}else{
			append(kp,aset1);
		}
		str0=kp;
	}
	while(sta1>=0) ;
                              
	append("\n",aset1);
    }
    
   /**
    * Lists the names in the "Bible" directory, relative to the working directory, then opens each
    * one under the prefix mbook[mbookno] and reads it to the end without keeping any lines. The
    * directory must exist: File.list returns null otherwise, and children.length would throw
    * before the loop.
    */
   public void copyfilter() {
	InputStreamReader fr=null;
	String rt=null;
	int i;
	File dir1 = new File("Bible");

	String[] children = dir1.list();
	
	for (i=0;i<children.length;i++){
		try {
			System.out.println("/"+i+"/"+children[i]);
			// The opened path is the version prefix plus the listed name, for example "/bible/" +
			// name when mbookno is 0.
			FileInputStream file= new FileInputStream(mbook[mbookno]+children[i]);
			fr=new InputStreamReader(file);
			BufferedReader br = new BufferedReader(fr);
			boolean done=false;

			System.out.println(">" +	children[i]);
			try {
			while(!done) {
			    try {
				if ((rt = br.readLine()) == null) {
					done=true;
				}}
			    catch(EOFException e){
				done=true;
			}
			}

		file.close();
		} catch(Exception e) {
			System.out.println("|"+e);
		}
 		file=null;
	} catch (IOException e) {
		System.out.println("|"+e);
	}

    }
    }

   /**
    * Makes the frame visible and asks for a repaint; no text is copied.
    */
   public void copy() {
        setVisible(true);
        repaint();
   }

   /**
    * Runs a print job over the current tab's pane. print() below is called back by PrinterJob for
    * each page.
    */
   public void printData() {
        getJMenuBar().repaint();
        try
        {
            PrinterJob prnJob = PrinterJob.getPrinterJob();
            prnJob.setPrintable(this);
            // Cancelling the print dialog returns without touching the cursor or the target pane.
            if (prnJob.printDialog() == false)
                return;

		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// The target pane is chosen after the dialog closes, so it follows the tab open at that
		// moment. On tabs 0 and 1 the previous target is kept.
		if(jtp.getSelectedIndex()==2) {
		  m_monitorp = m_monitor1;
		  m_docp = m_doc1;
		} else if(jtp.getSelectedIndex()==3) {
		  m_monitorp = m_monitor2;
		  m_docp = m_doc2;
		}

            // Blocks until every page has been rendered through print(), then resets the cursor
            // and reports success.
            prnJob.print();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            JOptionPane.showMessageDialog(this, "Printing completed successfully",
                "Info", JOptionPane.INFORMATION_MESSAGE);
        } 
        catch (PrinterException e)
        {
            e.printStackTrace();
            System.err.println("Printing error: " + e.toString()); 
        }
    }
    /**
     * Printable callback: draws page pageIndex of m_docp, building the PrintView on the first call
     * of a job.
     */
    public int print(Graphics g, PageFormat pageFormat, int pageIndex)
        throws PrinterException
    {
	// Moves the origin to the printable area and clips to it, so page-relative coordinates from
	// PrintView start at the margin.
	g.translate((int) pageFormat.getImageableX(), 
	(int) pageFormat.getImageableY());
	int wPage = (int) pageFormat.getImageableWidth();
	int hPage = (int) pageFormat.getImageableHeight();
	g.setClip(0, 0, wPage, hPage);

        // The paginating view is built once per job from the document's root element, laid out to
        // the page width and parented to the pane's root view.
        if (m_printView == null) {
            BasicTextUI btui = (BasicTextUI)m_monitorp.getUI();
            View prevView = btui.getRootView(m_monitorp);
            m_printView = new PrintView(m_docp.getDefaultRootElement(), prevView,
                wPage, hPage);
        }

        // paintPage returns false only when the previous page's last child was the document's
        // last; that answer becomes NO_SUCH_PAGE.
        boolean bContinue = m_printView.paintPage(g, hPage, pageIndex);
        System.gc();

        if (bContinue)
            return PAGE_EXISTS;
        else {
            // Discarding the view when pages run out means the next job lays out the current
            // document afresh.
            m_printView = null;
            return NO_SUCH_PAGE;
        }
    }

    /**
     * Vertical box view over a document's top-level elements, used to lay out and paint them page
     * by page, with whole child views kept on one page.
     */
    class PrintView extends BoxView 
    {
        /**
         * m_firstOnPage and m_lastOnPage are the child-view range painted on page m_pageIndex; the
         * next page starts one after m_lastOnPage.
         */
        protected int m_firstOnPage = 0;
        protected int m_lastOnPage = 0;
        protected int m_pageIndex = 0;

        /**
         * Setting the parent before layout lets child views reach the pane's container and fonts;
         * layout to the page width fixes every child's offset and height.
         */
        public PrintView(Element el, View prevView, int wPage, int hPage) {
            super(el, View.Y_AXIS);
            setParent(prevView);
            setSize(wPage, hPage);
            layout(wPage, hPage);
        }

        /**
         * Advances to a new child range only when pageIndex grows, so a repeated call for the same
         * page, which PrinterJob may make, paints the same range again. For example, with children
         * 300 high and hPage 700, page 0 paints children 0 and 1 (child 2 would end at 900). Page
         * 1 then starts at child 2 with yMin 600 and paints children 2 and 3.
         */
        public boolean paintPage(Graphics g, int hPage, int pageIndex) {  
            if (pageIndex > m_pageIndex) {  
                m_firstOnPage = m_lastOnPage+1; 
                if (m_firstOnPage >= getViewCount())  
                    return false;
                m_pageIndex = pageIndex;
            }

            int yMin = getOffset(Y_AXIS, m_firstOnPage);  
            int yMax = yMin+hPage;

            Rectangle rc = new Rectangle();

            for (int k=m_firstOnPage; k<getViewCount(); k++) {
                rc.x = (int)getOffset(X_AXIS, k); 
                rc.y = (int)getOffset(Y_AXIS, k); 
                rc.width = (int)getSpan(X_AXIS, k);  
                rc.height = (int)getSpan(Y_AXIS, k);
                // A child whose bottom would pass the page bottom ends the page and becomes the
                // first child of the next page, unless it starts at the page's top: a child taller
                // than a page is painted clipped to the page.
                if (rc.y+rc.height > yMax && rc.y > yMin)
                    break;
                m_lastOnPage = k;
                // Shifts the child up by the page's top offset so it is drawn relative to the
                // page.
                rc.y -= yMin;
                paintChild(g, rc, k);
            }
            return true;
            
        }
    }

    /**
     * Opens the shared popup on the pane that got the mouse event, at the click point.
     */
    public void processPopupTrigger(MouseEvent e){
	System.out.println("mouseTRigger");
	Point p1=e.getPoint();
	elementPopup.show((Component)e.getSource(), p1.x, p1.y);
    }
    /**
     * The popup trigger comes on press on some platforms and on release on others, so pressed,
     * released and clicked all check isPopupTrigger.
     */
    public void mousePressed(MouseEvent e) {
	System.out.println("mousePress="+e.isPopupTrigger());
	if(e.isPopupTrigger())
		processPopupTrigger(e);
    }
    public void mouseClicked(MouseEvent e) {
	System.out.println("mouseClick="+e.isPopupTrigger());
	if (e.isPopupTrigger()) 
		processPopupTrigger(e);
    }
    public void mouseEntered(MouseEvent e) {
    }
    public void mouseExited(MouseEvent e) {
    }
    public void mouseReleased(MouseEvent e) {
	System.out.println("mouseReess="+e.isPopupTrigger());
	if(e.isPopupTrigger())
		processPopupTrigger(e);
    }
    public void mouseDragged(MouseEvent e) {
    }

	public void popupMenuCanceled(PopupMenuEvent e) {
	}

	public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
	}

	public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
	}

    /**
     * Two-column table of the 73 books: a label and a Boolean tick whose class makes JTable draw
     * it as a check box. Rows match filelist2 and m_book by index, and filter2 reads the ticks
     * through isSet.
     */
    class MyTableModel extends AbstractTableModel {
	private String[] columns = {"書卷", "選取"};
	private Object[][] data2 = {
		{new Boolean(true), new Boolean(false)}		};

	private Object[][] data3 = {
	{"創", new Boolean(true)},	{"出", new Boolean(true)},
	{"肋", new Boolean(true)},	{"戶", new Boolean(true)},
	{"申", new Boolean(true)},

	{"蘇", new Boolean(true)},	{"民", new Boolean(true)},
	{"盧", new Boolean(true)},	{"撒", new Boolean(true)},
	{"撒", new Boolean(true)},	{"列", new Boolean(true)},
	{"列", new Boolean(true)},	{"編", new Boolean(true)},
	{"編", new Boolean(true)},	{"厄", new Boolean(true)},
	{"厄", new Boolean(true)},	{"多", new Boolean(true)},
	{"友", new Boolean(true)},	{"艾", new Boolean(true)},
	{"加上", new Boolean(true)},{"加下", new Boolean(true)},
	{"約", new Boolean(true)},

	{"詠", new Boolean(true)},	{"箴", new Boolean(true)},
	{"訓", new Boolean(true)},	{"歌", new Boolean(true)},
	{"智", new Boolean(true)},	{"德", new Boolean(true)},
	{"依", new Boolean(true)},	{"耶", new Boolean(true)},
	{"哀", new Boolean(true)},	{"巴", new Boolean(true)},
	{"則", new Boolean(true)},	{"達", new Boolean(true)},
		
	{"歐", new Boolean(true)},	{"岳", new Boolean(true)},
	{"亞", new Boolean(true)},	{"北", new Boolean(true)},
	{"納", new Boolean(true)},	{"米", new Boolean(true)},
	{"鴻", new Boolean(true)},	{"哈", new Boolean(true)},
	{"索", new Boolean(true)},	{"蓋", new Boolean(true)},
	{"匝", new Boolean(true)},	{"拉", new Boolean(true)},

	{"瑪", new Boolean(true)},	{"谷", new Boolean(true)},
	{"路", new Boolean(true)},	{"若", new Boolean(true)},
	{"宗", new Boolean(true)},

	{"羅", new Boolean(true)},	{"格前", new Boolean(true)},
	{"格後", new Boolean(true)},{"迦", new Boolean(true)},
	{"弗", new Boolean(true)},	{"斐", new Boolean(true)},
	{"哥", new Boolean(true)},
		
	{"得前", new Boolean(true)},{"得後", new Boolean(true)},
	{"弟前", new Boolean(true)},{"弟後", new Boolean(true)},
	{"鐸", new Boolean(true)},	{"費", new Boolean(true)},
	{"希", new Boolean(true)},
	
	{"雅", new Boolean(true)},	{"伯前", new Boolean(true)},
	{"伯後", new Boolean(true)},{"若一", new Boolean(true)},
	{"若二", new Boolean(true)},{"若三", new Boolean(true)},
	{"猶", new Boolean(true)},	
	{"默", new Boolean(true)}
    };

	/**
	 * Backing rows shown by the table; every book starts ticked, so an untouched table searches
	 * all 73 books.
	 */
	private Object[][] data = {
	{"1.創世紀", new Boolean(true)},	{"2.出谷紀", new Boolean(true)},
	{"3.肋未紀", new Boolean(true)},	{"4.戶籍紀", new Boolean(true)},
	{"5.申命紀", new Boolean(true)},	{"6.若蘇厄書", new Boolean(true)},

	{"7.民長紀", new Boolean(true)},	{"8.盧德傳", new Boolean(true)},
	{"9.撒慕爾紀上", new Boolean(true)},{"10.撒慕爾紀下", new Boolean(true)},
	{"11.列王紀上", new Boolean(true)},	{"12.列王紀下", new Boolean(true)},
		
	{"13.編年紀上", new Boolean(true)},	{"14.編年紀下", new Boolean(true)},
	{"15.厄斯德拉上", new Boolean(true)},{"16.厄斯德拉下", new Boolean(true)},
	{"17.多俾亞傳", new Boolean(true)},	{"18.友弟德傳", new Boolean(true)},
	{"19.艾斯德爾", new Boolean(true)},	{"20.瑪加伯上", new Boolean(true)},
	{"21.瑪加伯下", new Boolean(true)},	{"22.約伯傳", new Boolean(true)},
    
	{"23.聖詠集", new Boolean(true)},	{"24.箴言", new Boolean(true)},
	{"25.訓道篇", new Boolean(true)},	{"26.雅歌", new Boolean(true)},
	{"27.智慧篇", new Boolean(true)},	{"28.德訓篇", new Boolean(true)},
		
	{"29.依撒意亞", new Boolean(true)},	{"30.耶肋米亞", new Boolean(true)},
	{"31.耶肋米亞哀歌", new Boolean(true)},
										{"32.巴路克", new Boolean(true)},
										{"33.厄則克耳", new Boolean(true)},
		
	{"34.達尼爾", new Boolean(true)},	{"35.歐瑟亞", new Boolean(true)},
	{"36.岳厄爾", new Boolean(true)},	{"37.亞毛斯", new Boolean(true)},
	{"38.亞北底亞", new Boolean(true)},	{"39.約納", new Boolean(true)},
	{"40.米該亞", new Boolean(true)},	{"41.納鴻", new Boolean(true)},
										{"42.哈巴谷", new Boolean(true)},
										{"43.索福尼亞", new Boolean(true)},
										{"44.哈蓋", new Boolean(true)},
										{"45.匝加利亞", new Boolean(true)},
	{"46.瑪拉基亞", new Boolean(true)},
	
	{"47.瑪竇福音", new Boolean(true)},	{"48.馬爾谷福音", new Boolean(true)},
	{"49.路加福音", new Boolean(true)},	{"50.若望福音", new Boolean(true)},
	{"51.宗徒大事錄", new Boolean(true)},
	
	{"52.羅馬書", new Boolean(true)},	{"53.格林多前書", new Boolean(true)},
	{"54.格林多後書", new Boolean(true)},
										{"55.迦拉達書", new Boolean(true)},
										{"56.厄弗所書", new Boolean(true)},
										{"57.斐理伯書", new Boolean(true)},
	{"58.哥羅森書", new Boolean(true)},	
	
	{"59.得撒洛尼前書", new Boolean(true)},{"60.得撒洛尼後書", new Boolean(true)},
	{"61.弟茂德前書", new Boolean(true)},{"62.弟茂德後書", new Boolean(true)},
										{"63.弟鐸書", new Boolean(true)},
										{"64.費肋孟書", new Boolean(true)},
	{"65.希伯來書", new Boolean(true)},
	
	{"66.雅各伯書", new Boolean(true)},	{"67.伯多祿前書", new Boolean(true)},
	{"68.伯多祿後書", new Boolean(true)},{"69.若望一書", new Boolean(true)},
	{"70.若望二書", new Boolean(true)},	{"71.若望三書", new Boolean(true)},
										{"72.猶達書", new Boolean(true)},
	{"73.默示錄", new Boolean(true)}
    };
     public int getColumnCount() {
	return columns.length;
    }

     public int getRowCount() {
	return data.length;
    }

    public String getColumnName(int col) {
	return columns[col];
    }

    public Object getValueAt(int row, int col) {
        return data[row][col];
    }

    /**
     * Column class is taken from row 0, so column 1 reports Boolean and gets a check-box renderer
     * and editor.
     */
    public Class getColumnClass(int c) {
        return getValueAt(0, c).getClass();
    }

    /**
     * Only the tick column can be edited; book labels are fixed.
     */
    public boolean isCellEditable(int row, int col) {
    	return (col>0);}

    /**
     * Stores an edited cell and notifies the table so the view redraws it.
     */
    public void setValueAt(Object value, int row, int col) {
        if (col == 2) {
            try {
                data[row][col] = new Integer((String)value);
            } catch (NumberFormatException e) {}
        } else {
            data[row][col] = value;
        }
        fireTableCellUpdated(row, col);
    }

    /**
     * Writes a tick for the group buttons and fires a cell update so the check box redraws at
     * once.
     */
    public void setBooleanAt(int row,Boolean bol) {
	data[row][1]=bol;
	fireTableCellUpdated(row, 1);
    }

    /**
     * Flips a row's tick by comparing its text form with "true", then notifies the table.
     */
    public void convBooleanAt(int row) {
	if(data[row][1].toString().equals("true"))
		data[row][1]=new Boolean(false);
	else	data[row][1]=new Boolean(true);
	fireTableCellUpdated(row, 1);
    }

    /**
     * Returns the tick as "true" or "false"; filter2 compares that text with "true" to decide
     * whether to read the book.
     */
    public String isSet(int row) {
	System.out.println(data[row][1]);
	return data[row][1].toString();
    }

}
}
