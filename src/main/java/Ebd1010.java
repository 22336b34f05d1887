/*
 * A Swing main window for a Chinese-language Bible and dictionary viewer, shown here through its
 * nested helpers, its state fields and a fixed table of books. CustomHTMLEditorKit builds the HTML
 * documents that the several HTML text panes and their MutableHTMLDocument fields can hold.
 * SimpleFilter narrows a JFileChooser to one file extension. ChapData rows fill m_book2, which
 * lists every book with its short name, full name, chapter range and display colour. The frame
 * itself is declared as the handler for its own menu, popup, mouse, caret and hyperlink events,
 * and as the Printable for printing.
 */
import java.awt.Color;
import java.awt.Container;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import java.awt.print.Printable;
import java.io.DataInputStream;
import java.io.File;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.JToolBar;
import javax.swing.event.CaretListener;
import javax.swing.event.HyperlinkListener;
import javax.swing.event.PopupMenuListener;
import javax.swing.filechooser.FileFilter;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.Document;
import javax.swing.text.StyleContext;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.StyleSheet;

import util.BuildCodeSql;
import util.BuildMySql;
import util.FRecordSet;
import util.Ffield;

/**
 * Because the frame implements every listener interface, a single instance can be registered with
 * all of its components. Being Printable, it can also be handed directly to a PrinterJob as the
 * page painter.
 */
class Ebd1010 extends JFrame  implements Printable, ActionListener,ItemListener,PopupMenuListener,MouseListener,CaretListener,HyperlinkListener {

	/**
	 * Overrides only document creation. Every other behaviour, including the parser, stays that of
	 * the standard HTMLEditorKit.
	 */
	class CustomHTMLEditorKit extends HTMLEditorKit
  {
    public Document createDocument()
    {
      StyleSheet styleSheet = getStyleSheet();
      // A fresh StyleSheet is created for each document and the kit's shared sheet is linked into
      // it. Rules added through one document therefore land in its own sheet and do not change the
      // kit-wide defaults seen by other documents.
      StyleSheet ss = new StyleSheet();
      ss.addStyleSheet(styleSheet);
      MutableHTMLDocument doc = new MutableHTMLDocument(ss);
      // A document built directly has no parser. HTMLDocument methods that parse markup, such as
      // setInnerHTML or insertAfterEnd, throw IllegalStateException without one.
      doc.setParser(getParser());
      // A non-negative priority lets JEditorPane.setPage load this document on a background thread
      // rather than blocking the event thread.
      doc.setAsynchronousLoadPriority(4);
      // During a read, parsed content is flushed into the document every 100 tokens, so a view can
      // display part of a long page before loading finishes.
      doc.setTokenThreshold(100);
      return doc;
    }
  }
	/**
	 * A JFileChooser filter that admits directories and files with one extension, matched without
	 * regard to case.
	 */
	class SimpleFilter extends FileFilter
  {
    private String m_description = null;
    private String m_extension = null;

    public SimpleFilter(String extension, String description)
    {
      m_description = description;
      // The extension is stored lower-cased with a leading dot, so ("HTML", d) becomes ".html" and
      // accepts "Index.Html". A null extension throws NullPointerException here.
      m_extension = "."+extension.toLowerCase();
    }
    public String getDescription()
    {
      return m_description;
    }
    public boolean accept(File f)
    {
      // A null entry is rejected rather than causing a failure on getName.
      if (f == null)
        return false;
      // Directories always pass, so the user can still browse into folders while the filter is
      // active.
      if (f.isDirectory())
        return true;
      // Only the suffix is compared, so a name that is exactly ".html" also matches.
      return f.getName().toLowerCase().endsWith(m_extension);
    }
  }

	// One book entry: number, short name, full name, first chapter, last chapter, display colour
	class ChapData
  {
    public String s1;
    public String s2;
    public String s3;
    public String s4;
    public String s5;
    public Color cc;
    /**
     * The values are stored as given, with no checks. The chapter bounds stay strings and must be
     * parsed before any numeric use.
     */
    public ChapData(String s1, String s2, String s3, String s4, String s5, Color cc)
    {
      this.s1 = s1;	this.s2 = s2; this.s3 = s3;
      this.s4 = s4; this.s5 = s5; this.cc = cc;
    }
  }

	static final String prog="簡易聖經程式辭典版 ebd Ver 0.10 ";
	/**
	 * The embedded tabs and newlines only lay out correctly in a multi-line text component or a
	 * message dialog.
	 */
	static final String ThankMsg="這些程式的完成發行"
			+"\n"		+"\t\t很感謝網路上的教友"+"\n";
	static final String AboutMsg="\t簡易聖經程式辭典版 ebd Ver 0.10 "+"\n"+"\n"
			+"\t\t新世紀!    新福傳!    歡迎拷貝使用"  +"\n"+"\n";

	/**
	 * The field is typed as JMenuItem but holds a JMenu. Calling JMenu-only methods such as
	 * add(JMenuItem) needs a cast.
	 */
	protected JMenuItem mf = new JMenu("功能");

	private FileAction mopenAction;
	private FileAction msavefAction;
	private FileAction mseaAction;
	private FileAction mcopyAction;
	private FileAction mpasteAction;
	private FileAction mchaAction;
	private FileAction mdictAction;
	private FileAction mclsAction;
	private FileAction mprtAction;
	private FileAction mcancelAction;
	private FileAction msaveAction;
	private FileAction mfirstAction;
	private FileAction mprevAction;
	private FileAction mnextAction;
	private FileAction mlastAction;
	private FileAction mexitAction;
	private FileAction mdinsAction;
	private FileAction mddictAction;

	JFrame m_activeFrame;
	JCheckBoxMenuItem m0,mB,mC,mU,mX,mH,m01,mB1,mC1,mU1,mX1,mH1,m02,mB2,mC2,mU2,mX2,mH2;
	int dot1;
	int mcu=0;

	private JPopupMenu elementPopup = new JPopupMenu("Element");
	private JMenuItem seleItem;
	private JMenuItem cutItem;
	private JMenuItem copyItem;
	private JMenuItem pasteItem;

	String buff ="";
	String buff1 ="";
	GridLayout cardLayout1;
	JPanel textPanel2;
	JPanel p1, p2, p41, p5, p8, p42, p421, p400, p43, p600, p700,p800;
	JButton cmdbutton2;
	JCheckBox ChkSet1;
	JScrollPane scroll2,scroll31,scroll32,scroll70,scroll80;
	String[] mbook2 ={"/bible/","/bibleB/","/bibleC/","/bibleU/","/bibleX/","/bibleH/"};
	int mbookno;

	FileDialog openDialog;
	FileDialog saveDialog;
	protected PrintView m_printView;
	protected JComboBox m_cbbook1,m_cbchapter1;
	protected String[] m_book1, m_chapter1;
	protected int m_bookno=0;
	protected int m_chapterno=0;
	JTextPane txtaa4;
	JTextPane m_text2;
	JTextPane m_text5;
	protected JTextPane m_htextp;
	protected JTextPane m_htext2;
	protected JTextPane m_htext5;
	protected JTextPane m_htext7;
	protected JTextPane m_editor;
	protected JTextPane m_editor80;

	protected StyleContext m_context;
	protected StyleContext m_context3;
	protected DefaultStyledDocument m_docp;
	protected DefaultStyledDocument m_doc2;
	protected DefaultStyledDocument m_doc5;
	protected DefaultStyledDocument m_doc7;
	protected CustomHTMLEditorKit m_kit2;
	protected CustomHTMLEditorKit m_kit5;
	protected CustomHTMLEditorKit m_kit7;
	protected CustomHTMLEditorKit m_kit80;
	protected StyleSheet m_context2;
	protected StyleSheet m_context80;
	protected MutableHTMLDocument m_hdoc2;
	protected MutableHTMLDocument m_hdoc5;
	protected MutableHTMLDocument m_hdoc7;
	protected MutableHTMLDocument m_doc80;

	protected JFileChooser m_chooser;

	protected JToolBar m_toolBar = new JToolBar();
	final JFileChooser myFileChooser = new JFileChooser();

	/**
	 * Sizes are kept as strings, so any numeric use must parse them. The first entry is "0".
	 */
	String[] m_FontSize={
			"0","8","10","12","14","16","18","20","24","26","30","36","48","72"};
	/**
	 * The array has one slot per size string, 14 in all. Every slot stays null until a menu item
	 * is created and stored in it.
	 */
	JRadioButtonMenuItem[] m_Font = new JRadioButtonMenuItem[m_FontSize.length];

	String   kp=null;
	boolean mnodata=false;
	JTabbedPane jtp;
	JTable jt;
	MyTableModel jm;
	Boolean msetchk= new Boolean(true);
	private Container container;
	private GridBagLayout gbLayout;
	private GridBagConstraints gbConstraints;
	private Container container1;
	private Container c1;
	private Container c;

	int gridx, gridy, gridwidth, gridheight, anchor, fill, ipadx, ipady;
	double weightx, weighty;
	Insets inset;

	int msize=14;
	/**
	 * Image and button arrays have fixed lengths: 144 cells, 144 buttons and 165 cbutt buttons.
	 * Any index past these lengths throws ArrayIndexOutOfBoundsException.
	 */
	Image[] cell = new Image[144];
	int iw = 400, ih = 400, tw, th;
	/**
	 * Field initializers run in textual order, so m_start and m_end receive 47 and 75 from ms and
	 * me. m_pices is 5 * 6 = 30. Changing ms, me, mx or my alters these derived starting values
	 * only at construction.
	 */
	int mx=5, my=6, ms=47, me=75, m_start=ms, m_end=me, m_pices=mx*my, m_k=0;
	JMenuItem mopen;
	private JButton[] butt = new JButton[144];
	private JButton[] cbutt = new JButton[165];
	private Image image1;
	private Image image2;
	private Image image32;
	private Image img9;
	private Image[] img2 = new Image[25];
	JPanel pan1;
	JPanel pan2;
	/**
	 * Characters treated as token separators: space, tab, newline and colon. tseparators9 holds
	 * the ten ASCII digits.
	 */
	private char []tseparators = {' ', '\t', '\n', ':'};
	private char []tseparators9 = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};

	private int[][] m_do= { {9, 9, 1, 75}, {4, 4, 53, 65}, {4, 5, 29, 46},{3, 6, 6, 21} };
	private int px;	private int py;	private int px2;private int py2;
	private int mpt2;

	Font font1;
	Ffield r0,r1,r2,r3,r4,r5,r6,r7,r8,r9,r10,r11,r12;
	FRecordSet frs1;
	/**
	 * The field is typed as the BuildCodeSql abstraction but holds a BuildMySql instance.
	 */
	BuildCodeSql code = new BuildMySql();

	JLabel lblss1;
	JLabel lblss2;
	JLabel lblss3;
	JLabel lblss4;
	JLabel lblss5;
	JTextField txtss1;
	JTextField txtss2;
	JTextField m_txtss3;
	JTextField m_txtss4;
	JTextField txtss5;
	JTextField txtss7;
	JButton butss1;
	JButton butss3;
	JButton OK;

	JTable m_table;
	DefaultTableModel2 m_mode1;
	protected SimpleFilter m_htmlFilter;
	int selint;
	/**
	 * Declared with no initializer, so the field is null until it is assigned.
	 */
	Vector <String> selActno;
	boolean result=false;
	boolean more;
	Connection con;
	ResultSet rs;
	Statement stmt;
	DataInputStream fileIn;

	JCheckBox ChkSet12;
	JButton ButSelec,ButSele1,ButSele2,ButSele3,ButSele4,ButSele51,ButSele52,ButSele6,ButSele7,ButSele8,ButSele9;
	private JTextPane m_htext780;
	private JTextPane displayTitlePane;

	/**
	 * No map is created here, so the field is null until it is assigned.
	 */
	HashMap<String,ChapData> mhfd2;
	/**
	 * The table holds 74 entries whose number strings run "1" to "74" in order, so the entry
	 * numbered n sits at index n - 1. For example, "23" is at index 22 with last chapter "151".
	 * Entries 1 to 46 are black and 47 to 73 are red. Every entry starts at chapter "1".
	 */
	private ChapData[] m_book2 =
	{ new ChapData("1","創","創世紀","1","50",Color.BLACK),
			new ChapData("2","出","出谷紀","1","40",Color.BLACK),
			new ChapData("3","肋","肋未紀","1","27",Color.BLACK),
			new ChapData("4","戶","戶籍紀","1","37",Color.BLACK),
			new ChapData("5","申","申命紀","1","34",Color.BLACK),
			new ChapData("6","蘇","若蘇厄書","1","24",Color.BLACK),
			new ChapData("7","民","民長紀","1","21",Color.BLACK),
			new ChapData("8","盧","盧德傳","1","4",Color.BLACK),
			new ChapData("9","撒上","撒慕爾紀上","1","31",Color.BLACK),
			new ChapData("10","撒下","撒慕爾紀下","1","24",Color.BLACK),
			new ChapData("11","列上","列王紀上","1","22",Color.BLACK),
			new ChapData("12","列下","列王紀下","1","25",Color.BLACK),
			new ChapData("13","編上","編年紀上","1","29",Color.BLACK),
			new ChapData("14","編下","編年紀下","1","36",Color.BLACK),
			new ChapData("15","厄上","厄斯德拉上","1","10",Color.BLACK),
			new ChapData("16","厄下","厄斯德拉下","1","13",Color.BLACK),
			new ChapData("17","多","多俾亞傳","1","14",Color.BLACK),
			new ChapData("18","友","友弟德傳","1","16",Color.BLACK),
			new ChapData("19","艾","艾斯德爾傳","1","10",Color.BLACK),
			new ChapData("20","加上","瑪加伯上","1","16",Color.BLACK),
			new ChapData("21","加下","瑪加伯下","1","15",Color.BLACK),
			new ChapData("22","約","約伯傳","1","42",Color.BLACK),
			new ChapData("23","詠","聖詠集","1","151",Color.BLACK),
			new ChapData("24","箴","箴言","1","31",Color.BLACK),
			new ChapData("25","訓","訓道篇","1","12",Color.BLACK),
			new ChapData("26","歌","雅歌","1","8",Color.BLACK),
			new ChapData("27","智","智慧篇","1","19",Color.BLACK),
			new ChapData("28","德","德訓篇","1","51",Color.BLACK),
			new ChapData("29","依","依撒意亞","1","66",Color.BLACK),
			new ChapData("30","耶","耶肋米亞","1","52",Color.BLACK),
			new ChapData("31","哀","哀歌","1","5",Color.BLACK),
			new ChapData("32","巴","巴路克","1","6",Color.BLACK),
			new ChapData("33","則","厄則克耳","1","48",Color.BLACK),
			new ChapData("34","達","達尼爾","1","14",Color.BLACK),
			new ChapData("35","歐","歐瑟亞","1","14",Color.BLACK),
			new ChapData("36","岳","岳厄爾","1","4",Color.BLACK),
			new ChapData("37","亞","亞毛斯","1","9",Color.BLACK),
			new ChapData("38","北","亞北底亞","1","1",Color.BLACK),
			new ChapData("39","納","約納","1","4",Color.BLACK),
			new ChapData("40","米","米該亞","1","7",Color.BLACK),
			new ChapData("41","鴻","納鴻","1","3",Color.BLACK),
			new ChapData("42","哈","哈巴谷","1","3",Color.BLACK),
			new ChapData("43","索","索福尼亞","1","3",Color.BLACK),
			new ChapData("44","蓋","哈蓋","1","2",Color.BLACK),
			new ChapData("45","匝","匝加利亞","1","14",Color.BLACK),
			new ChapData("46","拉","瑪拉基亞","1","3",Color.BLACK),
			new ChapData("47","瑪","瑪竇福音","1","28",Color.RED),
			new ChapData("48","谷","馬爾谷福音","1","16",Color.RED),
			new ChapData("49","路","路加福音","1","24",Color.RED),
			new ChapData("50","若","若望福音","1","21",Color.RED),
			new ChapData("51","宗","宗徒大事錄","1","28",Color.RED),
			new ChapData("52","羅","羅馬書","1","16",Color.RED),
			new ChapData("53","格前","格林多前書","1","16",Color.RED),
			new ChapData("54","格後","格林多後書","1","13",Color.RED),
			new ChapData("55","迦","迦拉達書","1","6",Color.RED),
			new ChapData("56","弗","厄弗所書","1","6",Color.RED),
			new ChapData("57","斐","斐理伯書","1","4",Color.RED),
			new ChapData("58","哥","哥羅森書","1","4",Color.RED),
			new ChapData("59","得前","得撒洛尼前書","1","5",Color.RED),
			new ChapData("60","得後","得撒洛尼後書","1","3",Color.RED),
			new ChapData("61","弟前","弟茂德前書","1","6",Color.RED),
			new ChapData("62","弟後","弟茂德後書","1","4",Color.RED),
			new ChapData("63","鐸","弟鐸書","1","3",Color.RED),
			new ChapData("64","費","費肋孟書","1","1",Color.RED),
			new ChapData("65","希","希伯來書","1","13",Color.RED),
			new ChapData("66","雅","雅各伯書","1","5",Color.RED),
			new ChapData("67","伯前","伯多祿前書","1","5",Color.RED),
			new ChapData("68","伯後","伯多祿後書","1","3",Color.RED),
			new ChapData("69","若一","若望一書","1","5",Color.RED),
			new ChapData("70","若二","若望二書","1","1",Color.RED),
			new ChapData("71","若三","若望三書","1","1",Color.RED),
			new ChapData("72","猶","猶達書","1","1",Color.RED),
			new ChapData("73","默","默示錄","1","22",Color.RED),
			new ChapData("74","","","1","22",Color.BLACK)
	};


}
