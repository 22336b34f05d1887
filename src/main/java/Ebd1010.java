/*
 * A Swing main window for a Chinese-language Bible and dictionary viewer, shown here through its
 * nested helpers, its state fields and a fixed table of books. CustomHTMLEditorKit builds the HTML
 * documents that the several HTML text panes and their MutableHTMLDocument fields can hold.
 * SimpleFilter narrows a JFileChooser to one file extension. ChapData rows fill m_book2, which
 * lists every book with its short name, full name, chapter range and display colour. The frame
 * itself is declared as the handler for its own menu, popup, mouse, caret and hyperlink events,
 * and as the Printable for printing.
 *
 * Holds a 73-book scripture catalogue as parallel tables indexed by book position, and starts the
 * program from main. Every table is ordered the same way, so one index picks the same book from
 * each. For example, position 0 gives the abbreviations gen, gn and gn, the title 1.創世紀 and the
 * m_book row numbered 1. Position 22 gives psa, ps and ps, and a chapter range of 1 to 151. The
 * class is itself the window and every listener it implements, so one instance can receive print
 * requests and UI events, and all of them read these shared tables.
 *
 * Builds the main Swing window of a Bible reader and dictionary. The constructor creates
 * HTML-backed text panes, book and chapter combo boxes, selection buttons and two tables. It
 * places them in panels and adds those panels as tabs of one JTabbedPane, then adds a toolbar and
 * menus. The frame registers itself as the listener on almost every component, so button, menu,
 * mouse, caret and hyperlink events all come back to this object. Fields such as the grid sizes in
 * mx, my, ms and me are set in the constructor before loadpicture is called, and setVisible runs
 * only after everything is attached.
 *
 * A Swing window for reading and searching scripture and dictionary texts, all driven through one
 * shared `actionPerformed` handler. The menu builders and `buildToolBar` register this frame as
 * the listener on every menu item and action. Book and chapter choices reach the handler from
 * combo boxes, book buttons and chapter buttons. Each path looks up the `m_book` row (column 1 is
 * a text prefix, columns 3 and 4 the first and last chapter numbers), builds a chapter key and
 * loads the text into a pane. Other branches resize fonts in the current tab, edit text, set row
 * flags in `jm`, and open numbered entries from `m_mode1`.
 *
 * Reads the resource files that jm marks as set and writes filtered, versioned text into a Swing
 * text pane. filter2 and filter3 read each file line by line. They group lines that start at a 思高
 * line and hold the lines of a group in buff and buff1. They append the group only once a searched
 * line in it contains the search string, and hand that line to doSearch1. The check box menu items
 * decide which prefixes take part and which are searched. Other methods restyle a whole document,
 * append text, and record caret and check box state in fields.
 *
 * Turns a text reference into navigation, and renders chapter text as HTML. getGoChapter takes the
 * line of m_htext2 around the offset mcu, and getGoChapter7 takes the text selected in m_htext7.
 * Each splits out a name and a chapter number, resolves the name through mhfd2 to a book number,
 * and moves the two combo boxes and m_bookno/m_chapterno. Each then calls gotoChapter and
 * getGoToText5, in that order. getGoToText5 and getGoToText2 rebuild a pane's plain text as a
 * two-column HTML table, one row per line: the table is assembled in the scratch pane m_htext780
 * and read back into a fresh document through CustomHTMLEditorKit. m_text2 is the hand-off buffer
 * between gotoChapter and getGoToText5, which empties it once the HTML is built.
 *
 * Shows chapter text and dictionary pages in Swing text panes inside a frame. gotoChapter streams
 * a chapter resource line by line and splits it into groups that each start with a 思高 line. A
 * group's lines are written to the pane only after one of them, under a prefix whose search item
 * is selected, contains the search string; doSearch1 colours each hit. Double-clicking a row of
 * m_table turns the model's selection into a zero-padded page path for actionGo, which parses that
 * HTML resource through CustomHTMLEditorKit into m_htext7 and applies msize. print pages m_htextp
 * through a PrintView it builds lazily, and the mouse handlers show elementPopup on a popup
 * trigger.
 *
 * Searches an index table over a JDBC connection, shows the matching rows in a sortable table, and
 * loads a linked HTML page into a text pane. DefaultTableModel2.sortorder reads the two search
 * fields and the two book menu items, builds a parameterized query, copies each row into rowData
 * through moveSqlToVector, and refreshes m_table. A header click makes ColumnListener flip or
 * switch the sort column, then rowData is re-sorted in memory with StockComparator. An activated
 * link reaches gotoHyperlink, which picks a folder from the selected row's first value and passes
 * the path to actionGo5 to load the page and set its font size.
 *
 * Builds a Swing frame showing a grid of buttons, one per book in a 73-entry list, plus a table
 * model that pairs each numbered book title with a Boolean selection flag. loadpicture fills pan1
 * with buttons whose label, tooltip and colour come from m_book2 entries, registers the frame as
 * their listener, then shows the frame, so pan1 and m_book2 must be set up before it runs.
 * MyTableModel lets only the flag column be edited and has helpers to set, toggle and read a row's
 * flag, each firing a cell-update event. ImgJPanel paints one or two images at fixed offsets.
 *
 * Implements a frame that holds HTML text panes on tabs 2, 5 and 7 of one tabbed pane, each pane
 * paired with its own editor kit and document. Every menu or toolbar command is a FileAction, and
 * all of them share one actionPerformed that picks a handler by matching the action's name. Each
 * handler reads jtp's selected index to decide which pane it works on. Open and save move HTML
 * between a chosen file and that pane's document. Search and dictionary lookups copy the selected
 * text into an input field, fill another view from it and switch tabs, while printing hands the
 * pane's HTML text to HtmlPrint; print2 and getLines lay out m_htextp's plain text into pages.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Comparator;
import java.util.Dictionary;
import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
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
import javax.swing.KeyStroke;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.event.TableModelEvent;
import javax.swing.filechooser.FileFilter;
import javax.swing.plaf.basic.BasicTextUI;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.BoxView;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.Document;
import javax.swing.text.Element;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyleContext;
import javax.swing.text.View;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.HTMLFrameHyperlinkEvent;
import javax.swing.text.html.StyleSheet;

import com.genedavissoftware.printing.HtmlPrint;
import util.BuildCodeSql;
import util.BuildMySql;
import util.FRecordSet;
import util.Ffield;

/**
 * Because the frame implements every listener interface, a single instance can be registered with
 * all of its components. Being Printable, it can also be handed directly to a PrinterJob as the
 * page painter.
 *
 * Extending JFrame makes each instance a top-level window. Implementing Printable means the class
 * must supply print(Graphics, PageFormat, int). Implementing the six listener interfaces lets this
 * one object be registered for action, item, popup-menu, mouse, caret and hyperlink events. Those
 * handlers then run on the Swing event thread and see the same fields. Any new table added here
 * must keep all 73 positions in the same order as the others, or a lookup by index will pair the
 * wrong book across tables.
 *
 * Implements every listener interface it uses, so one instance can serve as the shared handler for
 * all widgets created in the constructor.
 *
 * The frame listens to its own components. caretUpdate keeps mcu current and itemStateChanged
 * keeps msetchk current. The filter methods read the check box items' state again at every line,
 * so a change takes effect during a run.
 *
 * A single window that implements printing and the action, item, popup, mouse, caret and hyperlink
 * listener interfaces. The fields below carry the state shared by the navigation and rendering
 * methods, so those methods read or replace fields rather than return values.
 *
 * Outer frame whose fields all the inner classes share: the model reads m_txtss3, m_txtss4, mB2,
 * mC2, con and frs1, and the listeners reach m_table, m_mode1 and the text panes.
 */
class Ebd1010 extends JFrame  implements Printable, ActionListener,ItemListener,PopupMenuListener,MouseListener,CaretListener,HyperlinkListener {

	/**
	 * Overrides only document creation. Every other behaviour, including the parser, stays that of
	 * the standard HTMLEditorKit.
	 */
	/**
	 * Gives every created document its own StyleSheet, which wraps the kit's style sheet instead
	 * of using it directly. Rules added to one document therefore do not spread to other documents
	 * made by the same kit. Priority 4 makes the document load asynchronously, and the token
	 * threshold of 100 sets how many parsed tokens are buffered before the document is updated.
	 */
	/**
	 * HTML kit whose documents get their own style sheet layered over the kit's, so style rules
	 * added to one rendered document stay out of the kit's sheet and out of other documents.
	 */
	// The parser is attached here, as HTMLEditorKit.createDefaultDocument does, because
	// read takes the parser from the document it fills.
	// Parsed content is applied to the document in batches of 100 tokens.
	// extending Class HTMLEditorKit to customize the documents it creates
	/**
	 * Each document gets a new StyleSheet that links the kit's own sheet, so rules added to one
	 * document do not change the sheet the kit shares. The parser, the load priority of 4 and the
	 * 100-token threshold are the same settings HTMLEditorKit gives its own documents.
	 */
	// Each new document gets its own StyleSheet layered over the kit's sheet, so rules added
	// to one document do not change the kit's shared sheet.
	// Sets the asynchronous load priority and has parsed content inserted in batches of 100
	// tokens.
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
	/**
	 * The extension is stored in lower case with a leading dot: "HTM" becomes ".htm", so a file
	 * named "a.HtM" is accepted.
	 */
	// Directories always pass so that the chooser can still open folders.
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
	/**
	 * Value record stored in mhfd2, holding five strings and a colour; the navigation methods read
	 * only bookNo, parsing it as a one-based book number.
	 */
	/**
	 * Holds one book entry. loadpicture uses shortName as the button label, fullName as the
	 * tooltip and color as the text colour.
	 */
	class ChapData
  {
    public String bookNo;
    public String shortName;
    public String fullName;
    public String firstChapter;
    public String lastChapter;
    public Color color;
    /**
     * The values are stored as given, with no checks. The chapter bounds stay strings and must be
     * parsed before any numeric use.
     */
    public ChapData(String bookNo, String shortName, String fullName, String firstChapter,
                    String lastChapter, Color color)
    {
      this.bookNo = bookNo;	this.shortName = shortName; this.fullName = fullName;
      this.firstChapter = firstChapter; this.lastChapter = lastChapter; this.color = color;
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
	// let's use some internal actions in the menu/toolbars
	protected JMenuItem mf = new JMenu("功能");

	/**
	 * Dispatch compares Action.NAME strings, so each of these actions needs a distinct name; if
	 * two share one, the earlier branch in actionPerformed always wins.
	 */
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
	/**
	 * Filled by buildBookMenu; only mB starts checked, the other versions start unchecked.
	 */
	/**
	 * filter2 and filter3 consider a line only when its prefix's item here is selected: mB for 思高,
	 * mC for 牧靈, mU for 吳譯, mX for 新美, mH for 和合. A line whose item is off is neither held nor
	 * shown.
	 */
	/**
	 * When the matching item here is also selected, lines of that prefix are tested for the search
	 * string. Otherwise they are only held or passed through, depending on whether the group has
	 * already matched.
	 */
	/**
	 * Used in pairs by gotoChapter: mB, mC, mU, mX and mH decide whether lines with the prefixes
	 * 思高, 牧靈, 吳譯, 新美 and 和合 are handled at all, and mB1, mC1, mU1, mX1 and mH1 decide whether the
	 * search test is applied to those lines.
	 */
	/**
	 * Book filters: mB2 alone limits results to bokno 1 and mC2 alone to bokno 2.
	 */
	JCheckBoxMenuItem m0,mB,mC,mU,mX,mH,m01,mB1,mC1,mU1,mX1,mH1,m02,mB2,mC2,mU2,mX2,mH2;
	int dot1;
	/**
	 * Last caret position of m_htext2 stored by caretUpdate; stays 0 until the first caret event.
	 */
	/**
	 * Offset in m_htext2 whose line getGoChapter parses; getGoChapter7 only logs it.
	 */
	int mcu=0;

	/**
	 * Shown by processPopupTrigger at the mouse position; no items are added to it in this class.
	 */
	private JPopupMenu elementPopup = new JPopupMenu("Element");
	private JMenuItem seleItem;
	private JMenuItem cutItem;
	private JMenuItem copyItem;
	private JMenuItem pasteItem;

	/**
	 * Lines held from the current group, flushed in black when the group is shown. It is shared by
	 * both filter methods and survives between files and calls. Only a 思高 line or a flush empties
	 * it.
	 */
	/**
	 * State carried from line to line within one gotoChapter group: buff keeps lines not yet
	 * written, and buff1 keeps 新美 lines until a 和合 line or a flush writes them.
	 */
	String buff ="";
	/**
	 * Holds only 新美 lines, so they are written with attr3 after buff at the 和合 line instead of in
	 * reading order.
	 */
	String buff1 ="";
	GridLayout cardLayout1;
	JPanel textPanel2;
	JPanel p1, p2, p41, p5, p8, p42, p421, p400, p43, p600, p700,p800;
	JButton cmdbutton2;
	/**
	 * The only component whose item events change msetchk.
	 */
	JCheckBox ChkSet1;
	JScrollPane scroll2,scroll31,scroll32,scroll70,scroll80;
	String[] mbook2 ={"/bible/","/bibleB/","/bibleC/","/bibleU/","/bibleX/","/bibleH/"};
	int mbookno;

	FileDialog openDialog;
	FileDialog saveDialog;
	/**
	 * Holds the pagination across successive print calls; print creates it on the first page and
	 * sets it back to null after the last page, so the next print job builds a fresh one.
	 */
	/**
	 * Cleared at the start of every print request.
	 */
	protected PrintView m_printView;
	/**
	 * Book selector; its zero-based index is the one-based book number from ChapData.bookNo minus
	 * one.
	 */
	/**
	 * Chapter selector, indexed by the parsed one-based chapter minus one.
	 */
	protected JComboBox m_cbbook1,m_cbchapter1;
	/**
	 * Chapter labels, indexed by m_chapterno when building the reference passed to gotoChapter.
	 */
	protected String[] m_book1, m_chapter1;
	/**
	 * Row index into `m_book`, kept equal to the `m_cbbook1` selection by both the book combo and
	 * the book buttons.
	 */
	//(0:創世記)
	/**
	 * Zero-based book and chapter indexes, each set right after the matching combo selection, so a
	 * failing parse leaves the earlier value in place.
	 */
	protected int m_bookno=0;
	/**
	 * A position in `m_chapter1` and `m_cbchapter1`, not a chapter number; for a book starting at
	 * chapter 1, position 0 holds "1".
	 */
	protected int m_chapterno=0;
	JTextPane txtaa4;
	/**
	 * Hand-off buffer: the navigation methods clear it and let gotoChapter fill it, then pass it
	 * to getGoToText5, which reads its text and empties it again.
	 */
	/**
	 * Receives the output of filter2 during a search; whether it ends up empty decides if
	 * getGoToText2 runs.
	 */
	JTextPane m_text2;
	JTextPane m_text5;
	/**
	 * Source of the plain text that getLines wraps and print2 draws.
	 */
	protected JTextPane m_htextp;
	protected JTextPane m_htext2;
	protected JTextPane m_htext5;
	/**
	 * Pane that shows the loaded page; actionGo5 gives it a new document on every load.
	 */
	protected JTextPane m_htext7;
	protected JTextPane m_editor;
	protected JTextPane m_editor80;

	//fields for html
	protected StyleContext m_context;
	protected StyleContext m_context3;
	protected DefaultStyledDocument m_docp;
	protected DefaultStyledDocument m_doc2;
	protected DefaultStyledDocument m_doc5;
	protected DefaultStyledDocument m_doc7;
	/**
	 * m_kit5 and m_hdoc5 are replaced on every getGoToText5 call; m_kit2 is reused by getGoToText2
	 * and must already be set before that method runs.
	 */
	/**
	 * Each kit, document and pane share a suffix with the tab index they serve: 2, 5 or 7.
	 */
	protected CustomHTMLEditorKit m_kit2;
	protected CustomHTMLEditorKit m_kit5;
	/**
	 * Both the kit and the document are replaced on every actionGo or action4Go call.
	 */
	/**
	 * Rebuilt on every actionGo5 call; m_hdoc7 then holds the document last read into m_htext7.
	 */
	protected CustomHTMLEditorKit m_kit7;
	protected CustomHTMLEditorKit m_kit80;
	protected StyleSheet m_context2;
	protected StyleSheet m_context80;
	/**
	 * Document restyled by setAttributeSet1.
	 */
	protected MutableHTMLDocument m_hdoc2;
	/**
	 * Document restyled by both setAttributeSet2 overloads.
	 */
	protected MutableHTMLDocument m_hdoc5;
	/**
	 * Document restyled by both setAttributeSet3 overloads.
	 */
	protected MutableHTMLDocument m_hdoc7;
	protected MutableHTMLDocument m_doc80;

	protected JFileChooser m_chooser;

	protected JToolBar m_toolBar = new JToolBar();
	final JFileChooser myFileChooser = new JFileChooser();

	/**
	 * Sizes are kept as strings, so any numeric use must parse them. The first entry is "0".
	 */
	/**
	 * Each label becomes one radio item in buildFontMenu, and m_Font is sized from this array so
	 * the two always have the same length; the entry equal to msize is the one preselected.
	 */
	/**
	 * Parallel to `m_Font`: the radio item at index i applies size `m_FontSize[i]`. The "0" entry
	 * changes no attribute and only moves the caret back to the start.
	 */
	String[] m_FontSize={
			"0","8","10","12","14","16","18","20","24","26","30","36","48","72"};
	/**
	 * The array has one slot per size string, 14 in all. Every slot stays null until a menu item
	 * is created and stored in it.
	 */
	JRadioButtonMenuItem[] m_Font = new JRadioButtonMenuItem[m_FontSize.length];

	/**
	 * Scratch text shared by the doSearch methods: it holds the part of the line still to be
	 * scanned between passes of their loops.
	 */
	String   kp=null;
	/**
	 * Set by moveSqlToVector, and true when the last query returned no rows.
	 */
	/**
	 * Checked right after m_mode1.loading(1) to decide between a "not found" dialog and switching
	 * to tab 6.
	 */
	boolean mnodata=false;
	JTabbedPane jtp;
	JTable jt;
	MyTableModel jm;
	/**
	 * Value written by the group-selection buttons; `ButSelec` writes false directly instead.
	 */
	/**
	 * Starts true and then mirrors whether ChkSet1 is selected.
	 */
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

	/**
	 * Starts at 14 and is overwritten whenever a font-size radio item is chosen.
	 */
	/**
	 * Font size put into every attribute set the filter methods build, 14 until changed.
	 */
	/**
	 * Font size for rendered text; getGoToText5 and getGoToText2 skip the resize step when it is
	 * 0.
	 */
	/**
	 * Font size put into every attribute set built here and applied to each loaded HTML page; a
	 * value of 0 makes actionGo and action4Go skip the resize.
	 */
	/**
	 * Font size applied to the whole loaded page; 0 skips the resize.
	 */
	/**
	 * Font size applied to every opened document; a value of 0 keeps the document's own sizes.
	 */
	int msize=14;
	/**
	 * Image and button arrays have fixed lengths: 144 cells, 144 buttons and 165 cbutt buttons.
	 * Any index past these lengths throws ArrayIndexOutOfBoundsException.
	 */
	Image[] cell = new Image[144];
	/**
	 * Every grid button is sized to tw by th, and loadpicture also uses them as the step between
	 * button positions.
	 */
	// tile width tile height
	int iw = 400, ih = 400, tw, th;
	/**
	 * Field initializers run in textual order, so m_start and m_end receive 47 and 75 from ms and
	 * me. m_pices is 5 * 6 = 30. Changing ms, me, mx or my alters these derived starting values
	 * only at construction.
	 */
	/**
	 * These are start values only: with mx=5 and my=6, m_pices is 30 here, but the constructor
	 * later overwrites mx, my, ms, me and m_pices from m_do.
	 */
	// mx x  my table
	/**
	 * Counts the buttons loadpicture creates; it must not exceed the 144 slots in butt or the
	 * loops index past the array.
	 */
	// size of array
	int mx=5, my=6, ms=47, me=75, m_start=ms, m_end=me, m_pices=mx*my, m_k=0;
	JMenuItem mopen;
	/**
	 * A book button's index equals its `m_book` row; `cbutt` holds the chapter buttons rebuilt for
	 * the book `m_cbuttbook`, which the book combo may since have left.
	 */
	private JButton[] butt = new JButton[144];
	private JButton[] cbutt = new JButton[165];
	private int m_cbuttbook = 0;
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
	/**
	 * Characters that end a token in getGoChapter: space, tab, newline and colon.
	 */
	private char []tseparators = {' ', '\t', '\n', ':'};
	/**
	 * The ten decimal digits tested by isSeparator9.
	 */
	private char []tseparators9 = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};

	/**
	 * Each row holds four values in the order mx, my, ms, me; the constructor reads row 0, which
	 * gives a 9 by 9 grid with ms=1 and me=75.
	 */
	// mx, my, ms, me
	private int[][] m_do= { {9, 9, 1, 75}, {4, 4, 53, 65}, {4, 5, 29, 46},{3, 6, 6, 21} };
	private int px;	private int py;	private int px2;private int py2;
	private int mpt2;

	Font font1;
	Ffield r0,r1,r2,r3,r4,r5,r6,r7,r8,r9,r10,r11,r12;
	/**
	 * Field list that decides which result columns are read, in what order, and how each is
	 * converted.
	 */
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
	/**
	 * Its text goes to doSearch3 with every table row rendered after a navigation.
	 */
	/**
	 * Search input; a search from tab 2 reuses its current text when nothing is selected.
	 */
	JTextField txtss1;
	JTextField txtss2;
	/**
	 * Search texts: m_txtss3 is matched against chname and m_txtss4 against enname.
	 */
	/**
	 * Query field for the dictionary lookup; dictAction fills it with the current tab's selection.
	 */
	JTextField m_txtss3;
	JTextField m_txtss4;
	JTextField txtss5;
	JTextField txtss7;
	JButton butss1;
	JButton butss3;
	JButton OK;

	JTable m_table;
	/**
	 * The one model behind m_table; ColumnListener changes its sort settings and gotoHyperlink
	 * reads its selection.
	 */
	DefaultTableModel2 m_mode1;
	/**
	 * Column 0 of the row whose page OK or a double click opened on tab 7, so its links resolve
	 * after the table's selection has gone.
	 */
	String m_vSel7 = "";
	protected SimpleFilter m_htmlFilter;
	/**
	 * sortorder always sets this to 1.
	 */
	int selint;
	/**
	 * Declared with no initializer, so the field is null until it is assigned.
	 */
	/**
	 * Cleared by showQuery and showQuery2 and handed out as is by getResultValue, so callers see
	 * later changes to it.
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
	/**
	 * Scratch pane where the HTML table source is assembled before it is parsed into a real
	 * document.
	 */
	private JTextPane m_htext780;
	private JTextPane displayTitlePane;

	/**
	 * No map is created here, so the field is null until it is assigned.
	 */
	/**
	 * Keyed by the shortName field of each m_book2 entry; the map is filled near the end of the
	 * constructor.
	 */
	/**
	 * Maps a name token to its ChapData; the entry's bookNo holds the one-based book number as a
	 * decimal string.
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

	// book file-name abbreviations, one per book in canonical order
	String[] filelist3 = { "gen", "exo", "lev", "num", "deu", "jos", "jdg",
			"rut", "1sam", "2sam", "1kin", "2kin", "1chr", "2chr", "1esd",
			"2esd", "tob", "jud", "est", "1mac", "2mac", "job", "psa", "pro",
			"ecc", "son", "wis", "sir", "isa", "jer", "lam", "bar", "eze",
			"dan", "hos", "jol", "ams", "ob", "joa", "mic", "nah", "hab",
			"zep", "hag", "zec", "mal", "mt", "mk", "lk", "jo", "acts", "rom",
			"1cor", "2cor", "gal", "eph", "phi", "col", "1the", "2the", "1tim",
			"2tim", "tit", "phl", "heb", "jam", "1pet", "2pet", "1joh", "2joh",
			"3joh", "jude", "rev" };
	/**
	 * This is a second abbreviation scheme over the same 73 positions, and it does not always
	 * agree with filelist3 on which name a position gets. At position 14 it holds "ezr" where
	 * filelist3 holds "1esd", and at position 15 it holds "neh" where filelist3 holds "2esd". Code
	 * must therefore take names from the list that matches the naming scheme in use, rather than
	 * mixing lists.
	 */
	String[] filelist5 = { "gn", "ex", "lv", "nm", "dt", "jos", "jgs", "ru",
			"1sm", "2sm", "1kgs", "2kgs", "1chr", "2chr", "ezr", "neh", "tb",
			"jdt", "est", "1mc", "2mc", "jb", "ps", "prv", "eccl", "sng",
			"wis", "sir", "is", "jer", "lam", "bar", "ezk", "dn", "hos", "jl",
			"am", "ob", "jon", "mi", "na", "hb", "zep", "hg", "zec", "mal",
			"mt", "mk", "lk", "jn", "acts", "rom", "1cor", "2cor", "gal",
			"eph", "phil", "col", "1thes", "2thes", "1tm", "2tm", "ti", "phlm",
			"heb", "jas", "1pt", "2pt", "1jn", "2jn", "3jn", "jude", "re" };
	/**
	 * This is a third scheme, again with 73 entries in the same book order. Entries are kept
	 * exactly as written, including "Qo" at position 24 with a capital letter. A case-sensitive
	 * comparison such as String.equals matches that entry only in that exact form.
	 */
	String[] filelist2 = { "gn", "ex", "lv", "nb", "dt", "jos", "jg", "rt",
			"1s", "2s", "1k", "2k", "1ch", "2ch", "ezr", "ne", "tb", "jdt",
			"est", "1m", "2m", "jb", "ps", "pr", "Qo", "sg", "ws", "si", "is",
			"jr", "lm", "ba", "ezk", "dn", "hos", "jl", "am", "ob", "jon",
			"mi", "na", "hab", "zp", "hg", "zc", "ml", "mt", "mk", "lk", "jn",
			"ac", "rm", "1co", "2co", "ga", "ep", "ph", "col", "1th", "2th",
			"1tm", "2tm", "tt", "phm", "heb", "jm", "1p", "2p", "1jn", "2jn",
			"3jn", "jude", "rv" };

	// numbered book titles with their selection state
	private Object filelist4[][] = {

	{ "1.創世紀", new Boolean(true) }, { "2.出谷紀", new Boolean(true) },
			{ "3.肋未紀", new Boolean(true) }, { "4.戶籍紀", new Boolean(true) },
			{ "5.申命紀", new Boolean(true) }, { "6.若蘇厄書", new Boolean(true) },
			{ "7.民長紀", new Boolean(true) }, { "8.盧德傳", new Boolean(true) },
			{ "9.撒慕爾紀上", new Boolean(true) },
			{ "10.撒慕爾紀下", new Boolean(true) },
			{ "11.列王紀上", new Boolean(true) },
			{ "12.列王紀下", new Boolean(true) },
			{ "13.編年紀上", new Boolean(true) },
			{ "14.編年紀下", new Boolean(true) },
			{ "15.厄斯德拉上", new Boolean(true) },
			{ "16.厄斯德拉下", new Boolean(true) },
			{ "17.多俾亞傳", new Boolean(true) },
			{ "18.友弟德傳", new Boolean(true) },
			{ "19.艾斯德爾", new Boolean(true) }, { "20.瑪加伯上", new Boolean(true) },
			{ "21.瑪加伯下", new Boolean(true) }, { "22.約伯傳", new Boolean(true) },
			{ "23.聖詠集", new Boolean(true) }, { "24.箴言", new Boolean(true) },
			{ "25.訓道篇", new Boolean(true) }, { "26.雅歌", new Boolean(true) },
			{ "27.智慧篇", new Boolean(true) }, { "28.德訓篇", new Boolean(true) },
			{ "29.依撒意亞", new Boolean(true) },
			{ "30.耶肋米亞", new Boolean(true) },
			{ "31.耶肋米亞哀歌", new Boolean(true) },
			{ "32.巴路克", new Boolean(true) }, { "33.厄則克耳", new Boolean(true) },
			{ "34.達尼爾", new Boolean(true) }, { "35.歐瑟亞", new Boolean(true) },
			{ "36.岳厄爾", new Boolean(true) }, { "37.亞毛斯", new Boolean(true) },
			{ "38.亞北底亞", new Boolean(true) }, { "39.約納", new Boolean(true) },
			{ "40.米該亞", new Boolean(true) }, { "41.納鴻", new Boolean(true) },
			{ "42.哈巴谷", new Boolean(true) }, { "43.索福尼亞", new Boolean(true) },
			{ "44.哈蓋", new Boolean(true) }, { "45.匝加利亞", new Boolean(true) },
			{ "46.瑪拉基亞", new Boolean(true) }, { "47.瑪竇福音", new Boolean(true) },
			{ "48.馬爾谷福音", new Boolean(true) }, { "49.路加福音", new Boolean(true) },
			{ "50.若望福音", new Boolean(true) },
			{ "51.宗徒大事錄", new Boolean(true) }, { "52.羅馬書", new Boolean(true) },
			{ "53.格林多前書", new Boolean(true) },
			{ "54.格林多後書", new Boolean(true) }, { "55.迦拉達書", new Boolean(true) },
			{ "56.厄弗所書", new Boolean(true) }, { "57.斐理伯書", new Boolean(true) },
			{ "58.哥羅森書", new Boolean(true) },
			{ "59.得撒洛尼前書", new Boolean(true) },
			{ "60.得撒洛尼後書", new Boolean(true) },
			{ "61.弟茂德前書", new Boolean(true) },
			{ "62.弟茂德後書", new Boolean(true) }, { "63.弟鐸書", new Boolean(true) },
			{ "64.費肋孟書", new Boolean(true) }, { "65.希伯來書", new Boolean(true) },
			{ "66.雅各伯書", new Boolean(true) },
			{ "67.伯多祿前書", new Boolean(true) },
			{ "68.伯多祿後書", new Boolean(true) },
			{ "69.若望一書", new Boolean(true) }, { "70.若望二書", new Boolean(true) },
			{ "71.若望三書", new Boolean(true) }, { "72.猶達書", new Boolean(true) },
			{ "73.默示錄", new Boolean(true) },

	};

	// book number, short name, full name, first chapter, last chapter
	private String[][] m_book = {

	{ "1", "創", "創世紀", "1", "50" }, { "2", "出", "出谷紀", "1", "40" },
			{ "3", "肋", "肋未紀", "1", "27" }, { "4", "戶", "戶籍紀", "1", "37" },
			{ "5", "申", "申命紀", "1", "34" }, { "6", "蘇", "若蘇厄書", "1", "24" },
			{ "7", "民", "民長紀", "1", "21" }, { "8", "盧", "盧德傳", "1", "4" },
			{ "9", "撒上", "撒慕爾紀上", "1", "31" }, { "10", "撒下", "撒慕爾紀下", "1", "24" },
			{ "11", "列上", "列王紀上", "1", "22" }, { "12", "列下", "列王紀下", "1", "25" },
			{ "13", "編上", "編年紀上", "1", "29" }, { "14", "編下", "編年紀下", "1", "36" },
			{ "15", "厄上", "厄斯德拉上", "1", "10" }, { "16", "厄下", "厄斯德拉下", "1", "13" },
			{ "17", "多", "多俾亞傳", "1", "14" }, { "18", "友", "友弟德傳", "1", "16" },
			{ "19", "艾", "艾斯德爾傳", "1", "10" }, { "20", "加上", "瑪加伯上", "1", "16" },
			{ "21", "加下", "瑪加伯下", "1", "15" }, { "22", "約", "約伯傳", "1", "42" },
			{ "23", "詠", "聖詠集", "1", "151" }, { "24", "箴", "箴言", "1", "31" },
			{ "25", "訓", "訓道篇", "1", "12" }, { "26", "歌", "雅歌", "1", "8" },
			{ "27", "智", "智慧篇", "1", "19" }, { "28", "德", "德訓篇", "1", "51" },
			{ "29", "依", "依撒意亞", "1", "66" }, { "30", "耶", "耶肋米亞", "1", "52" },
			{ "31", "哀", "哀歌", "1", "5" }, { "32", "巴", "巴路克", "1", "6" },
			{ "33", "則", "厄則克耳", "1", "48" }, { "34", "達", "達尼爾", "1", "14" },
			{ "35", "歐", "歐瑟亞", "1", "14" }, { "36", "岳", "岳厄爾", "1", "4" },
			{ "37", "亞", "亞毛斯", "1", "9" }, { "38", "北", "亞北底亞", "1", "1" },
			{ "39", "納", "約納", "1", "4" }, { "40", "米", "米該亞", "1", "7" },
			{ "41", "鴻", "納鴻", "1", "3" }, { "42", "哈", "哈巴谷", "1", "3" },
			{ "43", "索", "索福尼亞", "1", "3" }, { "44", "蓋", "哈蓋", "1", "2" },
			{ "45", "匝", "匝加利亞", "1", "14" }, { "46", "拉", "瑪拉基亞", "1", "3" },
			{ "47", "瑪", "瑪竇福音", "1", "28" }, { "48", "谷", "馬爾谷福音", "1", "16" },
			{ "49", "路", "路加福音", "1", "24" }, { "50", "若", "若望福音", "1", "21" },
			{ "51", "宗", "宗徒大事錄", "1", "28" }, { "52", "羅", "羅馬書", "1", "16" },
			{ "53", "格前", "格林多前書", "1", "16" }, { "54", "格後", "格林多後書", "1", "13" },
			{ "55", "迦", "迦拉達書", "1", "6" }, { "56", "弗", "厄弗所書", "1", "6" },
			{ "57", "斐", "斐理伯書", "1", "4" }, { "58", "哥", "哥羅森書", "1", "4" },
			{ "59", "得前", "得撒洛尼前書", "1", "5" }, { "60", "得後", "得撒洛尼後書", "1", "3" },
			{ "61", "弟前", "弟茂德前書", "1", "6" }, { "62", "弟後", "弟茂德後書", "1", "4" },
			{ "63", "鐸", "弟鐸書", "1", "3" }, { "64", "費", "費肋孟書", "1", "1" },
			{ "65", "希", "希伯來書", "1", "13" }, { "66", "雅", "雅各伯書", "1", "5" },
			{ "67", "伯前", "伯多祿前書", "1", "5" }, { "68", "伯後", "伯多祿後書", "1", "3" },
			{ "69", "若一", "若望一書", "1", "5" }, { "70", "若二", "若望二書", "1", "1" },
			{ "71", "若三", "若望三書", "1", "1" }, { "72", "猶", "猶達書", "1", "1" },
			{ "73", "默", "默示錄", "1", "22" },

	};

	/**
	 * The Vector is raw, so its elements come back typed as Object and must be cast by whoever
	 * reads them. Its methods are synchronized, so single calls are atomic, but a sequence of
	 * calls is not. The field has no initializer, so it stays null until something assigns it.
	 */
	/**
	 * Wrapped lines cached across print2 calls of one print job; set back to null once a page past
	 * the end is requested, so the next job rebuilds it.
	 */
	private Vector m_lines;

	/**
	 * As a public static final int with a constant initializer, this is a compile-time constant.
	 * Other classes that read Ebd1010.TAB_SIZE have the value 4 copied in when they are compiled,
	 * so changing it requires recompiling those classes too.
	 */
	public static final int TAB_SIZE = 4;

	/**
	 * main builds one instance and keeps no reference to it, then returns at once. Anything the
	 * program does afterwards must therefore be started during construction.
	 */
	public static void main(String[] args) {
		new Ebd1010();

	}
	/**
	 * Builds every panel in a fixed order: the text panes and documents first, then the selection
	 * and table panels, the picture grid, the record set, the dictionary panes, the tabs, the
	 * listeners and the menus.
	 */
	Ebd1010() {
		super(prog);
		mbookno = 0;

		Font font2 = new Font("Courier", Font.PLAIN, msize);
		setFont(font2);

		p5 = new JPanel();
		GridBagLayout gj = new GridBagLayout();
		p5.setLayout(gj);
		p42 = new JPanel();
		p42.setLayout(new BorderLayout());
		p41 = new JPanel();
		p41.setLayout(new BorderLayout());
		txtss1 = new JTextField(12);
		p1 = new JPanel();
		p1.add(txtss1);
		m_htext5 = new JTextPane();
		scroll32 = new JScrollPane(m_htext5);
		p42.add(scroll32, "Center");

		// Copies column 2 of the first 73 rows of m_book into the book combo.
		m_book1 = new String[73];
		for (int i = 0; i <= m_book1.length - 1; i++) {
			m_book1[i] = m_book[i][2];
		}
		m_cbbook1 = new JComboBox(m_book1);
		m_cbbook1.setEditable(false);
		m_cbbook1.setSelectedItem(m_book1[0]);
		m_cbbook1.addActionListener(this);

		// The chapter combo holds chapter numbers as strings and is editable, so a chapter number
		// can also be typed in.
		m_chapter1 = new String[Integer.parseInt(m_book[m_bookno][4]) + 1];
		int index = 0;
		for (int i = Integer.parseInt(m_book[m_bookno][3]); i <= Integer.parseInt(m_book[m_bookno][4]); i++) {
			m_chapter1[index] = Integer.toString(i);
			index++;
		}
		m_cbchapter1 = new JComboBox(m_chapter1);
		m_cbchapter1.setEditable(true);
		m_cbchapter1.setSelectedItem(m_chapter1[0]);
		m_cbchapter1.addActionListener(this);

		p421 = new JPanel();
		p421.add(m_cbbook1);
		p421.add(m_cbchapter1);
		p42.add(p421, "North");

		m_htext2 = new JTextPane();
		m_htext7 = new JTextPane();
		m_text2 = new JTextPane();
		txtaa4 = new JTextPane();
		scroll31 = new JScrollPane(m_htext2);
		p41.add(scroll31, "Center");
		m_context = new StyleContext();
		m_kit2 = new CustomHTMLEditorKit();
		m_htext2.setEditorKit(m_kit2);

		// The cast holds because CustomHTMLEditorKit.createDocument always returns a
		// MutableHTMLDocument.
		m_hdoc2 = (MutableHTMLDocument) m_kit2.createDocument();
		m_htext2.setDocument(m_hdoc2);
		m_kit5 = new CustomHTMLEditorKit();
		m_htext5.setEditorKit(m_kit2);
		m_hdoc5 = (MutableHTMLDocument) m_kit5.createDocument();
		m_htext5.setDocument(m_hdoc5);


		m_kit7 = new CustomHTMLEditorKit();
		m_hdoc7 = (MutableHTMLDocument) m_kit7.createDocument();
		m_htext7.setDocument(m_hdoc7);

		ChkSet1 = new JCheckBox("選擇", true);
		ButSelec = new JButton("清除");
		ButSele1 = new JButton("舊約");
		ButSele2 = new JButton("法律書");
		ButSele3 = new JButton("雜集");
		ButSele4 = new JButton("智慧書");
		ButSele51 = new JButton("大先知書");
		ButSele52 = new JButton("小先知書");
		ButSele6 = new JButton("新約");
		ButSele7 = new JButton("福音");
		ButSele8 = new JButton("保祿書信");
		ButSele9 = new JButton("公函");

		p8 = new JPanel();
		GridLayout ga = new GridLayout(2, 1);
		p8.setLayout(ga);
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
		p41.add(p1, "North");
		p2 = new JPanel();
		JTable tab1 = new JTable(jm = new MyTableModel());
		tab1.setPreferredScrollableViewportSize(new Dimension(500, 208));
		scroll2 = new JScrollPane(tab1);
		p2.add(scroll2);

		// p5's layout is replaced with gbLayout, and the WEST anchor is set on the shared
		// gbConstraints before both addComponent3 calls.
		gbLayout = new GridBagLayout();
		gbConstraints = new GridBagConstraints();
		gbConstraints.anchor = GridBagConstraints.WEST;
		p5.setLayout(gbLayout);
		addComponent3(p5, p8, 0, 0, 1, 1);
		addComponent3(p5, p2, 0, 1, 1, 4);

		p43 = new JPanel(new BorderLayout());



		p400 =new JPanel(new BorderLayout());
		// Computed before mx and my are overwritten, so with iw=ih=400 the values come from the 5
		// by 6 defaults: tw = 400/5 = 80 and th = 400/6 = 66.
		tw = iw / mx;
		th = ih / my;
		c= p43;


		pan1= new JPanel();
		pan2= new JPanel();
		// Loads row 0 of m_do and resets the counters, so m_pices becomes 9*9 = 81. This must
		// happen before loadpicture, which is called after pan1 and pan2 exist but before they are
		// added to p43 and p400.
		mx= m_do[0][0];
		my= m_do[0][1];
		ms= m_do[0][2];
		me= m_do[0][3];
		m_pices = mx * my;
		m_start=ms ;
		m_end=me;
		m_k=0;
		loadpicture();
		p43.add(pan1, "Center");
		p400.add(pan2, "Center");
		selint = 1;


		// The same connection object is kept in con for the rest of the frame's life; when it
		// cannot be opened, the error is shown and con stays null.
		try {
		con = ass.DBSingleton.getDBConnect();
		} catch (SQLException e) {
			showError(e, "Error: "+e);
		}



		selActno =new  Vector<String>();

		// Each Ffield is added as it is created, but r0 and r1 are reassigned on every line. After
		// these lines r0 is the idxno1 field, and only that field is passed to addCond and
		// addOrderBy.
		frs1 = new FRecordSet("idxf");
		frs1.add(r0 = new Ffield(txtss7, "bokno", true, 1));
		frs1.add(r0 = new Ffield(txtss7, "idxno", true, 1));
		frs1.add(r0 = new Ffield(txtss7, "idxno1", true, 1));
		frs1.add(r1 = new Ffield(txtss7, "chnum", false, 2));
		frs1.add(r1 = new Ffield(txtss7, "chname", false, 2));
		frs1.add(r1 = new Ffield(txtss7, "enname", false, 2));
		frs1.addCond(r0);
		frs1.addOrderBy(r0);

			lblss3 = new JLabel("中文");
			lblss4 = new JLabel("英文");
			m_txtss3 =new JTextField("", 8);
			m_txtss4 =new JTextField("", 5);
			p600 = new JPanel();
			p600.setLayout (new BorderLayout() );
			JPanel p601=new JPanel();
			p601.add(lblss3);
			p601.add(m_txtss3);
			p601.add(lblss4);
			p601.add(m_txtss4);
			p600.add(p601,"North");
			// Builds the dictionary index tab. The table reports mouse clicks to this frame, and
			// the read, clear and OK buttons below it also report to this frame.
			m_mode1 = new DefaultTableModel2();
			m_table = new JTable(m_mode1);
			m_table.setRowSelectionAllowed(true);
			m_table.addMouseListener(this);
			JScrollPane scrollPane = new JScrollPane(m_table);
			p600.add(scrollPane, "Center");
			butss1 = new JButton("讀取");
			butss3 = new JButton("清除");
			OK = new JButton("OK");
			JPanel p602 =new JPanel();
			p602.add(butss1);
			p602.add(butss3);
			p602.add(OK);
			p600.add(p602, "South");
			OK.addActionListener(this);
			butss1.addActionListener(this);
			butss3.addActionListener(this);

			// The header repaints the table while a column is dragged, and clicks on the header go
			// to a separate ColumnListener rather than to this frame.
			JTableHeader header = m_table.getTableHeader();
			header.setUpdateTableInRealTime(true);
			header.addMouseListener(new ColumnListener());
			header.setReorderingAllowed(true);

	// m_htext7 is created again here with a new kit and document, so the pane and document made
	// earlier are no longer used. m_context now points at this document's style sheet. The pane is
	// read-only because JEditorPane sends hyperlink events only when not editable, and that is
	// what lets the link listener on the next lines work.
	m_htext7=new JTextPane();
	m_htext780=new JTextPane();
	m_kit7 = new CustomHTMLEditorKit();
	m_htext7.setEditorKit(m_kit7);
	m_hdoc7 = (MutableHTMLDocument) m_kit7.createDocument();
	m_context = m_hdoc7.getStyleSheet();
	m_htext7.setDocument(m_hdoc7);
	m_htext7.setEditable(false);
	m_htext7.addHyperlinkListener(this);
	p700 = new JPanel();
	p700.setLayout (new BorderLayout() );

	scroll70 = new JScrollPane(m_htext7);

	p700.add(scroll70, "Center");


		m_htext7.setDocument(m_hdoc7);
p800 = new JPanel();
p800.setLayout (new BorderLayout() );
		scroll80 = new JScrollPane(m_htext780);
		p800.add(scroll80, "Center");
// m_editor80 is the same object as m_htext780, the pane shown in p800's scroll pane.
m_editor80 = m_htext780;


		// The picture is loaded as a class resource next to this class and shown in the first tab.
		// The tabs after it follow the order of the panels built above.
		URL url = Ebd1010.class.getResource("hp_All_Saints_07.jpg");
		jtp = new JTabbedPane(JTabbedPane.TOP);
		jtp.add(new JLabel(new ImageIcon(url)), "聖像");

		jtp.add(p5, "選擇聖經搜尋卷冊");
		jtp.add(p41,"聖經搜尋");
		jtp.add(p43, "選聖經卷冊");
		jtp.add(p400, "選聖經章節");
		jtp.add(p42, "聖經章節");
		jtp.add(p600, "辭典索引");
		jtp.add(p700, "聖經辭典");
		getContentPane().add(jtp, "Center");
		// The loop stops at m_book2.length - 1, so the last entry of m_book2 is not put in the
		// map.
		mhfd2 = new HashMap<String, ChapData>();
		for (int i = 0; i < m_book2.length - 1; i++) {
			mhfd2.put(m_book2[i].shortName, m_book2[i]);
		}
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
		JMenu menu1 = buildFileMenu();
		JMenu menu2 = buildBookMenu();
		JMenu menu3 = buildBook1Menu();
		JMenu menu4 = buildBook2Menu();
		JMenu menu5 = buildFontMenu();
		JMenu menu6 = buildHelpMenu();
		// The menu bar order is 1, 3, 2, 4, 5, 6, which differs from the order the menus are built
		// in.
		JMenuBar menu = new JMenuBar();

		JToolBar toolbar = buildToolBar();
		getContentPane().add(toolbar, BorderLayout.NORTH);
		menu.add(menu1);
		menu.add(menu3);
		menu.add(menu2);
		menu.add(menu4);
		menu.add(menu5);

		menu.add(menu6);
		setJMenuBar(menu);
		setSize(720, 420);
		menu1.addActionListener(this);
		menu6.addActionListener(this);
		// Closing the window ends the whole JVM, not just this frame.
		addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					System.exit(0);
				}
			}
		);

		// The cut, copy, paste and select-all items report to this frame, and the mouse listeners
		// added below on the text panes are what can show this popup.
		seleItem = elementPopup.add(new JMenuItem("全選"));
		cutItem = elementPopup.add(new JMenuItem("剪下"));
		copyItem = elementPopup.add(new JMenuItem("複製"));
		pasteItem = elementPopup.add(new JMenuItem("貼上"));
		seleItem.addActionListener(this);
		cutItem.addActionListener(this);
		copyItem.addActionListener(this);
		pasteItem.addActionListener(this);
		elementPopup.addPopupMenuListener(this);
		m_htext2.addMouseListener(this);
		m_htext2.addCaretListener(this);
		m_htext7.addMouseListener(this);
		m_htext7.addCaretListener(this);
		m_htext5.addMouseListener(this);
		// m_htextp starts as m_htext2.
		m_htextp = m_htext2;
		m_docp = m_doc2;
		// Called last so the frame is shown only after all tabs, the toolbar and the menus are
		// attached.
		setVisible(true);
	}

	/**
	 * JToolBar.add(Action) creates a button that hides the action's text, so the text is set again
	 * from Action.NAME. The button is made unfocusable so that clicking it leaves focus, and the
	 * caret, in the current text pane.
	 */
	private JButton addToolBarButton(Action action)	{
		JButton b = m_toolBar.add(action);
		b.setBorder(BorderFactory.createRaisedBevelBorder());
		b.setText((String) action.getValue(Action.NAME));
		b.setFont(new Font("新細明體", Font.PLAIN, 12));
		b.setFocusable(false);
		return b;
	}

	/**
	 * Both items report to this frame.
	 */
	protected JMenu buildFileMenu() {
		JMenu menu = new JMenu("檔案(F)");
		menu.setMnemonic('F');
		JMenuItem item = new JMenuItem("預覽");
		JMenuItem item3 = new JMenuItem("離開");
		menu.add(item);
		menu.add(item3);
		item.addActionListener(this);
		item3.addActionListener(this);
		return menu;
	}
	/**
	 * The items are not in a ButtonGroup, so several versions can be checked at once; the frame
	 * receives each toggle.
	 */
	protected JMenu buildBookMenu() {
		JMenu menu = new JMenu("並列聖經版本(T)");
		menu.setMnemonic('T');

		mB = new JCheckBoxMenuItem("思高本", true);
		mC = new JCheckBoxMenuItem("牧鐸聖經", false);
		mU = new JCheckBoxMenuItem("吳經熊本", false);
		mX = new JCheckBoxMenuItem("American Bible", false);
		mH = new JCheckBoxMenuItem("和合本", false);
		menu.add(mB);
		menu.add(mC);
		menu.add(mU);
		menu.add(mX);
		menu.add(mH);
		mB.addActionListener(this);
		mC.addActionListener(this);
		mU.addActionListener(this);
		mX.addActionListener(this);
		mH.addActionListener(this);
		return menu;

	}
	/**
	 * The ButtonGroup lets only one size be selected at a time, and item 0 starts selected; every
	 * item reports to this frame.
	 */
	protected JMenu buildFontMenu() {
		JMenu menuColor = new JMenu("字體大小(S)");
		menuColor.setMnemonic('S');

		ButtonGroup group = new ButtonGroup();
		for (int k = 0; k <= m_FontSize.length - 1; k++) {
			m_Font[k] = new JRadioButtonMenuItem(m_FontSize[k]);
			m_Font[k].setSelected(false);

			if (m_FontSize[k].equals(Integer.toString(msize)))
				m_Font[k].setSelected(true);
			m_Font[k].addActionListener(this);

			menuColor.add(m_Font[k]);
			group.add(m_Font[k]);
		}
		return menuColor;
	}


	/**
	 * Creates the version check items with only the first one checked, and sends their events to
	 * `actionPerformed`.
	 */
	protected JMenu buildBook1Menu() {
		JMenu menu = new JMenu("搜尋聖經版本(V)");
		menu.setMnemonic('V');
		mB1 = new JCheckBoxMenuItem("思高本" , true);
		mC1 = new JCheckBoxMenuItem("牧靈聖經", false);
		mU1 = new JCheckBoxMenuItem("吳經熊本", false);
		mX1 = new JCheckBoxMenuItem("American Bible", false);
		mH1 = new JCheckBoxMenuItem("和合本", false);
		menu.add(mB1);
		menu.add(mC1);
		menu.add(mU1);
		menu.add(mX1);
		menu.add(mH1);
		mB1.addActionListener(this);
		mC1.addActionListener(this);
		mU1.addActionListener(this);
		mX1.addActionListener(this);
		mH1.addActionListener(this);
		return menu;
	}
	/**
	 * Creates the dictionary check items, both checked at start, with this frame as their
	 * listener.
	 */
	protected JMenu buildBook2Menu() {
		JMenu menu = new JMenu("搜尋辭典版本(D)");
		menu.setMnemonic('D');
		mB2 = new JCheckBoxMenuItem("思高聖經辭典" , true);

		mC2 = new JCheckBoxMenuItem("光啟神學辭典", true);
		menu.add(mB2);
		menu.add(mC2);
		mB2.addActionListener(this);
		mC2.addActionListener(this);
		return menu;
	}
	/**
	 * The action commands of these two items, "感謝" and "關於", are the texts `actionPerformed`
	 * matches to open the two dialogs.
	 */
	protected JMenu buildHelpMenu() {
		JMenu menu = new JMenu("說明(H)");
		menu.setMnemonic('H');
		JMenuItem item1     = new JMenuItem("感謝");
		JMenuItem item2     = new JMenuItem("關於");
		
		menu.add(item1);
		menu.add(item2);
		item1.addActionListener(this);
		item2.addActionListener(this);
		return menu;
	}

	 public void showThankBox() {
	        JOptionPane.showMessageDialog(this, ThankMsg);
	 }
	 public void showAboutBox() {
         JOptionPane.showMessageDialog(this, AboutMsg);
	 }

    /**
     * Creates the toolbar actions, then adds each one both as a toolbar button and as an item in
     * `mf`. Open keeps F7, and save and clear take F2 and F3, so each key has one action.
     */
    public JToolBar buildToolBar() {

		mopenAction = new FileAction ( Ebd1010.this, "開檔", "gopen.png",
                                        KeyStroke.getKeyStroke(KeyEvent.VK_F7, 0) );

		msavefAction = new FileAction( Ebd1010.this, "存檔", "gsavef.png",
                                        KeyStroke.getKeyStroke(KeyEvent.VK_F2, 0) );

	 	 mclsAction   = new FileAction ( Ebd1010.this, "清除", "gdelete.png",
                                        KeyStroke.getKeyStroke(KeyEvent.VK_F3, 0) );
	     
        mseaAction  = new FileAction(Ebd1010.this, "搜尋", "gsearch.png",
			                            KeyStroke.getKeyStroke(KeyEvent.VK_F4, 0) );

	     mchaAction  = new FileAction(Ebd1010.this, "整章", "gchapter.png",
							                KeyStroke.getKeyStroke(KeyEvent.VK_F5, 0) );
		
		 mdictAction = new FileAction(Ebd1010.this, "辭典", "gbook.png",
			                                KeyStroke.getKeyStroke(KeyEvent.VK_F6, 0) );

		    mprtAction  = new FileAction(Ebd1010.this, "印表", "gprint.png",
								            KeyStroke.getKeyStroke(KeyEvent.VK_F8, 0) );

		 mcopyAction   = new FileAction ( Ebd1010.this, "複製", "gcopy.png");
		 mpasteAction   = new FileAction( Ebd1010.this, "貼上", "gpaste.png");
		 mcancelAction   = new FileAction ( Ebd1010.this, "取消", "gcancel.png");

 		 mexitAction = new FileAction(Ebd1010.this, "離開", "gexit.png");

  	  	 
		
 		 addToolBarButton(mopenAction);
		 	 	
		mf.add( new JMenuItem( mopenAction) );
		addToolBarButton(msavefAction);
				mf.add( new JMenuItem( msavefAction) );
			addToolBarButton(mclsAction);
				mf.add( new JMenuItem( mclsAction) );
		addToolBarButton(mseaAction);
				mf.add( new JMenuItem( mseaAction) );
			addToolBarButton(mchaAction);
				mf.add( new JMenuItem( mchaAction) );
		addToolBarButton(mdictAction);
				mf.add( new JMenuItem( mdictAction) );
        addToolBarButton(mprtAction);
				mf.add( new JMenuItem( mprtAction) );
       
        addToolBarButton(mexitAction);
				mf.add( new JMenuItem( mexitAction) );

		return m_toolBar;
    }

	/**
	 * Reuses the shared `gbConstraints`, setting only the grid position and span; every other
	 * constraint field keeps the value from the previous call. `gbLayout` must be the layout of
	 * `con`, and both fields must be set before the first call.
	 */
	private void addComponent3(JComponent con, JComponent com, int x, int y,
									int cols, int rows )
	{
        gbConstraints.gridx = x;
        gbConstraints.gridy = y;
        gbConstraints.gridwidth = cols;
        gbConstraints.gridheight = rows;
        gbLayout.setConstraints( com, gbConstraints );
		con.add(com);

	}

	/**
	 * The checks are separate `if` blocks, not one else-chain, so every event passes through all
	 * of them; a source that matches none falls through to `repaint`.
	 */
	public void actionPerformed(ActionEvent evt) {
		int chapterno1;
		int b=0,m=0,n=0;

		Object source = evt.getSource();
		if (source == m_cbbook1) {
			try {
				    m_bookno = m_cbbook1.getSelectedIndex();
			} catch (NumberFormatException e1){ return; }

				System.out.println("[>]"+m_bookno+"/"+m_book[m_bookno][4]);
				// Book 18 gets six extra slots for the lettered entries placed among its numbered
				// chapters. If column 4 is 10, the array has 17 slots and 16 are filled.
				if (m_bookno ==18) {
				     m_chapter1=new String[ Integer.parseInt(m_book[m_bookno][4])+1+6];}
				else{
		   		     m_chapter1=new String[ Integer.parseInt(m_book[m_bookno][4])+1];}

				  // The listener is detached while the items are rebuilt, so clearing and
				  // refilling the combo cannot run the chapter branch on a half-filled array; it
				  // is attached again after filling.
				  m_cbchapter1.removeActionListener(this);
				  m_cbchapter1.removeAllItems();


			if(m_bookno==18){
				m=0;		//要特別調整列印的順序
				m_chapter1[m] = "補錄甲"; m_cbchapter1.addItem(m_chapter1[m]); m++;
			    m_chapter1[m] = "1";  	m_cbchapter1.addItem(m_chapter1[m]);m++;
			        m_chapter1[m] = "2";  	m_cbchapter1.addItem(m_chapter1[m]);m++;
					     m_chapter1[m] = "3";   m_cbchapter1.addItem(m_chapter1[m]);
				m++;	     m_chapter1[m] = "補錄乙"; m_cbchapter1.addItem(m_chapter1[m]);
				          m++;m_chapter1[m] = "4";   m_cbchapter1.addItem(m_chapter1[m]);
							m++;m_chapter1[m] = "補錄丙"; m_cbchapter1.addItem(m_chapter1[m]);
					    	m++;m_chapter1[m] = "補錄丁"; m_cbchapter1.addItem(m_chapter1[m]);
				m++;	     m_chapter1[m] = "5";   m_cbchapter1.addItem(m_chapter1[m]);
						m++;m_chapter1[m] = "6";   m_cbchapter1.addItem(m_chapter1[m]);
					m++;	    m_chapter1[m] = "7"; m_cbchapter1.addItem(m_chapter1[m]);
							m++;	     m_chapter1[m] = "8";   m_cbchapter1.addItem(m_chapter1[m]);
						  m++;			m_chapter1[m] = "補錄戊"; m_cbchapter1.addItem(m_chapter1[m]);
						  m++;			m_chapter1[m] = "9";   m_cbchapter1.addItem(m_chapter1[m]);
							m++;	 		m_chapter1[m] = "10";   m_cbchapter1.addItem(m_chapter1[m]);
						m++;	             m_chapter1[m] = "補錄己"; m_cbchapter1.addItem(m_chapter1[m]);
                        m++;
			}
			else if (m_bookno==37 || m_bookno==69 || m_bookno==70 ||m_bookno==71){
							//縮短篇章數量(只有一章)
								m_text2.setText("");
								gotoChapter(m_text2,m_bookno,m_book[m_bookno][1]);
								m_htext5.setCaretPosition(0);

			}
			else {

				 	// Fills numbered chapters from column 3 to column 4 inclusive; a range of 1 to
				 	// 5 puts "1" through "5" at indices 0 to 4.
				 	b=0;
					chapterno1 = Integer.parseInt(m_book[m_bookno][3]);
					int s= Integer.parseInt(m_book[m_bookno][4]);
					for(n=chapterno1; n<=s; n++){
					    m_chapter1[b] = Integer.toString(n);
						m_cbchapter1.addItem(m_chapter1[b]);
					      b++;
					}
			 }
				   System.out.println("[1>]"+m_bookno+"/"+m_book[m_bookno][4]+"/"+m_book[m_bookno][4]+"/"+n);

				   	m_cbchapter1.addActionListener(this);
					m_cbchapter1.setSelectedItem(m_chapter1[0]);
					m_cbchapter1.updateUI();
			}

		// The single-chapter books skip the chapter key and only apply the search text from
		// `txtss1` to `m_text2`.
		if (source == m_cbchapter1) {
					if(m_bookno==37 || m_bookno==69 || m_bookno==70 ||m_bookno==71){
							//縮短篇章數量(只有一章)
							String index8 = txtss1.getText();
								getGoToText5(m_text2,index8);
								m_htext5.setCaretPosition(0);
						 }
				else{

					try {
				    	 m_chapterno = m_cbchapter1.getSelectedIndex();
						 } catch (NumberFormatException e1){ return; }

					System.out.println("[2>]"+m_chapterno+"/"+m_book[m_bookno][1]);
					System.out.println("[3>]"+m_bookno+"/"+m_book[m_bookno][1]);
					// Builds the chapter key as prefix, space, chapter label and colon; with label
					// "3" the key ends in " 3:".
					String b8=m_book[m_bookno][1];
					b8 = b8+" "+m_cbchapter1.getSelectedItem()+":";
					System.out.println("[4>]"+m_book[m_bookno][1]+">"+b8);

				 	m_text2.setText("");

					String index8 = txtss1.getText();
					gotoChapter(m_text2,m_bookno,b8);
					getGoToText5(m_text2,index8);

		 			m_htext5.setCaretPosition(0);
				}
  		}
		// The new size goes to the pane of the selected tab: 2, 5 or 7. Panes 2 and 7 are made
		// editable only while the attribute is applied and set read-only again afterwards. Any
		// exception is dropped without a message.
		for (int i = 0; i <= m_Font.length-1 ;i++ ) {
			if (m_Font[i] == evt.getSource()&&m_Font[i].isSelected()) {
						try {
							 msize = Integer.parseInt(m_FontSize[i]);
							 System.out.println("act="+ jtp.getSelectedIndex() );
							if ( jtp.getSelectedIndex()==2) {
								if (msize != 0) {
									m_htext2.setEditable(true);
									SimpleAttributeSet sas = new  SimpleAttributeSet();
									StyleConstants.setFontSize(sas, msize);
									setAttributeSet1(m_htext2,sas);
									m_htext2.setEditable(false);
								 }
								m_htext2.setCaretPosition(0);

						  	} else if ( jtp.getSelectedIndex()== 5){
									if (msize != 0) {
										SimpleAttributeSet sas = new  SimpleAttributeSet();
										StyleConstants.setFontSize(sas, msize);
										setAttributeSet2(m_htext5,sas);
								  	}
									m_htext5.setCaretPosition(0);
							} else if(jtp.getSelectedIndex()==7) {
									if (msize != 0) {
											m_htext7.setEditable(true);
											SimpleAttributeSet sas = new  SimpleAttributeSet();
											StyleConstants.setFontSize(sas, msize);
											setAttributeSet3(m_htext7,sas);
											m_htext7.setEditable(false);
										}
							m_htext7.setCaretPosition(0);
							}
						}catch (Exception ex) {	}

			}
		}
		// Menu and toolbar commands are told apart by their action command text; the edit items
		// are matched by their source object.
		if (evt.getActionCommand() == "離開") {
	            System.exit(0);
        } else if (evt.getActionCommand() == "感謝") {
            showThankBox();
        } else if (evt.getActionCommand() == "關於") {
            showAboutBox();
        } else if (evt.getActionCommand() == "預覽") {
            // Points m_htextp and m_docp at the pane of the current tab (2, 5 or 7), then shows
            // the pages that print() draws of it.
            if (jtp.getSelectedIndex() == 2) m_htextp = m_htext2;
            else if (jtp.getSelectedIndex() == 5) m_htextp = m_htext5;
            else if (jtp.getSelectedIndex() == 7) m_htextp = m_htext7;
            m_docp = (DefaultStyledDocument) m_htextp.getDocument();
            new PrintPreview(Ebd1010.this);
        } else if (evt.getSource() == seleItem) {
				  // Select, copy, cut and paste act only when tab 2 or tab 5 (m_htext5) is selected.
				  if( jtp.getSelectedIndex() == 2 ) {
					 m_htext2.selectAll();
		         } if( jtp.getSelectedIndex() == 5 ) {
					m_htext5.selectAll();
		         }
		 } else if (evt.getSource() == copyItem) {
                if( jtp.getSelectedIndex() == 2 ) {
					m_htext2.copy();
				}
				 if( jtp.getSelectedIndex() == 5 ) {
					m_htext5.copy();
				 }
        } else if (evt.getSource() == cutItem) {
                if( jtp.getSelectedIndex() == 2 ) {
					m_htext2.cut();
				}
				 if( jtp.getSelectedIndex() == 5 ) {
					m_htext5.cut();
				 }
        } else if (evt.getSource() == pasteItem) {
                if( jtp.getSelectedIndex() == 2 ) {
					m_htext2.paste();
				}
 				if( jtp.getSelectedIndex() == 5 ) {
					m_htext5.paste();
				}
		} else if (evt.getSource() == ButSelec) {
					// `jm` is addressed as rows 0 to 72. Each group button sets only its own range
					// and leaves other rows as they are, so several groups can be combined; only
					// `ButSelec` clears every row.
					for(int s=0; s<73; s++) //全部不選
			        	jm.setBooleanAt(s,new Boolean(false));
		} else if (evt.getSource() == ButSele1) {
					for(int s=0; s<46; s++)		//舊約
			        	jm.setBooleanAt(s,msetchk);
 		} else if (evt.getSource() == ButSele2) {
			  		for(int s=0; s<5; s++)		//舊約摩西圖文
			        	jm.setBooleanAt(s,msetchk);
		} else if (evt.getSource() == ButSele3) {
					for(int s=5; s<21; s++)		//舊約歷史圖文
			        	jm.setBooleanAt(s,msetchk);
		} else if (evt.getSource() == ButSele4) {
			  		for(int s=21; s<28; s++)		//舊約詩歌圖文
			        	jm.setBooleanAt(s,msetchk);
		} else if (evt.getSource() == ButSele51) {
			  		for(int s=28; s<34; s++)	//先知大書
			        	jm.setBooleanAt(s,msetchk);
		} else if (evt.getSource() == ButSele52) {
				 	  for(int s=34; s<46; s++)	//先知小書
			        	jm.setBooleanAt(s,msetchk);
		} else if (evt.getSource() == ButSele6) { //新約
				 	for(int s=46; s<73; s++)
			        	jm.setBooleanAt(s,msetchk);
 		} else if (evt.getSource() == ButSele7) {	//福音書
				  	 for(int s=46; s<50; s++)
			        	jm.setBooleanAt(s,msetchk);
 		} else if (evt.getSource() == ButSele8) {	//其他
			  		for(int s=50; s<65; s++)
			        	jm.setBooleanAt(s,msetchk);
		} else if (evt.getSource() == ButSele9) {
			  		for(int s=65; s<73; s++)
			        	jm.setBooleanAt(s,msetchk);
		}
		// A book button selects the same row in the book combo and builds a new chapter-button
		// grid with one button per chapter, from column 3 to column 4. It then switches to tab 4.
		for (int i = 0; i < m_pices; i++) {
			if (evt.getSource() == butt[i]) {

					try {
				     m_cbbook1.setSelectedIndex(i);
					  m_bookno = i;
					  m_cbuttbook = i;
						 } catch (NumberFormatException e1){ return; }

				// The previous grid is removed first so its buttons do not stay in `p400` next to
				// the new panel in the center.
				p400.remove(pan2);//把以前新增面板刪除
    			pan2 = new JPanel();
				pan2.setLayout(new GridLayout(15,10));
				n=0;

				for(int s=Integer.parseInt(m_book[i][3]); s<=Integer.parseInt(m_book[i][4]); s++){
				cbutt[n] = new JButton(Integer.toString(s));
				cbutt[n].setFont(new Font("新細明體", Font.PLAIN, 10));
				cbutt[n].addActionListener(this); //按鈕的事件管理者
				cbutt[n].addMouseListener(this);
     				pan2.add(cbutt[n]);
					n++;
				}
				p400.add(pan2,"Center");	//把新增的面板加回來
				jtp.setSelectedIndex(4);
		  }
		}
		// Chapter button `a` selects the grid's book again when the combo has left it, and the
		// combo entry with the button's label. It shows tab 5 and loads the chapter the same way
		// the chapter combo does.
		for(int a=0; a<= Integer.parseInt(m_book[m_cbuttbook][4]); a++){
			if (evt.getSource() == cbutt[a]) {
				jtp.setSelectedIndex(5);
				try {
				     if (m_bookno != m_cbuttbook)
				     m_cbbook1.setSelectedIndex(m_cbuttbook);
					  m_bookno = m_cbuttbook;
				     m_cbchapter1.setSelectedItem(cbutt[a].getText());
					  m_chapterno = m_cbchapter1.getSelectedIndex();
						 } catch (NumberFormatException e1){ return; }

					String b8=m_book[m_bookno][1];
					b8 = b8 +" "+ m_cbchapter1.getSelectedItem()+":";
				 	m_text2.setText("");
					String index8 = txtss1.getText();
					gotoChapter(m_text2,m_bookno,b8);
					getGoToText5(m_text2,index8);
					m_htext5.setCaretPosition(0);
			}
		}
  		if (source == butss1){ m_mode1.loading(1);
		  }
  		// Clears both entry fields.
  		if (source == butss3){
				m_txtss3.setText("");
		        m_txtss4.setText("");
		  }
		// Selection "1" opens a dictionary entry and selection "2" opens a text entry. The number
		// is left-padded with "0000" and only its tail is kept: "7" becomes "00007", giving
		// "d0007" with four digits or "T007" with three.
		if (source == OK) {
				 m_vSel7 = m_mode1.getvSel();
				 if(m_mode1.getvSel().equals("1")){
					  String s1 = "0000" + m_mode1.getvSel3().trim();
					  String s2 = s1.substring(s1.length()-4);
					 System.out.println("1s2"+s2);
	   				 actionGo("Dict2A/d"+s2);
					 jtp.setSelectedIndex(7);
				   }
				if(m_mode1.getvSel().equals("2")){
				    String s1 = "0000" + m_mode1.getvSel3().trim();
					  String s2 = s1.substring(s1.length()-3);
					 System.out.println("2s2"+  s2);
					 actionGo("TEXTS/T"+s2);
					 jtp.setSelectedIndex(7);
					}
	  		 }
	 	 repaint();

	 	}

	/**
	 * Applies the attributes through the three-argument overload, always passing false as the last
	 * argument.
	 */
	protected void setAttributeSet1(JTextPane pane, AttributeSet attrs) {
			setAttributeSet1(pane, attrs, false);
	  }

    /**
     * Applies a as character attributes over the whole of m_hdoc5, by passing false for
     * paragraphAttribute.
     */
    protected void setAttributeSet2(JTextPane i_htext2, AttributeSet a) {
        setAttributeSet2(i_htext2, a, false);
    }

    /**
     * Applies a as character attributes over the whole of m_hdoc7, by passing false for
     * paragraphAttribute.
     */
    protected void setAttributeSet3(JTextPane i_htext2, AttributeSet a) {
        setAttributeSet3(i_htext2, a, false);
    }

    /**
     * Takes the range to restyle from the given pane but applies it to m_hdoc2, so the pane should
     * be showing m_hdoc2. If it is not, the offsets may not fit. For a pane holding 120
     * characters, p0 is 0, p1 is 120, and the length passed is 120.
     */
    protected void setAttributeSet1(JTextPane i_htext2, AttributeSet a,
            boolean paragraphAttribute) {
        // Selecting all is how the full range is obtained. As a side effect, the user's selection
        // is replaced and the whole text is left selected.
        i_htext2.selectAll();
        int p0 = i_htext2.getSelectionStart();
        int p1 = i_htext2.getSelectionEnd();
        if (paragraphAttribute) {
            m_hdoc2.setParagraphAttributes(p0, p1 - p0, a, false);
        } else /* character attribute */ {
            // Both branches make the same call. For an empty pane p0 equals p1 and the attributes
            // are applied over length zero.
            if (p0 != p1) {
                m_hdoc2.setCharacterAttributes(p0, p1 - p0, a, false);
            } else {
                m_hdoc2.setCharacterAttributes(p0, p1 - p0, a, false);
            }
        }
    }

    /**
     * Same steps as setAttributeSet1, but the range is applied to m_hdoc5.
     */
    protected void setAttributeSet2(JTextPane i_htext2, AttributeSet a,
            boolean paragraphAttribute) {
        i_htext2.selectAll();
        int p0 = i_htext2.getSelectionStart();
        int p1 = i_htext2.getSelectionEnd();
        if (paragraphAttribute) {
            m_hdoc5.setParagraphAttributes(p0, p1 - p0, a, false);
        } else /* character attribute */ {
            if (p0 != p1) {
                m_hdoc5.setCharacterAttributes(p0, p1 - p0, a, false);
            } else {
                m_hdoc5.setCharacterAttributes(p0, p1 - p0, a, false);
            }
        }
    }

    /**
     * Same steps as setAttributeSet1, but the range is applied to m_hdoc7.
     */
    protected void setAttributeSet3(JTextPane i_htext2, AttributeSet a,
            boolean paragraphAttribute) {
        i_htext2.selectAll();
        int p0 = i_htext2.getSelectionStart();
        int p1 = i_htext2.getSelectionEnd();
        if (paragraphAttribute) {
            m_hdoc7.setParagraphAttributes(p0, p1 - p0, a, false);
        } else /* character attribute */ {
            if (p0 != p1) {
                m_hdoc7.setCharacterAttributes(p0, p1 - p0, a, false);
            } else {
                m_hdoc7.setCharacterAttributes(p0, p1 - p0, a, false);
            }
        }
    }

    /**
     * Prints the caret position and then stores it in mcu. Other code can read mcu later without
     * asking the pane.
     */
    public void caretUpdate(CaretEvent e) {
        System.out.println(m_htext2.getCaretPosition());
        mcu = m_htext2.getCaretPosition();
    }

    /**
     * Events from any other source are ignored. For ChkSet1, SELECTED sets msetchk to true and any
     * other state change sets it to false.
     */
    public void itemStateChanged(ItemEvent event) {
        if (event.getStateChange() == ItemEvent.SELECTED) {
            if (event.getSource() == ChkSet1) {
                msetchk = new Boolean(true);
            }
        } else {
            if (event.getSource() == ChkSet1) {
                msetchk = new Boolean(false);
            }
        }
    }

    /**
     * Always writes at the end of m_htext2's document. A BadLocationException is only printed, and
     * the text is then not added.
     */
    protected void append(String str, AttributeSet a) {
        Document doc = m_htext2.getDocument();
        try {
            doc.insertString(doc.getLength(), str, a);
        } catch (BadLocationException e) {
            System.out.println(e);
        }
    }

    /**
     * Like the two-argument append but for any pane. The filter methods use this overload to write
     * into their target pane.
     */
    protected void append(JTextPane i_htext2, String str, AttributeSet a) {
        Document doc = i_htext2.getDocument();
        try {

            doc.insertString(doc.getLength(), str, a);
        } catch (BadLocationException e) {
            System.out.println(e);
        }
    }

    /**
     * Same insertion at the end of the given pane's document as the three-argument append.
     */
    protected void append8(JTextPane i_htext2, String str, AttributeSet a) {
        Document doc = i_htext2.getDocument();
        try {
            doc.insertString(doc.getLength(), str, a);
        } catch (BadLocationException e) {
            System.out.println(e);
        }
    }

    // Lines of each verse group are buffered until a line of a searched version
    // matches; then the buffered lines and the rest of the group are shown.
    public void filter2(JTextPane i_bitext, String i_bistr) {
        // Builds the styles from msize once per call, so a size change during a run applies only
        // to the next call.
        URL url = null;
        boolean bibleend1 = false;
        // attr (black, not bold, msize) styles held lines and passed-through lines. attr3 below
        // has the same settings and is used for 新美 lines and buff1.
        SimpleAttributeSet attr = new SimpleAttributeSet();
        StyleConstants.setForeground(attr, Color.black);
        StyleConstants.setBold(attr, false);
        StyleConstants.setFontSize(attr, msize);
        SimpleAttributeSet attr3 = new SimpleAttributeSet();
        StyleConstants.setForeground(attr3, Color.black);
        StyleConstants.setBold(attr3, false);
        StyleConstants.setFontSize(attr3, msize);
        // Walks indices 0 to 72 inclusive, 73 entries, so filelist2 needs at least 73 elements.
        for (int j = 0; j <= 72; j++) {
            // The file is read only when jm.isSet(j) returns exactly the string "true"; any other
            // value skips index j.
            if (jm.isSet(j).equals("true")) {
                try {
                    System.out.println("/" + j + "/" + filelist2[j]);
                    // A relative name passed to Class.getResource resolves against the class's
                    // package, and the file name is upper-cased before lookup.
                    url = Ebd1010.class.getResource("bibleall5/" + filelist2[j].toUpperCase());

                    DataInputStream din = new DataInputStream(url.openStream());
                    // The files are Big5 text, whatever the platform's default charset.
                    InputStreamReader inStream2 = new InputStreamReader(din, "big5");
                    BufferedReader stdin2 = new BufferedReader(inStream2);
                    // text marks that the current group has matched. It is reset per file, while
                    // buff and buff1 are not reset here.
                    bibleend1 = false;
                    boolean text = false;
                    System.out.println(">" + filelist2[j]);
                    System.out.println(">" + msize);
                    System.out.println(">" + i_bistr);

                    try {
                        while (bibleend1 == false) {
                            try {
                                String str = stdin2.readLine();
                                // readLine returns null at end of input, which ends this file's
                                // loop.
                                if (str == null) {
                                    bibleend1 = true;
                                    continue;
                                }
                                // Blank lines are skipped before the prefix is taken, so they
                                // neither start nor join a group.
                                if (str.trim().equals("")) {
                                    continue;
                                }
                                // A 思高 line starts a new group: it forgets any earlier match and
                                // drops lines still held from the previous group. This runs even
                                // when mB is off.
                                if ((str.trim().substring(0, 2)).equals("思高")) {
                                    text = false;
                                    buff = "";
                                    buff1 = "";
                                }

                                // When mB1 is off the line is always held. text was just reset
                                // above, so a 思高 line can never be shown directly.
                                if (((str.trim().substring(0, 2)).equals("思高")) && (mB.isSelected() == true)) {
                                    if (mB1.isSelected() == true) {
                                        // On a match, the held lines are flushed first so they
                                        // keep their order above the matched line. The matched
                                        // line itself goes to doSearch1 with the search string
                                        // rather than being appended here.
                                        if (str.indexOf(i_bistr) != -1) {
                                            append(i_bitext, buff, attr);
                                            doSearch1(i_bitext, str, i_bistr);
                                            buff = "";
                                            text = true;
                                        } else if (text != false) {
                                            append(i_bitext, buff, attr);
                                            append(i_bitext, str, attr);
                                            append(i_bitext, "\n", attr);
                                            buff = "";
                                        } else {
                                            buff += str + "\n";
                                        }
                                    }
                                    else {
                                        buff += str + "\n";
                                    }
                                }

                                // Unlike 思高, an unsearched 牧靈 line is shown directly once the
                                // group has matched. Example with mB, mC and mH on, only mC1
                                // searched and "x" searched: 思高 A is held, 牧靈 B containing x
                                // flushes A and passes B to doSearch1, then 和合 C is appended,
                                // giving A, B and C.
                                if (((str.trim().substring(0, 2)).equals("牧靈")) && (mC.isSelected() == true)) {
                                    if (mC1.isSelected() == true) {
                                        if (str.indexOf(i_bistr) != -1) {
                                            append(i_bitext, buff, attr);
                                            doSearch1(i_bitext, str, i_bistr);
                                            buff = "";
                                            text = true;
                                        } else if (text != false) {
                                            append(i_bitext, buff, attr);
                                            append(i_bitext, str, attr);
                                            append(i_bitext, "\n", attr);
                                            buff = "";
                                        } else {
                                            buff += str + "\n";
                                        }
                                    } else if (text != false) {
                                        append(i_bitext, buff, attr);
                                        append(i_bitext, str, attr);
                                        append(i_bitext, "\n", attr);
                                        buff = "";
                                    } else {
                                        buff += str + "\n";
                                    }
                                }

                                // Follows the same three outcomes as 牧靈: flush and search on a
                                // match, show once matched, otherwise hold in buff.
                                if (((str.trim().substring(0, 2)).equals("吳譯")) && (mU.isSelected() == true)) {
                                    if (mU1.isSelected() == true) {
                                        if (str.indexOf(i_bistr) != -1) {
                                            append(i_bitext, buff, attr);
                                            doSearch1(i_bitext, str, i_bistr);
                                            buff = "";
                                            text = true;
                                        } else if (text != false) {
                                            append(i_bitext, buff, attr);
                                            append(i_bitext, str, attr);
                                            append(i_bitext, "\n", attr);
                                            buff = "";
                                        } else {
                                            buff += str + "\n";
                                        }
                                    } else if (text != false) {
                                        append(i_bitext, buff, attr);
                                        append(i_bitext, str, attr);
                                        append(i_bitext, "\n", attr);
                                        buff = "";
                                    } else {
                                        buff += str + "\n";
                                    }
                                }

                                // 新美 lines are held in buff1 instead of buff. When shown, they use
                                // attr3.
                                if (((str.trim().substring(0, 2)).equals("新美")) && (mX.isSelected() == true)) {
                                    if (mX1.isSelected() == true) {
                                        if (str.indexOf(i_bistr) != -1) {
                                            // Only buff is flushed on a match. Any 新美 lines
                                            // already in buff1 stay held until the 和合 line writes
                                            // them.
                                            append(i_bitext, buff, attr);
                                            doSearch1(i_bitext, str, i_bistr);
                                            buff = "";
                                            text = true;
                                        } else if (text != false) {
                                            append(i_bitext, buff, attr);
                                            append(i_bitext, str, attr3);
                                            append(i_bitext, "\n", attr3);
                                            buff = "";
                                            buff1 = "";
                                        } else {
                                            // Held separately so that, at the 和合 line, 新美 lines
                                            // are written after all lines held in buff.
                                            buff1 += str + "\n";
                                        }
                                    } else if (text != false) {
                                        append(i_bitext, buff, attr);
                                        append(i_bitext, str, attr3);
                                        append(i_bitext, "\n", attr3);
                                        buff = "";
                                        buff1 = "";
                                    } else {
                                        buff1 += str + "\n";
                                    }
                                }

                                // The 和合 line is where a group is either written out or dropped.
                                // buff goes first, then buff1, then the line.
                                if (((str.trim().substring(0, 2)).equals("和合")) && (mH.isSelected() == true)) {
                                    if (mH1.isSelected() == true) {
                                        if (str.indexOf(i_bistr) != -1) {
                                            append(i_bitext, buff, attr);
                                            append(i_bitext, buff1, attr3);
                                            // Both buffers are written before doSearch1 handles
                                            // the matching 和合 line, so held lines precede it.
                                            doSearch1(i_bitext, str, i_bistr);
                                            buff = "";
                                            buff1 = "";
                                            text = true;
                                        } else if (text != false) {
                                            append(i_bitext, buff, attr);
                                            append(i_bitext, buff1, attr3);
                                            append(i_bitext, str, attr);
                                            append(i_bitext, "\n", attr);
                                            buff = "";
                                            buff1 = "";
                                        } else {
                                            // A searched 和合 line with no match is held. It appears
                                            // only if a later line of the same group matches;
                                            // otherwise the next 思高 line clears it.
                                            buff += str + "\n";
                                        }
                                    } else if (text != false) {
                                        append(i_bitext, buff, attr);
                                        append(i_bitext, buff1, attr3);
                                        append(i_bitext, str, attr);
                                        append(i_bitext, "\n", attr);
                                        buff = "";
                                        buff1 = "";
                                    } else {
                                        // With mH1 off and no match earlier in the group, the
                                        // whole held group is dropped. With the example at the 牧靈
                                        // branch, if B lacks x, A and B are discarded here and
                                        // nothing is written.
                                        buff = "";
                                        buff1 = "";
                                    }
                                }
                            } catch (EOFException en) {
                                bibleend1 = true;
                            }
                        }
                    } catch (Exception ex) {
                        System.out.println("|" + ex);
                    } finally {
                        // Closing din closes the URL stream underneath the reader chain.
                        din.close();
                    }
                } catch (IOException e) {
                    System.out.println("|" + e);
                }
            }//if select
        }//for
    }

    /**
     * Repeats filter2's steps in the same order with the same prefixes, styles and buffers. It
     * writes into the pane it is given, and shares buff and buff1 with filter2.
     */
    public void filter3(JTextPane i_bitext, String i_bistr) {
        URL url = null;
        boolean bibleend1 = false;
        SimpleAttributeSet attr = new SimpleAttributeSet();
        StyleConstants.setForeground(attr, Color.black);
        StyleConstants.setBold(attr, false);
        StyleConstants.setFontSize(attr, msize);
        SimpleAttributeSet attr3 = new SimpleAttributeSet();
        StyleConstants.setForeground(attr3, Color.black);
        StyleConstants.setBold(attr3, false);
        StyleConstants.setFontSize(attr3, msize);
        // Same 73 indices as filter2; each index is read only when jm.isSet(j) gives "true".
        for (int j = 0; j <= 72; j++) {
            if (jm.isSet(j).equals("true")) {
                try {
                    System.out.println("/" + j + "/" + filelist2[j]);
                    url = Ebd1010.class.getResource("bibleall5/" + filelist2[j].toUpperCase());

                    // The stream is opened outside the inner try. The catch for IOException just
                    // below covers failures in opening it.
                    DataInputStream din = new DataInputStream(url.openStream());
                    InputStreamReader inStream2 = new InputStreamReader(din, "big5");
                    BufferedReader stdin2 = new BufferedReader(inStream2);
                    bibleend1 = false;
                    boolean text = false;
                    System.out.println(">" + filelist2[j]);
                    System.out.println(">" + msize);
                    System.out.println(">" + i_bistr);

                    try {
                        while (bibleend1 == false) {
                            try {
                                // Each read sees the latest check box states, since nothing is
                                // cached before the loop.
                                String str = stdin2.readLine();
                                if (str == null) {
                                    bibleend1 = true;
                                    continue;
                                }
                                if (str.trim().equals("")) {
                                    continue;
                                }

                                // The group reset comes before the 思高 branch, so a 思高 line always
                                // meets text as false.
                                if ((str.trim().substring(0, 2)).equals("思高")) {
                                    text = false;
                                    buff = "";
                                    buff1 = "";
                                }

                                if (((str.trim().substring(0, 2)).equals("思高")) && (mB.isSelected() == true)) {
                                    if (mB1.isSelected() == true) {
                                        // Example with only mB and mB1 on and search "ab": a 思高
                                        // line containing "ab" flushes an empty buff and goes to
                                        // doSearch1. The next 思高 line resets text, so each
                                        // matching 思高 line is shown on its own.
                                        if (str.indexOf(i_bistr) != -1) {
                                            append(i_bitext, buff, attr);
                                            doSearch1(i_bitext, str, i_bistr);
                                            buff = "";
                                            text = true;
                                        } else if (text != false) {
                                            append(i_bitext, buff, attr);
                                            append(i_bitext, str, attr);
                                            append(i_bitext, "\n", attr);
                                            buff = "";
                                        } else {
                                            buff += str + "\n";
                                        }
                                    }
                                    else {
                                        buff += str + "\n";
                                    }
                                }

                                if (((str.trim().substring(0, 2)).equals("牧靈")) && (mC.isSelected() == true)) {
                                    if (mC1.isSelected() == true) {
                                        // A match here also sets text, which causes later 吳譯, 新美
                                        // and 和合 lines of the same group to be shown without
                                        // testing them.
                                        if (str.indexOf(i_bistr) != -1) {
                                            append(i_bitext, buff, attr);
                                            doSearch1(i_bitext, str, i_bistr);
                                            buff = "";
                                            text = true;
                                        } else if (text != false) {
                                            append(i_bitext, buff, attr);
                                            append(i_bitext, str, attr);
                                            append(i_bitext, "\n", attr);
                                            buff = "";
                                        } else {
                                            buff += str + "\n";
                                        }
                                    } else if (text != false) {
                                        append(i_bitext, buff, attr);
                                        append(i_bitext, str, attr);
                                        append(i_bitext, "\n", attr);
                                        buff = "";
                                    } else {
                                        buff += str + "\n";
                                    }
                                }

                                if (((str.trim().substring(0, 2)).equals("吳譯")) && (mU.isSelected() == true)) {
                                    if (mU1.isSelected() == true) {
                                        // When both 吳譯 and 牧靈 are searched, either one matching is
                                        // enough to show the rest of the group.
                                        if (str.indexOf(i_bistr) != -1) {
                                            append(i_bitext, buff, attr);
                                            doSearch1(i_bitext, str, i_bistr);
                                            buff = "";
                                            text = true;
                                        } else if (text != false) {
                                            append(i_bitext, buff, attr);
                                            append(i_bitext, str, attr);
                                            append(i_bitext, "\n", attr);
                                            buff = "";
                                        } else {
                                            buff += str + "\n";
                                        }
                                    } else if (text != false) {
                                        append(i_bitext, buff, attr);
                                        append(i_bitext, str, attr);
                                        append(i_bitext, "\n", attr);
                                        buff = "";
                                    } else {
                                        buff += str + "\n";
                                    }
                                }

                                // With mX on and mX1 off, a 新美 line before any match waits in
                                // buff1. Only the 和合 branch writes buff1 out.
                                if (((str.trim().substring(0, 2)).equals("新美")) && (mX.isSelected() == true)) {
                                    if (mX1.isSelected() == true) {
                                        if (str.indexOf(i_bistr) != -1) {
                                            append(i_bitext, buff, attr);
                                            doSearch1(i_bitext, str, i_bistr);
                                            buff = "";
                                            text = true;
                                        } else if (text != false) {
                                            append(i_bitext, buff, attr);
                                            append(i_bitext, str, attr3);
                                            append(i_bitext, "\n", attr3);
                                            buff = "";
                                            buff1 = "";
                                        } else {
                                            // Held in buff1 rather than buff, so a later 牧靈 or 吳譯
                                            // match flushes buff without these lines.
                                            buff1 += str + "\n";

                                        }
                                    } else if (text != false) {
                                        append(i_bitext, buff, attr);
                                        append(i_bitext, str, attr3);
                                        append(i_bitext, "\n", attr3);
                                        buff = "";
                                        buff1 = "";
                                    } else {
                                        buff1 += str + "\n";

                                    }
                                }

                                // With mH off, this branch never runs. Lines held in buff1 then
                                // stay there until the next 思高 line clears them.
                                if (((str.trim().substring(0, 2)).equals("和合")) && (mH.isSelected() == true)) {
                                    if (mH1.isSelected() == true) {
                                        if (str.indexOf(i_bistr) != -1) {
                                            append(i_bitext, buff, attr);
                                            append(i_bitext, buff1, attr3);

                                            doSearch1(i_bitext, str, i_bistr);
                                            buff = "";
                                            buff1 = "";
                                            text = true;
                                        } else if (text != false) {
                                            append(i_bitext, buff, attr);
                                            append(i_bitext, buff1, attr3);
                                            append(i_bitext, str, attr);
                                            append(i_bitext, "\n", attr);
                                            buff = "";
                                            buff1 = "";
                                        } else {
                                            // Same holding rule as filter2: the line waits for a
                                            // later match in the same group.
                                            buff += str + "\n";
                                        }
                                    } else if (text != false) {
                                        append(i_bitext, buff, attr);
                                        append(i_bitext, buff1, attr3);
                                        append(i_bitext, str, attr);
                                        append(i_bitext, "\n", attr);
                                        buff = "";
                                        buff1 = "";
                                    } else {
                                        // Dropping both buffers here means a group with no
                                        // searched match leaves no output and no leftover text for
                                        // the next group.
                                        buff = "";
                                        buff1 = "";
                                    }
                                }
                            } catch (EOFException en) {
                                bibleend1 = true;
                            }
                        }
                    } catch (Exception ex) {
                        System.out.println("|" + ex);
                    } finally {
                        din.close();
                    }
                } catch (IOException e) {
                    System.out.println("|" + e);
                }
            }//if select
        }//for

    }

    /**
     * Reads the line of m_htext2 that contains offset mcu, takes its second and third tokens as
     * name and chapter, and navigates there. The line is always read from m_htext2, whatever pane
     * is passed in.
     */
    public void getGoChapter(JTextPane htext2, String kp){
        String qq1=null;
        String qq1a=null;
        int kp1=0;
        int bb1=htext2.getCaretPosition();
        int bb2=mcu;
        System.out.println(">>"+bb1+"/"+bb2+":"+mcu);
        String kp11="";
        // Token slots; twelve characters yield at most six tokens, so only the first seven slots
        // are pre-filled with empty strings.
        String aa1a[]=new String[10];
        // k1/k2: start and end of the line around the current position
        int k1=0;
        int k2=0;
        int i1=0;
        try {
            // When mcu sits on a line break, step back one so the backward scan finds the break
            // before this line, not the one ending it; e.g. in "x\nAbc 3:4\n" with mcu at 9, the
            // scan starts at 8 and stops at the newline at 1.
            if (m_htext2.getText(bb2,1).charAt(0)=='\n')
                        bb2--;
            // Backward scan to the nearest newline; if there is none, k1 stays 0 and the line
            // starts at the document start.
            for (int ii=bb2;ii>=0;ii--) {
                qq1=m_htext2.getText(ii,1);
                System.out.println(">>"+(int) qq1.charAt(0)+"/"+qq1);
		if (qq1.charAt(0)=='\n') {
                    k1=ii;
                    k2=bb2;
                    break;}                	
            }
            // Forward scan from the same point; k2 becomes the index of the newline that closes
            // the line.
            for (int ii=bb2;ii<=m_htext2.getText().length();ii++) {
		qq1a=m_htext2.getText(ii,1);
                System.out.println("B>>"+(int) qq1a.charAt(0)+"/"+qq1a);

			if (qq1a.charAt(0)=='\n') {
				k2=ii;
				break;}                	
            }
            // The range k1..k2 is inclusive, so the text usually begins with the leading newline,
            // which isSeparator treats as a boundary rather than as token text.
            qq1=m_htext2.getText(k1,k2-k1+1);
            // Only the first twelve characters are tokenised, and a token is stored only once a
            // separator follows it inside that window.
            if (qq1.length()>=12)
                kp1=12;
            else
                kp1=qq1.length();
                // These assignments run after either branch of the length test; only the kp1
                // assignment belongs to the else.
                aa1a[0]="";
                aa1a[1]="";
                aa1a[2]="";
                aa1a[3]="";
                aa1a[4]="";
                aa1a[5]="";
                aa1a[6]="";
                // Example: "\n1. Abc 3:15" gives "1." at index 0, "Abc" at 1 and "3" at 2, while
                // "15" has no closing separator within twelve characters and is dropped.
                for (int jj=0;jj<kp1;jj++) {
                    if (isSeparator(qq1.charAt(jj))==false) {
                        kp11=kp11+qq1.substring(jj,jj+1);}
                    else {
                        if (kp11.equals("")==false) {
                            aa1a[i1]=kp11;
                            kp11="";
                            System.out.println("Akk1>>"+kp11+">>"+i1+"/"+aa1a[i1]);
                            i1++;
                    	}    
                    }                    		
                }
	} catch (Exception e) {
		e.printStackTrace();
		System.err.println("error: " + e.toString());
	}
        System.out.println("jj1="+kp1+"<kp>>"+aa1a[1]+"/"+aa1a[2]);
	// The second token is the lookup key; when it is not in mhfd2, the book selection and m_bookno
	// keep their previous values and only the chapter changes.
	ChapData mm1=mhfd2.get(aa1a[1]);
	try {
	if (mm1!=null) {
		// bookNo is one-based, so "3" selects combo index 2; a non-numeric bookNo ends the method
		// before the chapter is touched.
		m_cbbook1.setSelectedIndex(Integer.parseInt(mm1.bookNo)-1);
                m_bookno=Integer.parseInt(mm1.bookNo)-1;
	}
	} catch (NumberFormatException e) {
		return;
	}	
	try {
		// The chapter comes from the third token and selects the combo entry with that label; an
		// empty or null token makes parseInt throw NumberFormatException, and the method returns
		// without navigating.
		m_cbchapter1.setSelectedItem(Integer.toString(Integer.parseInt(aa1a[2])));
		m_chapterno=m_cbchapter1.getSelectedIndex();
		// The reference text is column 1 of the m_book row, a space, the chapter label and a
		// colon; e.g. a row label "Abc" with chapter label "3" gives "Abc 3:".
		String chapterRef=m_book[m_bookno][1];
		chapterRef=chapterRef+" "+m_cbchapter1.getSelectedItem()+":";
		// m_text2 is emptied first, filled by gotoChapter, then turned into m_htext5 by
		// getGoToText5 with the search field text as kp. This order is needed because getGoToText5
		// reads m_text2's text and then clears it.
		m_text2.setText("");
		String kpp1=txtss1.getText();
		gotoChapter(m_text2,m_bookno,chapterRef);
		getGoToText5(m_text2,kpp1);
		m_htext5.setCaretPosition(0);
	} catch (NumberFormatException e) {
		return;
	}
    }

    /**
     * Parses the selection of m_htext7 as one or more references and navigates. Parsed entries
     * fill rows of aa1a as name, chapter, number, and the navigation loop runs once per completed
     * entry.
     */
    public void getGoChapter7(JTextPane htext2, String kp){
        // Scratch field that takes m_htext7's selected text on one line; with no selection it
        // stays empty and nothing is parsed.
        JTextField cbchapter7a=new JTextField(40);
        String qq1=null;
        int kp1=0;
        int bb1=htext2.getCaretPosition();
        int bb2=mcu;
        System.out.println(">>"+bb1+"/"+bb2+":"+mcu);
        // Up to ten rows of name, number, number; rows 0-3 start as empty strings and the rest
        // stay null.
        String aa1a[][]=new String[10][10];
        int kk1=0;
        try {
            cbchapter7a.setText(m_htext7.getSelectedText());
            qq1=cbchapter7a.getText();
            // Parsing stops after forty characters.
            if (qq1.length()>=40)
                kp1=40;
            else
                kp1=qq1.length();
                aa1a[0][0]="";
                aa1a[0][1]="";
                aa1a[0][2]="";
                aa1a[1][0]="";
                aa1a[1][1]="";
                aa1a[1][2]="";
                aa1a[2][0]="";
                aa1a[2][1]="";
                aa1a[2][2]="";
                aa1a[3][0]="";
                aa1a[3][1]="";
                aa1a[3][2]="";                
                int ms=0;
                int jj=0;
                String mac4="";
                String mac4a="";
                String mac4b="";
                String mac4c="";
                String mac4d="";
                // State machine: state 0 collects the name, 1 the chapter digits, 2 the digits
                // after the colon, 3 the digits after a comma or hyphen, and 4 the digits after a
                // colon that follows state 3. kk1 counts completed entries and selects the row
                // being written.
                while (jj<kp1) {
                    System.out.println((qq1.charAt(jj))+"/"+"state="+ms+"jj="+jj+"jj1="+kp1);
                    switch (ms) {
                        // A space, tab or digit ends the name: a space or tab is consumed and the
                        // state stays 0, while a digit is left for state 1 to read. Any other
                        // character, a colon included, joins the name.
                        case 0: if (qq1.charAt(jj)==' ' || qq1.charAt(jj)=='\t' || (qq1.charAt(jj)>='0' && qq1.charAt(jj)<='9')) {
                                    if (mac4.equals("")==false) {
                                        aa1a[kk1][0]=mac4;                                                        
                                    }
                                    if ((qq1.charAt(jj)==' ')==false && (qq1.charAt(jj)=='\t')==false && (qq1.charAt(jj)==':')==false) {
                                        ms=1;
                                    }
                                    else {
                                        jj++;
                                    }
                                }
                                else {
                                    mac4=mac4+qq1.substring(jj,jj+1);
                                    jj++;
                                    ms=0;
                                }
                                break;
                        // Chapter digits. The first non-digit records name and chapter; a space or
                        // colon after them is consumed before moving to state 2, while any other
                        // character is left to be reread there.
                        case 1: if (qq1.charAt(jj)>='0' && qq1.charAt(jj)<='9') {
                                    mac4a=mac4a+qq1.substring(jj,jj+1);
                                    jj++;
                                    ms=1;
                                }
                                else {
                                    if (mac4a.equals("")==false) {
                                        aa1a[kk1][0]=mac4;                                                        
                                        aa1a[kk1][1]=mac4a;                                                        
                                    }                                    
                                    if ((qq1.charAt(jj)==' ')==false && (qq1.charAt(jj)==':')==false) {
                                        ms=2;
                                    }
                                    else {
                                        jj++;
                                        ms=2;
                                    }
                                }
                                break;
                        // Third number. A non-digit stores the full entry, then the character
                        // decides what follows: ';' ends the entry, ',' or '-' starts a range, a
                        // space starts a new entry keeping the parts, and anything else resets the
                        // parts and is reread as a name.
                        case 2: if (qq1.charAt(jj)>='0' && qq1.charAt(jj)<='9') {
                                    mac4b=mac4b+qq1.substring(jj,jj+1);
                                    jj++;
                                    ms=2;
                                }
                                else {
                                    if (mac4b.equals("")==false) {
                                        aa1a[kk1][0]=mac4;                                                        
                                        aa1a[kk1][1]=mac4a;
                                        aa1a[kk1][2]=mac4b;
                                    }                                                                        
                                    // Example: "Abc 3:15;" reaches here with row 0 holding
                                    // Abc/3/15, clears every part and raises kk1 to 1, so the loop
                                    // below runs once.
                                    if (qq1.charAt(jj)==';') {
                                        jj++;
                                        mac4="";
                                        mac4a="";
                                        mac4b="";
                                        mac4c="";
                                        mac4d="";
                                        ms=0;
                                        kk1++;
                                    }
                                    else if (qq1.charAt(jj)==',' || qq1.charAt(jj)=='-') {
                                        // Example: "Abc 3:15-17;" keeps row 0 as Abc/3/15 here;
                                        // state 3 then reads 17, and the ';' stores row 1 as
                                        // Abc/3/17, leaving kk1 at 2.
                                        jj++;
                                        mac4b="";
                                        ms=3;
                                        kk1++;
                                    }                                    
                                    else if (qq1.charAt(jj)==' ' || qq1.charAt(jj)=='\t' || (qq1.charAt(jj)>='0' && qq1.charAt(jj)<='9')) {
                                        kk1++;
                                        ms=0;
                                    }
                                    else {
                                        mac4="";
                                        mac4a="";
                                        mac4b="";
                                        mac4c="";
                                        mac4d="";
                                        kk1++;
                                        ms=0;
                                    }
                                }
                                break;
                        // A number after a comma or hyphen, stored in the third column with the
                        // current chapter; a colon after it reinterprets it as a chapter and moves
                        // to state 4.
                        case 3: if (qq1.charAt(jj)>='0' && qq1.charAt(jj)<='9') {
                                    mac4c=mac4c+qq1.substring(jj,jj+1);
                                    jj++;
                                    ms=3;
                                }
                                else {
                                    if (mac4c.equals("")==false) {
                                        aa1a[kk1][0]=mac4;                                                        
                                        aa1a[kk1][1]=mac4a;
                                        aa1a[kk1][2]=mac4c;
                                    }                                                                        
                                    if (qq1.charAt(jj)==' ') {
                                        jj++;
                                    }
                                    else if (qq1.charAt(jj)==':') {
                                        jj++;
                                        ms=4;
                                    }                                                    
                                    else if (qq1.charAt(jj)==';') {
                                        jj++;
                                        mac4="";
                                        mac4a="";
                                        mac4b="";
                                        mac4c="";
                                        mac4d="";
                                        ms=0;
                                        kk1++;
                                    }
                                    else if (qq1.charAt(jj)==',' || qq1.charAt(jj)=='-') {
                                        jj++;
                                        mac4c="";
                                        mac4d="";
                                        ms=3;
                                        kk1++;
                                        System.out.println("err=5");
                                    }                                    
                                    else if (qq1.charAt(jj)==' ' || qq1.charAt(jj)=='\t' || (qq1.charAt(jj)>='0' && qq1.charAt(jj)<='9')) {
                                        kk1++;
                                        ms=0;
                                    }
                                    else {
                                        mac4="";
                                        mac4a="";
                                        mac4b="";
                                        mac4c="";
                                        mac4d="";
                                        kk1++;
                                        ms=0;
                                    }
                                }
                                break;
                        // A number after that colon; the entry is written as name, the state-3
                        // number as chapter, and this number.
                        case 4: if (qq1.charAt(jj)>='0' && qq1.charAt(jj)<='9') {
                                    mac4d=mac4d+qq1.substring(jj,jj+1);
                                    jj++;
                                    ms=4;
                                }
                                else {
                                    if (mac4d.equals("")==false) {
                                        aa1a[kk1][0]=mac4;                                                        
                                        aa1a[kk1][1]=mac4c;
                                        aa1a[kk1][2]=mac4d;
                                    }                                                                        
                                    if (qq1.charAt(jj)==' ')
                                        jj++;
                                    else if (qq1.charAt(jj)==';') {
                                        jj++;
                                        mac4="";
                                        mac4a="";
                                        mac4b="";
                                        mac4c="";
                                        mac4d="";
                                        ms=0;
                                        kk1++;
                                    }
                                    else if (qq1.charAt(jj)==',' || qq1.charAt(jj)=='-') {
                                        jj++;
                                        mac4d="";
                                        ms=4;
                                        kk1++;
                                    }                                    
                                    else if (qq1.charAt(jj)==' ' || qq1.charAt(jj)=='\t' || (qq1.charAt(jj)>='0' && qq1.charAt(jj)<='9')) {
                                        kk1++;
                                        ms=0;
                                    }
                                    else {
                                        mac4="";
                                        mac4a="";
                                        mac4b="";
                                        mac4c="";
                                        mac4d="";
                                        kk1++;
                                        ms=0;
                                    }
                                }
                                break;
                        default: jj++;
                                 break;
                    }
                }
                // Flushes an entry cut off by the end of the input into row kk1, so the later,
                // more specific form wins. kk1 is not advanced, so the flushed row is not counted
                // by the loop below; "Abc 3:15" alone parses but navigates nowhere.
                if (mac4b.equals("")==false) {
                    aa1a[kk1][0]=mac4;
                    aa1a[kk1][1]=mac4a;
                    aa1a[kk1][2]=mac4b;}                                                                        
                if (mac4c.equals("")==false) {
                    aa1a[kk1][0]=mac4;
                    aa1a[kk1][1]=mac4a;
                    aa1a[kk1][2]=mac4c;}                 
                // Example: "Abc 3:15-4:2" leaves mac4c "4" and mac4d "2", so row 1, first written
                // as Abc/3/4, ends as Abc/4/2.
                if (mac4d.equals("")==false) {
                    aa1a[kk1][0]=mac4;
                    aa1a[kk1][1]=mac4c;
                    aa1a[kk1][2]=mac4d;}       
	} catch (Exception e) {
		e.printStackTrace();
		System.err.println("error: " + e.toString());
	}
        // Runs kk1 times, and each pass looks up row 0's name and chapter, so repeated passes
        // reselect the same place; the other rows only reach the log.
        for (int i=0;i<kk1;i++) {
            System.out.println("i="+i+"<kp>>"+aa1a[0][0]+"/"+aa1a[0][1]+"/"+aa1a[0][2]);
            System.out.println("i="+i+"<kp>>"+aa1a[1][0]+"/"+aa1a[1][1]+"/"+aa1a[1][2]);
            System.out.println("i="+i+"<kp>>"+aa1a[2][0]+"/"+aa1a[2][1]+"/"+aa1a[2][2]);
            System.out.println("i="+i+"<kp>>"+aa1a[3][0]+"/"+aa1a[3][1]+"/"+aa1a[3][2]);
            System.out.println("i="+i+"<kp>>"+aa1a[4][0]+"/"+aa1a[4][1]+"/"+aa1a[4][2]);
            System.out.println("i="+i+"<kp>>"+aa1a[5][0]+"/"+aa1a[5][1]+"/"+aa1a[5][2]);
            // Same lookup as getGoChapter: an unknown name keeps the current book, and a
            // non-numeric bookNo or chapter returns.
            ChapData mm1=mhfd2.get(aa1a[0][0]);
            try {
                if (mm1!=null) {
                    m_cbbook1.setSelectedIndex(Integer.parseInt(mm1.bookNo)-1);
                    m_bookno=Integer.parseInt(mm1.bookNo)-1;
                }
            } catch (NumberFormatException e) {
                return;
            }	
            try {
                m_cbchapter1.setSelectedItem(Integer.toString(Integer.parseInt(aa1a[0][1])));
                m_chapterno=m_cbchapter1.getSelectedIndex();
                // The reference text and rendering order follow getGoChapter: gotoChapter fills
                // m_text2, then getGoToText5 renders it into m_htext5.
                String chapterRef=m_book[m_bookno][1];
                chapterRef=chapterRef+" "+m_cbchapter1.getSelectedItem()+":";
                m_text2.setText("");
                String kpp1=txtss1.getText();
                gotoChapter(m_text2,m_bookno,chapterRef);
                getGoToText5(m_text2,kpp1);
                m_htext5.setCaretPosition(0);
            } catch (NumberFormatException e) {
                return;
            }
        }	
    }

    /**
     * Rebuilds htext5's plain text as an HTML table in m_htext780, parses that into a new
     * MutableHTMLDocument shown in m_htext5, then clears htext5. kp goes unchanged to doSearch3
     * with every row.
     */
    public void getGoToText5(JTextPane htext5, String kp){
        StringReader reader = null;
        String plain=null;
        String ch="";
        String rowHtml="";
        // Attributes given to append8 for the opening and closing table markup: black, not bold,
        // msize points.
        SimpleAttributeSet as = new SimpleAttributeSet();
        StyleConstants.setForeground(as,Color.black);
        StyleConstants.setBold(as,false);
        StyleConstants.setFontSize(as,msize);
        try {
            // m_htext780 is editable only while the source is assembled, and is locked again
            // afterwards.
            m_htext780.setEditable(true);
            m_htext780.setText("");
            // The opening markup already starts the first row and its left cell, so the first
            // line's characters need no row prefix.
            append8(m_htext780,"<html><body><table border = 0><tr><td width=25% valign=top>",as);
            plain=htext5.getText();
            // Each '.' is kept and closes the 25% cell, opening a 75% one; each newline closes the
            // row and hands it to doSearch3. E.g. "1. abc\n" becomes "1.</td><td width = 75%
            // valign=top> abc</td></tr>" plus a newline. Text after the last newline is never
            // written.
            for (int jj=0;jj<plain.length();jj++) {
                ch=plain.substring(jj,jj+1);
                if (ch.charAt(0)=='.') {
                    rowHtml=rowHtml+ch+"</td><td width = 75% valign=top>";}
                else if (ch.charAt(0)=='\n') {
			String row=rowHtml+"</td></tr>"+"\n";
			doSearch3(m_htext780, row,kp);
			// Every later row needs its own row and left-cell opening tags.
			rowHtml="<tr><td width=25% valign=top>";}
		else
			rowHtml=rowHtml+ch;
                }
	} catch (Exception ex) {
		ex.printStackTrace();
		System.err.println("error: " + ex.toString());
	}
        // The closing tags are appended even if the loop stopped part way, since the catch above
        // only logs.
        append8(m_htext780,"</table></body></html>",as);
        m_htext780.setEditable(false);
        m_htext5.setEditable(true);
        m_htext5.setText("");
        try {
            reader=new StringReader(m_htext780.getText());
            // A new kit and document are made on every call, and m_context is pointed at this
            // document's style sheet.
            m_kit5=new CustomHTMLEditorKit();
            m_hdoc5=(MutableHTMLDocument)m_kit5.createDocument();
            m_htext5.setEditorKit(m_kit5);
            // While the new document is filled, the pane shows an empty HTMLDocument; m_hdoc5 is
            // installed only after read has finished.
            m_htext5.setDocument(new HTMLDocument());
            m_context=m_hdoc5.getStyleSheet();
            m_kit5.read(reader,m_hdoc5,0);
            reader.close();
            m_htext5.setDocument(m_hdoc5);
            m_htext5.setEditable(false);
            // Empties the source pane; callers pass m_text2, so it is ready for the next
            // gotoChapter.
            htext5.setText("");
            // Applies msize to the whole text through setAttributeSet2, making the pane editable
            // only for that step; a size of 0 keeps the parsed sizes.
            if (msize!=0) {
                m_htext5.setEditable(true);
                SimpleAttributeSet attr=new SimpleAttributeSet();
                StyleConstants.setFontSize(attr,msize);
                setAttributeSet2(m_htext5,attr);
                m_htext5.setEditable(false);
            }
            m_htext5.setCaretPosition(0);
        }
        catch (Exception ex) {
            showError(ex,"Error: "+ex);
            System.exit(0);
        }
    }

    /**
     * Same table conversion as getGoToText5, but the result goes into m_htext2: it reuses m_kit2,
     * leaves htext2's text in place and resizes with setAttributeSet1.
     */
    public void getGoToText2(JTextPane htext2, String kp){
        StringReader reader = null;
        String plain=null;
        String ch="";
        String rowHtml="";
        SimpleAttributeSet as = new SimpleAttributeSet();
        StyleConstants.setForeground(as,Color.black);
        StyleConstants.setBold(as,false);
        StyleConstants.setFontSize(as,msize);
        try {
            m_htext780.setEditable(true);
            m_htext780.setText("");
            append8(m_htext780,"<html><body><table border = 0><tr><td width=25% valign=top>",as);
            plain=htext2.getText();
            for (int jj=0;jj<plain.length();jj++) {
                ch=plain.substring(jj,jj+1);
                if (ch.charAt(0)=='.') {
                    rowHtml=rowHtml+ch+"</td><td width = 75% valign=top>";}
                else if (ch.charAt(0)=='\n') {
			String row=rowHtml+"</td></tr>"+"\n";
			doSearch3(m_htext780, row,kp);
			rowHtml="<tr><td width=25% valign=top>";}
		else
			rowHtml=rowHtml+ch;
                }
	} catch (Exception ex) {
		ex.printStackTrace();
		System.err.println("error: " + ex.toString());
	}

        append8(m_htext780,"</table></body></html>",as);
        m_htext780.setEditable(false);
        m_htext2.setEditable(true);
        m_htext2.setText("");
        try {
            reader=new StringReader(m_htext780.getText());
            // m_kit2 must be non-null here; each call still makes a new document from it.
            m_hdoc2=(MutableHTMLDocument)m_kit2.createDocument();
            m_htext2.setDocument(new HTMLDocument());
            m_kit2.read(reader,m_hdoc2,0);
            m_htext2.setDocument(m_hdoc2);
            reader.close();
            m_htext2.setEditable(false);
            if (msize!=0) {
                m_htext2.setEditable(true);
                SimpleAttributeSet attr=new SimpleAttributeSet();
                StyleConstants.setFontSize(attr,msize);
                setAttributeSet1(m_htext2,attr);
                m_htext2.setEditable(false);
            }
            m_htext2.setCaretPosition(0);
        }
        catch (Exception ex) {
            showError(ex,"Error: "+ex);
            System.exit(0);
        }
    }

    /**
     * Merges attr into the element's own attribute set in place, after casting that set to
     * MutableAttributeSet, without going through the document's attribute-change methods. A null
     * element or null attributes make it a no-op.
     */
    public void addAttributes(Element e, AttributeSet attr){
		if (e != null && attr != null) {
	    	MutableAttributeSet a = (MutableAttributeSet)e.getAttributes();
	    	try {
	        	a.addAttributes(attr);
	    	} finally{}
		}
    }

    /**
     * Reports whether ch is one of tseparators; getGoChapter uses it to split the reference line.
     */
    public boolean isSeparator(char ch) {
        for (int i = 0; i < tseparators.length; i++) {
            //checks if the character is a separator
            if (ch == tseparators[i]) {
                return(true);
            }
        }
        return(false);
    } 

    /**
     * Reports whether ch is a decimal digit, the same test as checking that ch lies between '0'
     * and '9'.
     */
    public boolean isSeparator9(char ch) {
        for (int i = 0; i < tseparators9.length; i++) {
            if (ch==tseparators9[i]) {
                return(true);}
        }
        return(false);
    }

   /**
    * ibook0 indexes filelist2. Example with mB, mU and mH plus mB1, mU1 and mH1 selected and
    * searchstr "b": the group "思高 a", "吳譯 b", "和合 c" first buffers "思高 a". The hit on "吳譯 b"
    * writes the buffer and then the line with "b" in red, and sets bh, so "和合 c" is written
    * straight away. A group with no hit is never written.
    */
   public void gotoChapter(JTextPane html, int ibook0,  String searchstr) {
     int ibook;
     SimpleAttributeSet black, black1;
     black1 = new SimpleAttributeSet();
     StyleConstants.setForeground(black1, Color.black);
     StyleConstants.setBold( black1, false );
     StyleConstants.setFontSize(black1, msize ); 

     black = new SimpleAttributeSet();
     StyleConstants.setForeground(black, Color.black);
     StyleConstants.setBold( black, false );
     StyleConstants.setFontSize(black, msize ); 

     ibook=ibook0;
      
         try {
         System.out.println("/"+ibook+"/"+filelist2[ibook]);

         // The name resolves against Ebd1010's package. A bad ibook or a missing resource raises
         // an unchecked exception, and the handler around this block takes only IOException.
         URL url2 = Ebd1010.class.getResource("bibleall5/"+(filelist2[ibook].toUpperCase()));
         DataInputStream fileIn3 = new DataInputStream(url2.openStream());
         InputStreamReader inR = new InputStreamReader(fileIn3, "big5");
         BufferedReader in3 = new BufferedReader(inR);
         String  inLine0;
         boolean b0 = false;
         boolean bh=false;
         System.out.println(">"+filelist2[ibook]);
         System.out.println(">"+msize);
         System.out.println(">"+searchstr);

         try {
         while ( ! b0) {
         try {
           inLine0 = in3.readLine();
           if ( inLine0 == null ) { 
              b0 = true;
              continue ;
           }
           // Blank lines are skipped. Every other line must have at least two characters after
           // trimming, or substring throws and the handler at the end stops reading.
           if ( ! inLine0.trim().equals("") )   {
            // a new verse group starts with this version
            if (inLine0.trim().substring(0,2).equals("思高") )  {
                    // A new group drops whatever the previous group buffered but never wrote, and
                    // clears the hit flag.
                    bh        = false;
                    buff="";
                    buff1="";
              }
            // With mB1 off, 思高 lines are only buffered, even when bh is set; they reach the pane
            // only when a later line in the group flushes buff.
            if (inLine0.trim().substring(0,2).equals("思高") && mB.isSelected()) 
            {
             if (mB1.isSelected())  { 
              // On a hit, the earlier buffered lines go out first so the group keeps its order,
              // then the line is written with each occurrence highlighted.
              if (inLine0.indexOf(searchstr)!=-1) { 
                 append(html, buff, black1);
                 doSearch1(html,inLine0,searchstr);
                 buff="";
                 bh        = true;}
              else if ( bh )  {
                 append(html, buff, black1);
                 append(html, inLine0, black1);
                 append(html, "\n", black1);
                 buff="";}
              else  {buff=buff + inLine0+"\n";}
             }
             else   {buff=buff + inLine0+"\n";}
            }

            if (inLine0.trim().substring(0,2).equals("牧靈")  &&  mC.isSelected()) 
            { 
             if ( mC1.isSelected() )  { 
               if (inLine0.indexOf(searchstr)!=-1) { 
                 append(html, buff, black1);
                 doSearch1(html,inLine0,searchstr);
                 buff="";
                 bh       = true;}
               else if ( bh )   {
                 append(html, buff, black1);
                 append(html, inLine0, black1);
                 append(html, "\n", black1);
                 buff="";}
               else {buff=buff + inLine0+"\n";
                }
             }
             else if ( bh )   {
                 append(html, buff, black1);
                 append(html, inLine0, black1);
                 append(html, "\n", black1);
                 buff="";}
              else {
               buff=buff + inLine0+"\n";
                }
            }
 
            if (inLine0.trim().substring(0,2).equals("吳譯") && mU.isSelected()) 
            { 
           if ( mU1.isSelected() )  { 
             if (inLine0.indexOf(searchstr)!=-1) { 
                 append(html, buff, black1);
                 doSearch1(html,inLine0,searchstr);
                 buff="";
                 bh        = true;}
             else if ( bh )  {
                 append(html, buff, black1);
                 append(html, inLine0, black1);
                 append(html, "\n", black1);
                 buff="";}
             else {buff=buff + inLine0+"\n";
                }
            }
            else if ( bh )  {
                 append(html, buff, black1);
                 append(html, inLine0, black1);
                 append(html, "\n", black1);
                 buff="";}
             else {
                 buff=buff + inLine0+"\n";
                }
            }

            // 新美 lines build up in buff1 rather than buff, so without a hit they are held back and
            // written just before the next 和合 line.
            if (inLine0.trim().substring(0,2).equals("新美") && mX.isSelected()) 
            { 
              if ( mX1.isSelected())  { 
                if (inLine0.indexOf(searchstr)!=-1) { 
                 append(html, buff, black1);
                 doSearch1(html,inLine0,searchstr);
                 buff="";
                 bh        = true;}
             else if ( bh)  {
                 append(html, buff, black1);
                 append(html, inLine0, black);
                 append(html, "\n", black);
                 buff=""; 
                 buff1="";}
             else {buff1=buff1 + inLine0+"\n";
                }
             }
            else if ( bh)  {
                 append(html, buff, black1);
                 append(html, inLine0, black);
                 append(html, "\n", black);
                 buff=""; 
                 buff1="";}
            else  {buff1=buff1 + inLine0+"\n";
                }
            }

            // Only this branch writes buff1, and it always writes it after buff, so held 新美 lines
            // appear below the other buffered lines.
            if (inLine0.trim().substring(0,2).equals("和合") && mH.isSelected()) 
            { 
                  if (mH1.isSelected())   {
                    if (inLine0.indexOf(searchstr)!=-1) { 
                       append(html, buff, black1);
                       append(html, buff1, black);
                       doSearch1(html,inLine0,searchstr);
                       buff=""; 
                       buff1=""; 
                       bh       = true;}
                    else if ( bh)  {
                      append(html, buff, black1);
                      append(html, buff1, black);
                      append(html, inLine0, black1);
                      append(html, "\n", black1);
                      buff="";
                      buff1="";} 
                    else { buff=buff + inLine0+"\n";
                      }
                 }
                 else if ( bh )  {
                      append(html, buff, black1);
                      append(html, buff1, black);
                      append(html, inLine0, black1);
                      append(html, "\n", black1);
                      buff="";
                      buff1="";} 
                 else {
                      // With mH1 off and no hit yet, reaching 和合 discards the whole group.
                      buff="";
                      buff1="";
                   }
             }
           }
         }
         catch( EOFException eof ) { 
            b0 = true; 
         }
         }
          }
          catch ( Exception e2 )  {
            System.out.println("|"+e2);
        }
          finally {
             fileIn3.close();
        }
  }
       catch ( IOException e ) {
             System.out.println("|"+e);
       }

    }

  /**
   * Only occurrences after the first character are coloured. Example with strline "abXcdX" and
   * "X": "ab" is written black and "X" red, leaving "cdX"; then "cd" black and "X" red, leaving
   * ""; indexOf returns -1, the empty rest is written and the loop ends, followed by a newline. A
   * hit at index 0, or an empty searchstr, makes the whole remaining text black.
   */
  public void doSearch1(JTextPane html, String strline, String searchstr) {
     int kp1;
     SimpleAttributeSet red, black;

     black = new SimpleAttributeSet();
     StyleConstants.setForeground(black, Color.black);
     StyleConstants.setBold( black, false );
     StyleConstants.setFontSize(black, msize ); 
     red = new SimpleAttributeSet();
     StyleConstants.setForeground(red, Color.red);
     StyleConstants.setBold( red, false );
     StyleConstants.setFontSize(red, msize ); 

     // print the line, highlighting each occurrence of the search string
     do {
       kp1=strline.indexOf(searchstr);
       kp = strline;
           if (kp1>0) {
              kp=strline.substring(0,kp1);
              if (kp!="") 
                append(html, kp, black);
              append(html, searchstr, red);
              kp=strline.substring(kp1+searchstr.length());
          }
           else  {
              append(html, kp, black);
           }
           strline=kp;
     }
 
     while (kp1>0);
     append(html, "\n", black);
       
      }

  /**
   * Scans the line with the same loop as doSearch1, but each piece goes through the two-argument
   * append.
   */
  public void doSearch2(JTextPane html, String inLine0, String searchstr) {
     int kp1;
     SimpleAttributeSet red, black;

     red = new SimpleAttributeSet();
     StyleConstants.setForeground(red, Color.red);
     StyleConstants.setBold( red, false );
     StyleConstants.setFontSize(red, msize ); 

     black = new SimpleAttributeSet();
     StyleConstants.setForeground(black, Color.black);
     StyleConstants.setBold( black, false );
     StyleConstants.setFontSize(black, msize ); 

     do {
           kp1=inLine0.indexOf(searchstr);
           kp = inLine0;
           if (kp1>0) {
              kp=inLine0.substring(0,kp1);
              if (kp!="") 
                append(kp, black);
              append(searchstr, red);
              kp=inLine0.substring(kp1+searchstr.length());
           }
           else  {
             append(kp, black);
           }
           inLine0=kp;
     }
     while (kp1>0);
     append("\n", black);
   }

  /**
   * Makes the frame visible and repaints it.
   */
  public void copy() {
      setVisible(true);
      repaint();
     } 

  /**
   * Writes to m_htext780 through append8, with each hit sent as markup text, for example "aXb"
   * with "X" gives "a", then <font color=#FF0000>X</Font>, then "b".
   */
  public void doSearch3(JTextPane html, String inLine0, String searchstr) {
     int kp1;
     SimpleAttributeSet red, black;
     red = new SimpleAttributeSet();
     StyleConstants.setForeground(red, Color.red);
     StyleConstants.setBold( red, false );
     StyleConstants.setFontSize(red, msize ); 

     black = new SimpleAttributeSet();
     StyleConstants.setForeground(black, Color.black);
     StyleConstants.setBold( black, false );
     StyleConstants.setFontSize(black, msize ); 

     do {
           kp1=inLine0.indexOf(searchstr);
           kp = inLine0;
           if (kp1>0) {
             kp=inLine0.substring(0,kp1);
             if (kp!="") 
                append8(m_htext780,kp, black);
             String strs = "<font color=#FF0000>" + searchstr + "</Font>";
             append8(m_htext780,strs, red);
             kp=inLine0.substring(kp1+searchstr.length());
           }
           else  {
             append8(m_htext780,kp, black);
           }
           inLine0=kp;
     }
     while (kp1>0);
     append8(m_htext780,"\n", black);
   }

   public void printData() {

   }

  /**
   * Printable callback: the printing system calls it with increasing pageIndex until it returns
   * NO_SUCH_PAGE.
   */
  public int print(Graphics g, PageFormat pf, int pageIndex)
      throws PrinterException {
    // Moves the origin to the printable area and clips to it, so the view draws from 0,0 within
    // the page margins.
    g.translate((int) pf.getImageableX(), (int) pf.getImageableY());
    int wPage = (int) pf.getImageableWidth();
    int hPage = (int) pf.getImageableHeight();
    g.setClip(0, 0, wPage, hPage);
    // Built from m_htextp's root view and the root element of m_docp, sized to the imageable width
    // and height of the first page format.
    if (m_printView == null) {
      BasicTextUI btui = (BasicTextUI) m_htextp.getUI();
      View root = btui.getRootView(m_htextp);
      m_printView = new PrintView(m_docp.getDefaultRootElement(), root, wPage, hPage);
    }
    // A false result means pageIndex is past the content, which ends the job and clears the cached
    // view.
    boolean bContinue = m_printView.paintPage(g, hPage, pageIndex);
    System.gc();
    if (bContinue)
      return PAGE_EXISTS;
    else {
      m_printView = null;
      return NO_SUCH_PAGE;
    }
  }

  /**
   * Required by PopupMenuListener; no action on these events.
   */
  public void  popupMenuCanceled(PopupMenuEvent event) {
  }

  public void popupMenuWillBecomeInvisible(PopupMenuEvent event) {
  }
  public void popupMenuWillBecomeVisible(PopupMenuEvent event) {
  }

  /**
   * Coordinates come from the event, so the menu opens at the click point relative to the
   * component that was clicked.
   */
  public void processPopupTrigger(MouseEvent mouseEvent) {
         System.out.println("mouseTRigger");
         Point point = mouseEvent.getPoint();
         elementPopup.show((Component)mouseEvent.getSource(), point.x, point.y);
  }

     /**
      * The popup test is made on press, release and click because platforms differ in which mouse
      * event reports the popup trigger.
      */
     public void mousePressed(MouseEvent e)
     {
         System.out.println("mousePress="+e.isPopupTrigger());
         if (e.isPopupTrigger()){
            processPopupTrigger(e);
         }
     }

     /**
      * A double click on a selected table row opens a page. For model selection "1" the value is
      * padded to four digits ("12" becomes "000012", then "0012", giving "Dict2A/d0012"), and
      * longer values keep only their last four digits. For selection "2" three digits are kept
      * ("TEXTS/T012").
      */
     public void mouseClicked(MouseEvent e) {  
       String s2 ;
         if (e.isPopupTrigger()){
            processPopupTrigger(e);
         }

      if (e.getSource() == m_table) {
        if (e.getClickCount() == 2) {
          if (m_table.getSelectedRow() >=0 ){
            m_vSel7 = m_mode1.getvSel();
            if (m_mode1.getvSel().equals("1"))  {
              s2 = "0000" + m_mode1.getvSel3().trim();
              s2 = s2.substring(s2.length()-4);
              System.out.println("1s2"+s2 );
              actionGo("Dict2A/d" + s2);
              // Needs jtp to have at least eight tabs.
              jtp.setSelectedIndex(7);
             }
             if (m_mode1.getvSel().equals("2"))  {
              s2 = "0000" + m_mode1.getvSel3().trim();
              s2 = s2.substring(s2.length()-3);
              System.out.println("2s2"+s2 );
              actionGo("TEXTS/T" + s2);
              jtp.setSelectedIndex(7);
             }
          }
        }
      }
     }
     
     public void mouseEntered( MouseEvent e){
     } 

     public void mouseExited( MouseEvent e){
     } 
     public void mouseReleased(MouseEvent e)  
     {  
         System.out.println("mouseReess="+e.isPopupTrigger());
         if (e.isPopupTrigger()){
            processPopupTrigger(e);
         }
     }

  public void mouseDragged(MouseEvent e) {
  }

   /**
    * dralink is empty, so path plus ".htm" resolves against Ebd1010's package. A missing resource
    * gives a null URL, and the NullPointerException from openStream lands in the general handler
    * at the end.
    */
   private void actionGo(String path) {

      try {
      String dralink="";

        System.out.println("|"+dralink+"|" );
      URL url2 = Ebd1010.class.getResource(dralink + path+".htm");
        System.out.println("2|"+dralink+"|" );
      m_editor =m_htext7;
      m_kit7 = new CustomHTMLEditorKit();
      m_editor.setEditorKit(m_kit7);
          
      m_editor.setEditorKit(m_kit7);
      m_hdoc7 = (MutableHTMLDocument)m_kit7.createDocument();
      m_context  = m_hdoc7.getStyleSheet();

           fileIn = new DataInputStream(url2.openStream());
          m_hdoc7 = (MutableHTMLDocument)m_kit7.createDocument();
          // The pane holds an empty HTMLDocument while m_hdoc7 is filled, and gets the filled
          // document only after read returns.
          m_htext7.setDocument(new HTMLDocument());
          m_kit7.read(fileIn, m_hdoc7, 0);
          m_htext7.setDocument(m_hdoc7);
          fileIn.close();

      // font size
      if (msize !=0)
      {
           m_htext7.setEditable(true);
           SimpleAttributeSet newAttr=  new SimpleAttributeSet();
           StyleConstants.setFontSize(newAttr, msize );
           setAttributeSet3( m_htext7 , newAttr);
           m_htext7.setEditable(false);
      }  
    // Puts the caret at the start of the new page.
    m_htext7.setCaretPosition(0);
      }
      catch(IOException e)  
      {e.printStackTrace(); System.out.println("Can not open>"+e);
      }  
      catch(Exception e) 
      {  e.printStackTrace(); System.out.println("Error: " + e);
        } 
        
   } 

   /**
    * Builds "./Dict/d" + path + ".htm", so path "0012" gives "./Dict/d0012.htm". The kit and a
    * fresh document are installed on m_editor, while the page read from the resource goes into
    * m_htext7.
    */
   private void action4Go(String path) {

      try {
      String dralink1="";
        dralink1="./Dict/d"+path+".htm";

        System.out.println("|"+dralink1+"|" );
      URL url2 = Ebd1010.class.getResource(dralink1);
        System.out.println("2|"+dralink1+"|" );
      m_kit7 = new CustomHTMLEditorKit();
      m_editor.setEditorKit(m_kit7);
          
      m_hdoc7 = (MutableHTMLDocument)m_kit7.createDocument();
      m_context  = m_hdoc7.getStyleSheet();
      m_editor.setDocument(m_hdoc7);

           fileIn = new DataInputStream(url2.openStream());
          m_hdoc7 = (MutableHTMLDocument)m_kit7.createDocument();
          m_htext7.setDocument(new HTMLDocument());
          m_kit7.read(fileIn, m_hdoc7, 0);
          m_htext7.setDocument(m_hdoc7);
          fileIn.close();

      if (msize !=0)
      {
           m_htext7.setEditable(true);
           SimpleAttributeSet newAttr=  new SimpleAttributeSet();
           StyleConstants.setFontSize(newAttr, msize );
           setAttributeSet3( m_htext7 , newAttr);
           m_htext7.setEditable(false);
      }  
    m_htext7.setCaretPosition(0);
      }
      catch(IOException e)  
      {e.printStackTrace(); System.out.println("Can not open>"+e);
      }  
      catch(Exception e) 
      {  e.printStackTrace(); System.out.println("Error: " + e);
        } 
        
   } 

   /**
    * Empties the table model's rows and fields, the selection vector and both query fields, then
    * sets the frame to 500 by 450 at 10,10.
    */
   public void showQuery() {
        m_mode1.rowField.clear();
        m_mode1.rowData.clear();
        selActno.clear();
        m_txtss3.setText("");
        m_txtss4.setText("");
        setBounds(10,10,500,450);
   }

   /**
    * Same reset as showQuery, followed by m_mode1.loading(1) before the bounds are set.
    */
   public void showQuery2() {
        m_mode1.rowField.clear();
        m_mode1.rowData.clear();
        selActno.clear();
        m_txtss3.setText("");
        m_txtss4.setText("");
        m_mode1.loading(1);
        setBounds(10,10,500,450);
   }

   
   public void doEnter() {
        m_mode1.loading(1);
   }

   public int getsel() {
        return selint;
   }

  /**
   * Returns the selActno vector itself, which showQuery and showQuery2 clear.
   */
  public Vector getResultValue() {
    return selActno;
  }

  public boolean getResult() {
    return result;
  }

   /**
    * Orders row vectors by one column, and the cell type in the first argument picks text or
    * numeric comparison.
    */
   class StockComparator implements Comparator<Vector>
   {
      protected int m_sortCol;
      protected boolean m_sortAsc;
      public StockComparator(int sortCol, boolean sortAsc)
      {
         m_sortCol = sortCol;
         m_sortAsc = sortAsc;
      }

      public int compare(Vector s1, Vector s2)
      {
         if(!(s1 instanceof Vector) || !(s2 instanceof Vector))
            return 0;
         int result = 0;
         // String cells use lexical compareTo. Any other cell is turned into text and parsed as a
         // Double, so Integer 3 and 12 compare as 3.0 < 12.0 and not as text.
         if (s1.get(m_sortCol) instanceof String)
         {
            result = ((String)s1.get(m_sortCol)).compareTo((String)s2.get(m_sortCol));
         }
         else
         {
            Double d1 = Double.valueOf(String.valueOf(s1.get(m_sortCol)));
            Double d2 = Double.valueOf(String.valueOf(s2.get(m_sortCol)));
            if(d1<d2)
            {
               result = -1;
            }
            else if(d1>d2)
            {
               result = 1;
            }
            else 
            {
                result = 0;
            }
         }

         // Descending order simply negates the ascending result.
         if (!m_sortAsc)
            result = -result;
         return result;
      }

      /**
       * Two comparators are equal when they sort by the same column in the same direction.
       */
      public boolean equals(Object o)
      {
         if (o instanceof StockComparator)
         {
            StockComparator compObj = (StockComparator)o;
            return compObj.m_sortCol==m_sortCol &&
               compObj.m_sortAsc==m_sortAsc;
         }
         return false;
      }
   }

      class DefaultTableModel2 extends AbstractTableModel
      {
         Vector rowField;
         /**
          * One Vector per result row, with cells in frs1 field order. getValueAt reads straight
          * from here, so that order must match columnNames.
          */
         Vector<Vector> rowData;

          private String[] columnNames =
                 {"書","序","條文","筆劃","中文","英文"};

         /**
          * Sort state that ColumnListener toggles and sortData uses.
          */
         public int m_sortCol = 0;
         public boolean m_sortAsc = true;

         public DefaultTableModel2() {
            super();
            rowField = new Vector();
            rowData = new Vector();
         }

          /**
           * The column class is taken from row 0, so it reflects the first row's cell types.
           */
          public Class getColumnClass(int c) {
                return getValueAt(0, c).getClass();
          }

          public int getColumnCount() {
             return columnNames.length;
          }

          public String getColumnName(int column) {
             return columnNames[column];
          }

          public int getRowCount() {
             return rowData.size();
          }

          public Object getValueAt(int row, int column) {
            Vector vx=rowData.get(row);
            return vx.get(column);
          }

          /**
           * Re-runs the query and then tells listeners that all the data changed.
           */
          public void loading(int sint1){
              sortorder(sint1);
              fireTableDataChanged();
          }

          /**
           * Returns column 0 of the selected row as text; OK and the double click compare it with
           * "1" and "2".
           */
          public String getvSel(){
            String ss="";
            Vector vx=rowData.get(m_table.getSelectedRow());
            ss=vx.get(0).toString();
            return ss;
          }
          public String getvSel2(){
            String ss="";
            Vector vx=rowData.get(m_table.getSelectedRow());
            ss=vx.get(1).toString();
            return ss;
          }
          public String getvSel3(){
            String ss="";
            Vector vx=rowData.get(m_table.getSelectedRow());
            ss=vx.get(2).toString();
            return ss;
          }

          public boolean isCellEditable(int row, int column) {
                  return false;
          }

          /**
           * Rebuilds rowData from a fresh query, built from the current search fields and book
           * menu items.
           */
          public void sortorder(int sint2)
          {
                selint=1;
               String s1 = "";
               try {
                   // The English text is upper-cased to match upper(enname), which makes that
                   // match case-insensitive; the Chinese text is used as typed.
                   String enText=m_txtss4.getText().toUpperCase().trim();
                s1 = "select bokno, idxno,idxno1, chnum, chname, enname from idxf ";
               s1 = s1 + " where chname like ? ";
               s1 = s1 + " and upper(enname) like ?";
                // With both items selected, bokno may be 1 or 2; with neither selected, no bokno
                // condition is added and every book matches.
                if( mB2.isSelected() && !mC2.isSelected())
                   s1+=" and  bokno = 1";
                if( !mB2.isSelected() && mC2.isSelected())
                   s1+=" and  bokno = 2";
                if( mB2.isSelected() && mC2.isSelected())
                   s1+=" and ( bokno = 1 or bokno = 2)";
                s1 = s1 + " order by bokno,idxno";
   
                // search texts are bound as parameters, not pasted into the SQL; the previous
                // query's statement, and with it its result set, is closed first
                if (stmt != null) stmt.close();
                PreparedStatement pstmt = con.prepareStatement(s1);
                // Each search text is wrapped in % so that it matches anywhere inside the column.
                pstmt.setString(1, "%" + m_txtss3.getText().trim() + "%");
                pstmt.setString(2, "%" + enText + "%");
                // The prepared statement is also kept in stmt.
                stmt = pstmt;
                rs = pstmt.executeQuery();
               }
               catch (Exception e) {
                  // Any failure while preparing or running the query prints the SQL, is shown in a
                  // warning, and leaves the table's rows as they were.
                  System.out.println("|j"+s1+"|"+e.getMessage());
                  showError(e, "Error: "+e);
                  return;
               }
               System.out.println("=>"+s1);
            // Old rows are dropped before the new result is copied, and updateUI makes the table
            // read the model again.
            rowData.clear();
            moveSqlToVector(rs,frs1,rowData);
            m_table.updateUI();
          }
       /**
        * Copies every result row into dv2 as a Vector. Fields are read by name in frs1 order and
        * converted by type code, and rs is closed at the end.
        */
       public void moveSqlToVector(ResultSet rs,FRecordSet frs1,Vector dv2)
       {
          Ffield ff;
          Vector dv=new Vector();
          int ii,sytp,sint=0;
          String sx;
          double dx;
          // Stays true only if the loop never sees a row.
          mnodata=true;
          try {
         while (rs.next())
         {   
            mnodata=false;
            // dv is reused for every row and a clone of it is added, so each stored row is its own
            // Vector.
            dv.clear();
            for (Iterator p = frs1.getData().iterator(); p.hasNext();) {
                   ff=(Ffield)(p.next());
                   sytp=ff.getFieldType();
                   // Type 1 reads an int and type 3 a double, with SQL NULL turned into 0 or 0.0.
                   if(sytp==1){
                      ii=rs.getInt(ff.getFieldNa());
                      if (rs.wasNull()) {ii=0;}
                      dv.add(new Integer(ii));
                   }
                   else if(sytp==3){
                      dx=rs.getDouble(ff.getFieldNa());
                      if (rs.wasNull()) {dx=0.0;}
                      dv.add(new Double(dx));
                   }
                   else if(sytp==4){
                      // Type 4 parses the text as an int and subtracts 19110000, so 19110042
                      // becomes "42"; NULL, or text that is not an integer, gives an empty string.
                      sx=rs.getString(ff.getFieldNa());
                      if (rs.wasNull()) {sx="";}
                      else{
                         try{
                          sint=Integer.parseInt(sx);
                          sx=Integer.toString(sint-19110000);
                         }
                         catch (Exception e) {
                            System.out.println("|b"+ff.getText()+"|"+e.getMessage());
                            sx="";
                         }
                      }
                      dv.add(sx);
                   }
                   else
                   {
                      // Every other type is stored as text, with NULL turned into an empty string.
                      sx=rs.getString(ff.getFieldNa());
                      if (rs.wasNull()) {sx="";}
                      dv.add(sx);
                   }
               }
            dv2.add(dv.clone());
          }
          rs.close();
       }
       catch (Exception e) {
            // Errors are only printed, and rows already added to dv2 stay there.
            System.out.println("||"+e.getMessage());
       }
    }

        /**
         * Re-sorts the loaded rows in memory by m_sortCol and m_sortAsc without querying again.
         * Collections.sort is stable, so rows with equal keys keep their query order.
         */
        public void sortData()
        {
            java.util.Collections.sort(rowData 
               , new StockComparator(m_sortCol, m_sortAsc));
        }
   }

   /**
    * HTMLDocument with helpers to find an element by tag, read or set the title, and add
    * attributes to an element.
    */
   class MutableHTMLDocument extends HTMLDocument {
      public MutableHTMLDocument(StyleSheet styles){
         super(styles);
      }


      public Element getElementByTag(HTML.Tag tag){
         return getElementByTag(getDefaultRootElement(),tag);
      }

      /**
       * Depth-first search in pre-order: each child is tested before its own children, so the
       * first match in document order is returned. A null parent or tag gives null.
       */
      public Element getElementByTag(Element parent,HTML.Tag tag){
         if(parent==null || tag==null){
            return null;
         }
         for(int i=0;i<parent.getElementCount();i++){
            Element elem=parent.getElement(i);
            if(elem.getAttributes().getAttribute(StyleConstants.NameAttribute).equals(tag)){
               return elem;
            }
            elem=getElementByTag(elem,tag);
            if(elem!=null){
               return elem;
            }
         }
         return null;
      }

      public String getTitle(){
         return (String)getProperty(javax.swing.text.Document.TitleProperty);
      }

      /**
       * Writes the title into the property dictionary and stores the dictionary back.
       */
      public void setTitle(String title){
         Dictionary dict=getDocumentProperties();
         dict.put(javax.swing.text.Document.TitleProperty,title);
         setDocumentProperties(dict);
      }

      /**
       * Merges attr into the element's own attributes under the write lock, then fires a change
       * event over the whole length so views update. A null element or set does nothing.
       */
      public void addAttributes(Element e,AttributeSet attr){
         if(e==null || attr==null){
            return;
         }
         try{
            writeLock();
            MutableAttributeSet attr2=(MutableAttributeSet)e.getAttributes();
            attr2.addAttributes(attr);
            fireChangedUpdate(new DefaultDocumentEvent(0,getLength(),DocumentEvent.EventType.CHANGE));
         }
         finally{
            writeUnlock();
         }
      }
   }

   /**
    * Lays out an element's children vertically at a fixed width and height and paints them one
    * page at a time.
    */
   class PrintView extends BoxView {
      protected int m_firstOnPage = 0;
      protected int m_lastOnPage = 0;
      protected int m_pageIndex = 0;
      protected int m_pageTop = 0;
      protected int m_nextTop = 0;

      /**
       * The parent is set before layout so child views can reach their container, and layout then
       * fixes every child's offset and span.
       */
      public PrintView(Element elem, View v, int w, int h) {
         super(elem, Y_AXIS);
         setParent(v);
         setSize(w, h);
         layout(w, h);
      }

      /**
       * Pages must be asked for in rising order: a higher index starts after the last child
       * painted on the previous page, and repeating an index repaints the same page. Returns false
       * once no children remain. Example: with 40 px children and pageHeight 100, page 0 paints
       * children 0 and 1, because child 2 would end at 120; page 1 starts at child 2 with yMin 80.
       * A child taller than the page goes on over the next pages, each starting at the first line
       * that the previous page's bottom crossed.
       */
      public boolean paintPage(Graphics g, int pageHeight, int pageIndex) {
         if (pageIndex > m_pageIndex) {
            m_pageTop = m_nextTop;
            m_firstOnPage = m_lastOnPage + (m_nextTop > 0 ? 0 : 1);
            if (m_firstOnPage >= getViewCount())
               return false;
            m_pageIndex = pageIndex;
         }
         int yMin = m_pageTop > 0 ? m_pageTop : getOffset(Y_AXIS, m_firstOnPage);
         int yMax = yMin + pageHeight;
         m_nextTop = 0;

         Rectangle r = new Rectangle();
         for (int i = m_firstOnPage ; i < getViewCount(); i++) {
            r.x = getOffset(X_AXIS, i);
            r.y = getOffset(Y_AXIS, i);
            r.width = getSpan(X_AXIS, i);
            r.height = getSpan(Y_AXIS, i);

            // A child that would cross the bottom of the page is left for the next page, unless it
            // starts at the page's top: a child taller than a page is painted down to the top of
            // the first line that the bottom crosses, and that line starts the next page.
            if (r.y + r.height > yMax && r.y > yMin)
               break;
            m_lastOnPage = i;
            if (r.y + r.height > yMax) {
               m_nextTop = lineTop(getView(i), r, yMax);
               if (m_nextTop <= yMin)
                  m_nextTop = yMax; // a single line taller than the page is cut
               g.clipRect(0, 0, getWidth(), m_nextTop - yMin);
            }
            // Children are shifted up by yMin so the page's first child is drawn at the top.
            r.y -= yMin;
            paintChild(g, r, i);
         }
         return true;
      }

      // The top of the first line in v, laid out in a, that y crosses; y when none crosses it.
      int lineTop(View v, Rectangle a, int y) {
         if (v.getViewCount() == 0)
            return a.y;
         int top = y;
         for (int i = 0; i < v.getViewCount(); i++) {
            Rectangle c = v.getChildAllocation(i, a).getBounds();
            if (c.y < y && c.y + c.height > y)
               top = Math.min(top, lineTop(v.getView(i), c, y));
         }
         return top;
      }

   }

   class ColumnListener extends MouseAdapter
   {
      public void mouseClicked(MouseEvent e)
      {
         TableColumnModel colModel = m_table.getColumnModel();
         int columnModelIndex = colModel.getColumnIndexAtX(e.getX());
         int modelIndex = colModel.getColumn(columnModelIndex).getModelIndex();

         if (modelIndex < 0)
            return;
         // Clicking the current sort column flips its direction; clicking another column makes it
         // the sort key and keeps the current direction.
         if (m_mode1.m_sortCol==modelIndex)
            m_mode1.m_sortAsc = !m_mode1.m_sortAsc;
         else
            m_mode1.m_sortCol = modelIndex;

         m_table.getTableHeader().repaint();

   // Sort data vector here
            m_mode1.sortData();

   // Fire-off a TableChanged for our model
            m_table.tableChanged(new TableModelEvent(m_mode1));

   // Repaint
            m_table.repaint();
      }
   }

   /**
    * Turns a link target into a resource path. The last three characters become "htm", so "p3.xml"
    * becomes "p3.htm", and the folder comes from m_vSel7, the first value of the row whose page is
    * shown: Dict2A/ for "1" and TEXTS/ for "2". Any other value loads nothing; after a load, tab
    * 7 is selected.
    */
   public void gotoHyperlink(String link){
      String path="";
      String page="";
        if(m_vSel7.equals("1")){
        page=link.substring(0,link.length()-3)+"htm";
        path=path+"Dict2A/"+page;
        System.out.println(path);
        actionGo5(path);
      jtp.setSelectedIndex(7);
        }
      if(m_vSel7.equals("2")){
        page=link.substring(0,link.length()-3)+"htm";
        path=path+"TEXTS/"+page;
        System.out.println(path);
        actionGo5(path);
      jtp.setSelectedIndex(7);
      }
        }

   /**
    * Only activated links act. Frame links go to the pane's HTMLDocument so it can replace the
    * target frame; other links pass their raw href text from getDescription to gotoHyperlink.
    */
   @Override
   public void hyperlinkUpdate(HyperlinkEvent e) {
      if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED){
         if(e instanceof javax.swing.text.html.HTMLFrameHyperlinkEvent){
            HTMLFrameHyperlinkEvent evt=(HTMLFrameHyperlinkEvent)e;
            HTMLDocument doc=(HTMLDocument)m_htext7.getDocument();
            doc.processHTMLFrameHyperlinkEvent(evt);
         }
         else {
   System.out.println(">"+e.getURL());
            gotoHyperlink(e.getDescription());
         }
      }

   }
      /**
       * Loads a page from the classpath relative to Ebd1010's class, shows it in m_htext7 and
       * applies msize. A missing resource gives a null URL, which fails at openStream and is
       * reported by the generic catch.
       */
      private void actionGo5(String initfile){

         URL url;
      String sx0="";

         try{
            System.out.println("|"+sx0+"|");
        url=Ebd1010.class.getResource(sx0+initfile);
        System.out.println("2|"+sx0+"|");

   // A new kit and document are installed in m_editor first; the next createDocument call gives
   // m_htext7 a second, separate document.
   m_kit7=new CustomHTMLEditorKit();
   m_editor.setEditorKit(m_kit7);
   m_hdoc7=(MutableHTMLDocument)m_kit7.createDocument();
   m_context=m_hdoc7.getStyleSheet();

   m_editor.setDocument(m_hdoc7);

        fileIn=new DataInputStream(url.openStream());
        m_hdoc7=(MutableHTMLDocument)m_kit7.createDocument();

   // An empty placeholder is shown while the new document is read, and the filled document is set
   // only after read returns.
   m_htext7.setDocument(new javax.swing.text.html.HTMLDocument());
        m_kit7.read(fileIn, m_hdoc7, 0);
    m_htext7.setDocument(m_hdoc7);
        fileIn.close();

   // The pane is made editable only while setAttributeSet3 runs and is then locked again.
   if(msize!=0){
            m_htext7.setEditable(true);
      SimpleAttributeSet attrs2=new SimpleAttributeSet();
      StyleConstants.setFontSize(attrs2, msize);
      setAttributeSet3(m_htext7,attrs2);
            m_htext7.setEditable(false);
   }
        // Putting the caret at 0 shows the start of the new page.
        m_htext7.setCaretPosition(0);
      }
      catch(IOException e){
    e.printStackTrace();
         System.out.println("Can not open>"+e);

      }
      catch(Exception e){
         e.printStackTrace();

         System.out.println("Error: "+e);
      }
   }
	class MyTableModel extends AbstractTableModel {

		/**
		 * The first column holds the book title and the second the selection checkbox.
		 */
		private String[] columns = {  "書卷",  "選取" };
		private Object[][] data2 = { { new Boolean(true), new Boolean(false) }};
		private Object[][] data3 = {
		{ "創", new Boolean(true) } , 
		{ "出", new Boolean(true) } ,
		{ "肋", new Boolean(true) } , 
		{ "戶", new Boolean(true) } ,
		{ "申", new Boolean(true) } , 
		{ "蘇", new Boolean(true) } ,
		{ "民", new Boolean(true) } , 
		{ "盧", new Boolean(true) } ,
		{ "撒", new Boolean(true) } , 
		{ "撒", new Boolean(true) } ,
		{ "列", new Boolean(true) } , 
		{ "列", new Boolean(true) } ,
		{ "編", new Boolean(true) } , 
		{ "編", new Boolean(true) } ,
		{ "厄", new Boolean(true) } , 
		{ "厄", new Boolean(true) } ,
		{ "多", new Boolean(true) } , 
		{ "友", new Boolean(true) } ,
		{ "艾", new Boolean(true) } , 
		{ "加上", new Boolean(true) } ,
		{ "加下", new Boolean(true) } , 
		{ "約", new Boolean(true) } ,
		{ "詠", new Boolean(true) } , 
		{ "箴", new Boolean(true) } ,
		{ "訓", new Boolean(true) } , 
		{ "歌", new Boolean(true) } ,
		{ "智", new Boolean(true) } , 
		{ "德", new Boolean(true) } ,
		{ "依", new Boolean(true) } , 
		{ "耶", new Boolean(true) } ,
		{ "哀", new Boolean(true) } , 
		{ "巴", new Boolean(true) } ,
		{ "則", new Boolean(true) } , 
		{ "達", new Boolean(true) } ,
		{ "歐", new Boolean(true) } , 
		{ "岳", new Boolean(true) } ,
		{ "亞", new Boolean(true) } , 
		{ "北", new Boolean(true) } ,
		{ "納", new Boolean(true) } , 
		{ "米", new Boolean(true) } ,
		{ "鴻", new Boolean(true) } , 
		{ "哈", new Boolean(true) } ,
		{ "索", new Boolean(true) } , 
		{ "蓋", new Boolean(true) } ,
		{ "匝", new Boolean(true) } , 
		{ "拉", new Boolean(true) } ,
		{ "瑪", new Boolean(true) } , 
		{ "谷", new Boolean(true) } ,
		{ "路", new Boolean(true) } , 
		{ "若", new Boolean(true) } ,
		{ "宗", new Boolean(true) } , 
		{ "羅", new Boolean(true) } ,
		{ "格前", new Boolean(true) } , 
		{ "格後", new Boolean(true) } ,
		{ "迦", new Boolean(true) } , 
		{ "弗", new Boolean(true) } ,
		{ "斐", new Boolean(true) } , 
		{ "哥", new Boolean(true) } ,
		{ "得前", new Boolean(true) } , 
		{ "得後", new Boolean(true) } ,
		{ "弟前", new Boolean(true) } , 
		{ "弟後", new Boolean(true) } ,
		{ "鐵", new Boolean(true) } , 
		{ "費", new Boolean(true) } ,
		{ "希", new Boolean(true) } , 
		{ "雅", new Boolean(true) } ,
		{ "伯前", new Boolean(true) } , 
		{ "伯後", new Boolean(true) } ,
		{ "若一", new Boolean(true) } , 
		{ "若二", new Boolean(true) } ,
		{ "若三", new Boolean(true) } , 
		{ "猶", new Boolean(true) } ,
		{ "默", new Boolean(true) } 
		} ; 

		/**
		 * The rows the model serves: 73 numbered titles, each starting selected (true). The row
		 * count and all getters read only this array.
		 */
		private Object[][] data = {
		{ "1.創世紀", new Boolean(true) } , 
		{ "2.出谷紀", new Boolean(true) } ,
		{ "3.肋未紀", new Boolean(true) } , 
		{ "4.戶籍紀", new Boolean(true) } ,
		{ "5.申命紀", new Boolean(true) } , 
		{ "6.若蘇厄書", new Boolean(true) } ,
		{ "7.民長紀", new Boolean(true) } , 
		{ "8.盧德傳", new Boolean(true) } ,
		{ "9.撒慕爾紀上", new Boolean(true) } , 
		{ "10.撒慕爾紀下", new Boolean(true) } ,
		{ "11.列王紀上", new Boolean(true) } , 
		{ "12.列王紀下", new Boolean(true) } ,
		{ "13.編年紀上", new Boolean(true) } , 
		{ "14.編年紀下", new Boolean(true) } ,
		{ "15.厄斯德拉上", new Boolean(true) } , 
		{ "16.厄斯德拉下", new Boolean(true) } ,
		{ "17.多俾亞傳", new Boolean(true) } , 
		{ "18.友弟德傳", new Boolean(true) } ,
		{ "19.艾斯德爾", new Boolean(true) } , 
		{ "20.瑪加伯上", new Boolean(true) } ,
		{ "21.瑪加伯下", new Boolean(true) } , 
		{ "22.約伯傳", new Boolean(true) } ,
		{ "23.聖詠集", new Boolean(true) } , 
		{ "24.箴言", new Boolean(true) } ,
		{ "25.訓道篇", new Boolean(true) } , 
		{ "26.雅歌", new Boolean(true) } ,
		{ "27.智慧篇", new Boolean(true) } , 
		{ "28.德訓篇", new Boolean(true) } ,
		{ "29.依撒意亞", new Boolean(true) } , 
		{ "30.耶肋米亞", new Boolean(true) } ,
		{ "31.耶肋米亞哀歌", new Boolean(true) } , 
		{ "32.巴路克", new Boolean(true) } ,
		{ "33.厄則克耳", new Boolean(true) } , 
		{ "34.達尼爾", new Boolean(true) } ,
		{ "35.歐瑟亞", new Boolean(true) } , 
		{ "36.岳厄爾", new Boolean(true) } ,
		{ "37.亞毛斯", new Boolean(true) } , 
		{ "38.亞北底亞", new Boolean(true) } ,
		{ "39.約納", new Boolean(true) } , 
		{ "40.米該亞", new Boolean(true) } ,
		{ "41.納鴻", new Boolean(true) } , 
		{ "42.哈巴谷", new Boolean(true) } ,
		{ "43.索福尼亞", new Boolean(true) } , 
		{ "44.哈蓋", new Boolean(true) } ,
		{ "45.匝加利亞", new Boolean(true) } , 
		{ "46.瑪拉基亞", new Boolean(true) } ,
		{ "47.瑪竇福音", new Boolean(true) } , 
		{ "48.馬爾谷福音", new Boolean(true) } ,
		{ "49.路加福音", new Boolean(true) } , 
		{ "50.若望福音", new Boolean(true) } ,
		{ "51.宗徒大事錄", new Boolean(true) } , 
		{ "52.羅馬書", new Boolean(true) } ,
		{ "53.格林多前書", new Boolean(true) } , 
		{ "54.格林多後書", new Boolean(true) } ,
		{ "55.迦拉達書", new Boolean(true) } , 
		{ "56.厄弗所書", new Boolean(true) } ,
		{ "57.斐理伯書", new Boolean(true) } , 
		{ "58.哥羅森書", new Boolean(true) } ,
		{ "59.得撒洛尼前書", new Boolean(true) } , 
		{ "60.得撒洛尼後書", new Boolean(true) } ,
		{ "61.弟茂德前書", new Boolean(true) } , 
		{ "62.弟茂德後書", new Boolean(true) } ,
		{ "63.弟鐵書", new Boolean(true) } , 
		{ "64.費肋孟書", new Boolean(true) } ,
		{ "65.希伯來書", new Boolean(true) } , 
		{ "66.雅各伯書", new Boolean(true) } ,
		{ "67.伯多祿前書", new Boolean(true) } , 
		{ "68.伯多祿後書", new Boolean(true) } ,
		{ "69.若望一書", new Boolean(true) } , 
		{ "70.若望二書", new Boolean(true) } ,
		{ "71.若望三書", new Boolean(true) } , 
		{ "72.猶達書", new Boolean(true) } ,
		{ "73.默示錄", new Boolean(true) }
		};

		public int getColumnCount() {
			return columns.length;
		}

		public int getRowCount() {
			return data.length;
		}

		public String getColumnName(int column) {
			return columns[column];
		}

		public Object getValueAt(int row, int column) {
			return data[row][column];
		}

		public Class getColumnClass(int column) {
			// Column types come from row 0, giving String for titles and Boolean for flags, so the
			// table draws a checkbox in column 1. An empty data array would make this throw.
			return getValueAt(0, column).getClass();
		}

		public boolean isCellEditable(int row, int column) {
			// Only the flag column is editable; titles stay read-only.
			return (column > 0);
		}

		public void setValueAt(Object value, int row, int column) {
			// Text for this column is parsed to an Integer; unparsable text leaves the cell as it
			// was, yet the update event below still fires.
			if (column == 2) {
				try {
					data[row][column] = new Integer((String) value);
				} catch (NumberFormatException e) {
				}
			} else {
				// Other columns store the value as given, such as the Boolean from a checkbox edit
				// in column 1.
				data[row][column] = value;
			}

			// Tells listening views that the cell changed so they redraw it.
			fireTableCellUpdated(row, column);
		}

		/**
		 * Sets a row's flag directly and fires the same update event as an edit from the table.
		 */
		public void setBooleanAt(int row,Boolean value){
			data[row][1] = value ; 
			
			fireTableCellUpdated(row, 1);
		}	
		public void convBooleanAt(int row){
			// Flips the flag by comparing its text: "true" becomes false and any other value
			// becomes true, so row 0, which starts true, turns false on the first call.
			if(data[row][1].toString().equals("true"))
				data[row][1] = new Boolean( false ) ; 
			else
				data[row][1] = new Boolean( true ) ; 
			
			fireTableCellUpdated(row, 1);
		}
		/**
		 * Prints the flag and returns it as the text "true" or "false", not as a Boolean.
		 */
		public String isSet(int row){
			System.out.println(data[row][1]);
			return data[row][1].toString() ; 

		}



	}
	public void init() {

	}

	private void actionExit() {
		// Ends the whole JVM with status 0, not only this window.
		System.exit(0);
	}

	public void  loadpicture(  ) {
		// GridLayout positions and sizes every added button itself, so the setSize and setLocation
		// values below are replaced whenever the panel is laid out.
		pan1.setLayout(new GridLayout(my,mx));
		
		// Covers every index but the last, which is built after the loop.
		for (int i = 0; i < m_pices - 1; ++ i ) {
		// positions past the last book reuse the last book's data
		if(i>= 73){
			// Index 73 is the last entry used. Indices from 73 up repeat its label, tooltip and
			// colour.
			butt[i] = new JButton( m_book2[73].shortName );
			butt [ i ].setToolTipText( m_book2[73].fullName );
		       	butt [i].setForeground( m_book2[73].color ) ;
		}
		else{
		
			butt[i] = new JButton( m_book2[i].shortName  );
			butt [ i ].setToolTipText( m_book2[i].fullName );
		       	butt [i].setForeground( m_book2[i].color ) ;
		}
	
		       	butt [i].setFont(new Font("新細明體", Font.PLAIN, 16));
			butt [i].addActionListener( this );
			
			butt [i].setSize(tw, th);
			butt [i].addMouseListener(this);
			// With mx = 5, i = 12 gives column 2 and row 2, so the button is placed at x = 30 +
			// 2*tw, y = 90 + 2*th.
			int column = i % mx;
			int row = i / mx;

			butt [i].setLocation (   30     + tw * column ,   90  +  th * row);
			pan1.add(butt[i]);
		}
		// The final button also uses entry 73. Unlike the loop's buttons it gets no mouse listener
		// and no explicit location.
		int i = m_pices-1 ; 
		butt[i] = new JButton( m_book2[73].shortName  );
		butt [ i ].setFont( new Font("新細明體", Font.PLAIN, 16));
		butt [ i ].setToolTipText( m_book2[73].fullName );
	    butt [ i ].setForeground( m_book2[73].color ) ;
		butt [ i ].addActionListener( this );
		butt [ i ].setSize ( tw  , th );
		pan1.add( butt[i] ) ;
		
		butt [ i ].setToolTipText( m_book2[73].fullName );
	
		// Shows the frame only after every button has been added.
		setVisible(true);

	}

	/**
	 * A panel that draws its images straight onto the component, with image1 at the top-left
	 * corner.
	 */
	class ImgJPanel extends JPanel {
		private Image image1;
		private Image image2;
		public ImgJPanel(Image image1) {
			this.image1 = image1;

		}

		public ImgJPanel(Image image1, Image image2) {
			this.image1 = image1;
			this.image2 = image2;
		}

		public void paintComponent(Graphics g) {
			g.drawImage(image1, 0, 0, this);
			// image2 is drawn at a fixed offset of 100 by 118 pixels. The one-argument constructor
			// leaves it unset.
			g.drawImage(image2, 100,118, this);
		}
	}

 /**
  * One Action class serves every command; the instance's name, not its identity, selects the
  * handler.
  */
 class FileAction extends AbstractAction {
        JFrame  frame1;
        /**
         * Set only by the constructors that take a separate label.
         */
        String  selName;

        /**
         * The icon is loaded from the classpath under /images/, so the image must ship with the
         * application resources.
         */
        FileAction(JFrame frame1, String label, String imageName) {
            super(label);
            this.frame1 = frame1;
            this.selName = label;
            String imgLocation = "/images/" + imageName;
            URL imageURL = getClass().getResource(imgLocation);
            putValue(SMALL_ICON, new ImageIcon(imageURL));
        }

        /**
         * The image file name doubles as the action name, so it is also the string actionPerformed
         * matches on.
         */
        FileAction(JFrame frame1, String imageName) {
            super(imageName);
            this.frame1 = frame1;
            String imgLocation = "/images/" + imageName;
            URL imageURL = getClass().getResource(imgLocation);
            putValue(SMALL_ICON, new ImageIcon(imageURL));
        }

        FileAction(JFrame frame1, String imageName, KeyStroke keystroke) {
        this(frame1,imageName);
        putValue(ACCELERATOR_KEY, keystroke);


        }


        /**
         * Same as the label constructor, plus an accelerator key that Swing binds when the action
         * is put on a menu item.
         */
        FileAction(JFrame frame1, String label, String imageName, KeyStroke keystroke) {
            super(label);
            this.frame1 = frame1;
            this.selName = label;
            String imgLocation = "/images/" + imageName;
            URL imageURL = getClass().getResource(imgLocation);
            putValue(SMALL_ICON, new ImageIcon(imageURL));
            putValue(ACCELERATOR_KEY, keystroke);

        }






        /**
         * The name of the action that fired is compared with the name of each field action in
         * turn, and the first match runs.
         */
        public void actionPerformed(ActionEvent ev) {
            String action = (String)getValue(Action.NAME);
            if (action.equals(mopenAction.getValue(Action.NAME))) {
                openAction();
            }
            else if (action.equals(msavefAction.getValue(Action.NAME))) {
                savefAction();
            }
            else if (action.equals(mseaAction.getValue(Action.NAME))) {
                seaAction();
            }

            else if (action.equals(mchaAction.getValue(Action.NAME))) {
                chaAction();
            }

            else if (action.equals(mdictAction.getValue(Action.NAME))) {
                dictAction();
            }

            else if (action.equals(mclsAction.getValue(Action.NAME))) {
                // close action does nothing here
            }


            else if (action.equals(mprtAction.getValue(Action.NAME))) {
                prtAction();
            }

            else if (action.equals(mcopyAction.getValue(Action.NAME))) {
                copyAction();
            }
            else if (action.equals(mpasteAction.getValue(Action.NAME))) {
                pasteAction();
            }
            else if (action.equals(mexitAction.getValue(Action.NAME))) {
                // Ends the whole JVM with status 0; no save prompt comes first.
                System.gc();
                System.exit(0);
                }
        }


     /**
      * Shows an open dialog and loads the chosen file as HTML into the pane of the current tab; on
      * any other tab the stream is opened and closed without reading.
      */
     protected void openAction() {
     int returnVal = 0;
    FileInputStream fis = null; 
        returnVal = myFileChooser.showOpenDialog(Ebd1010.this);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            try {
                File file = myFileChooser.getSelectedFile();
                fis = new FileInputStream(file.getAbsolutePath());
                if (jtp.getSelectedIndex() == 2) {
                    // The document comes from the kit so its type matches the MutableHTMLDocument
                    // cast and the kit's own reading rules.
                    m_hdoc2 =
                        (MutableHTMLDocument) m_kit2.createDocument();

                    // Prepare and read document
                    m_htext2.setDocument(new HTMLDocument()); // clear
                    // Parses the stream into the new document starting at offset 0, before that
                    // document is shown in the pane.
                    m_kit2.read(fis, m_hdoc2, 0);
                    m_htext2.setDocument(m_hdoc2);
                    // The pane is editable only while the font-size attributes are applied, then
                    // read-only again. With msize 14 the attribute set holds font size 14.
                    if (msize!=0) {
                    m_htext2.setEditable(true);
                    SimpleAttributeSet sas = new SimpleAttributeSet();
                    StyleConstants.setFontSize(sas,msize);
                    setAttributeSet1(m_htext2, sas);
                    m_htext2.setEditable(false);
                    }
                    // Moves the view back to the start of the newly loaded text.
                    m_htext2.setCaretPosition(0);
                }
                else if (jtp.getSelectedIndex() == 5) {
                    m_hdoc5 =
                        (MutableHTMLDocument) m_kit5.createDocument();

                    // Prepare and read document
                    m_htext5.setDocument(new HTMLDocument()); // clear
                    m_kit5.read(fis, m_hdoc5, 0);
                    m_htext5.setDocument(m_hdoc5);
                    if (msize!=0) {
                    m_htext5.setEditable(true);
                    SimpleAttributeSet sas = new SimpleAttributeSet();
                    StyleConstants.setFontSize(sas,msize);
                    setAttributeSet2(m_htext5, sas);
                    m_htext5.setEditable(false);
                    }
                    m_htext5.setCaretPosition(0);

                }
                else if (jtp.getSelectedIndex() == 7) {
                    m_hdoc7 =
                        (MutableHTMLDocument) m_kit7.createDocument();

                    // Prepare and read document
                    m_htext7.setDocument(new HTMLDocument()); // clear
                    m_kit7.read(fis, m_hdoc7, 0);
                    m_htext7.setDocument(m_hdoc7);
                    if (msize!=0) {
                    m_htext7.setEditable(true);
                    SimpleAttributeSet sas = new SimpleAttributeSet();
                    StyleConstants.setFontSize(sas,msize);
                    setAttributeSet3(m_htext7, sas);
                    m_htext7.setEditable(false);
                    }
                    m_htext7.setCaretPosition(0);

                }

                fis.close();
            }
            catch (Exception e) {
                    // Failures to read or parse go only to the console; the user sees no dialog.
                    System.out.println("Can not open." + e);
                    try { if (fis != null) fis.close(); } catch (IOException e2) { }
            }
       }
     }

   /**
    * Shows a save dialog and writes the current tab's document as HTML; the document is first
    * written whole into a string and only then copied to the file.
    */
   protected void savefAction() {
     int returnVal = 0;
   StringWriter writer = null;
   File file=null;
          returnVal = myFileChooser.showSaveDialog(Ebd1010.this);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            try {
                writer = new StringWriter();
                if (jtp.getSelectedIndex() == 2) {
                    // The range 0 to getLength covers the entire document.
                    m_kit2.write(writer, m_hdoc2, 0, m_hdoc2.getLength());
                }
                else if (jtp.getSelectedIndex() == 5) {
                    m_kit5.write(writer, m_hdoc5, 0, m_hdoc5.getLength());

                }
                else if (jtp.getSelectedIndex() == 7) {
                    m_kit7.write(writer, m_hdoc7, 0, m_hdoc7.getLength());

                }
                 writer.close();
                file = myFileChooser.getSelectedFile();
                // FileWriter replaces any existing file at that path. If the current tab is not 2,
                // 5 or 7, the string stays empty and an empty file is written.
                PrintWriter pw = new PrintWriter(new BufferedWriter
                  (new FileWriter (file.getAbsolutePath())));
                 pw.write(writer.toString());
                 pw.close();
            }
            catch (Exception e) {
                    showError(e, "Can not access file." + e);
                    System.out.println("Can not access file." + e);
            }
          }
      }


       /**
        * Runs a text search whose results always appear on tab 2. From tab 2 a selection is
        * optional, but from tabs 5 and 7 a non-blank selection is required.
        */
       protected void seaAction() {
           if (jtp.getSelectedIndex() == 2) {
           String selectstr="";
           selectstr = m_htext2.getSelectedText();
           // A selection of only whitespace is ignored, so the text already in txtss1 is used
           // instead.
           if (selectstr!=null && !selectstr.trim().equals("")) {
            txtss1.setText(selectstr);
           }
           if (txtss1.getText().equals("")) {
               JOptionPane.showMessageDialog(Ebd1010.this ,"搜尋文字不可空白");
           }
           else {
             setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
             String codestr=txtss1.getText();
             // Cleared first so the emptiness check below reflects only this search's output.
             m_text2.setText("");
             filter2(m_text2, codestr);
             if ((!m_text2.getText().equals(""))) {
                getGoToText2(m_text2, codestr);
             }
             m_htext2.setCaretPosition(0);
             setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
             jtp.setSelectedIndex(2);
           }
           }
           else if (jtp.getSelectedIndex() == 5) {
           String selectstr="";
           selectstr = m_htext5.getSelectedText();
           if (selectstr!=null && !selectstr.trim().equals("")) {
            txtss1.setText(selectstr);
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            String codestr=txtss1.getText();
            m_text2.setText("");
            filter2(m_text2, codestr);
            if ((!m_text2.getText().equals(""))) {
                getGoToText2(m_text2, codestr);
            }
            m_htext2.setCaretPosition(0);
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            jtp.setSelectedIndex(2);
           }
           else {
               JOptionPane.showMessageDialog(Ebd1010.this ,"搜尋文字不可空白");
           }
           }
           else if (jtp.getSelectedIndex() == 7) {
           String selectstr="";
           selectstr = m_htext7.getSelectedText();
           if (selectstr!=null && !selectstr.trim().equals("")) {
            txtss1.setText(selectstr);
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            String codestr=txtss1.getText();
            m_text2.setText("");
            filter2(m_text2, codestr);
            if ((!m_text2.getText().equals(""))) {
                getGoToText2(m_text2, codestr);
            }
            m_htext2.setCaretPosition(0);
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            jtp.setSelectedIndex(2);
           }
           else {
               JOptionPane.showMessageDialog(Ebd1010.this ,"搜尋文字不可空白");
           }

           }

       }

       /**
        * Calls the chapter lookup that matches the current tab (getGoChapter for tab 2,
        * getGoChapter7 for tab 7), then shows tab 5; from other tabs nothing happens.
        */
       protected void chaAction() {
           if (jtp.getSelectedIndex() == 2) {
           getGoChapter(m_htext2,"");
           jtp.setSelectedIndex(5);
           }
           else if (jtp.getSelectedIndex() == 7) {
           getGoChapter7(m_htext7,"");
               jtp.setSelectedIndex(5);
           }

       }

       /**
        * Puts the current tab's selection into m_txtss3 and loads dictionary data for it. With no
        * selection, the field is emptied; on other tabs it keeps its text.
        */
       protected void dictAction() {
           if (jtp.getSelectedIndex() == 2) {
           m_txtss3.setText(m_htext2.getSelectedText());
           }
           else if (jtp.getSelectedIndex() == 5) {
           m_txtss3.setText(m_htext5.getSelectedText());
           }
           else if (jtp.getSelectedIndex() == 7) {
           m_txtss3.setText(m_htext7.getSelectedText());
           }
           // Must run before mnodata is read, since the flag is checked straight after this call.
           m_mode1.loading(1);
           if (mnodata) {
           JOptionPane.showMessageDialog(Ebd1010.this ,"找不到相關索引");
           }
           else {
           jtp.setSelectedIndex(6);
           // Logs the looked-up text to the console.
           System.out.println("sa=" + m_txtss3.getText());
           repaint();
           }
       }


   /**
    * Sends the HTML source of the current tab's pane to HtmlPrint. Success is reported once the
    * print call returns; an exception it throws is shown in a warning instead.
    */
   protected void prtAction() {
     m_printView = null;


     // Repaints the menu bar before the print call runs.
     getJMenuBar().repaint();
     try{
         if (jtp.getSelectedIndex() == 2) {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        HtmlPrint hp = new HtmlPrint();
        try {
        hp.print(m_htext2.getText());
        JOptionPane.showMessageDialog(Ebd1010.this, "成功列印完成", "Info", JOptionPane.INFORMATION_MESSAGE);
                } catch (Exception ex) {
                    showError(ex,"Error: "+ex);
                }
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
         }
         else if (jtp.getSelectedIndex() == 5) {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        HtmlPrint hp = new HtmlPrint();
        try {
        hp.print(m_htext5.getText());
        JOptionPane.showMessageDialog(Ebd1010.this, "成功列印完成", "Info", JOptionPane.INFORMATION_MESSAGE);
        } catch (Exception ex) {
                    showError(ex,"Error: "+ex);
                }
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

         }
         else if (jtp.getSelectedIndex() == 7) {
        HtmlPrint hp = new HtmlPrint();
         try {
         hp.print(m_htext7.getText());
        JOptionPane.showMessageDialog(Ebd1010.this, "成功列印完成", "Info", JOptionPane.INFORMATION_MESSAGE);
         } catch (Exception ex) {
         showError(ex,"Error: "+ex);
         }
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

         }
         else if (jtp.getSelectedIndex() == 7) {
             printHtml();
            JOptionPane.showMessageDialog(Ebd1010.this, "辭典列印程式碼尚未完成，請複製到文書軟體列印", "Info", JOptionPane.INFORMATION_MESSAGE);
         }

         }catch(Exception ec){
              ec.printStackTrace();
              System.err.println("Printing error: "+ec.toString());
           }

    }

   protected void copyAction() {
   }

   protected void pasteAction() {
   }


    }



 public int print2(Graphics g, PageFormat pf, int page)
        throws PrinterException {

        // Shifts the origin so that (0,0) is the corner of the printable area rather than of the
        // paper.
        g.translate((int)pf.getImageableX(), (int)pf.getImageableY());
        int wPage = (int)pf.getImageableWidth();
        int hPage = (int)pf.getImageableHeight();
        g.setClip(0, 0, wPage, hPage);
        g.setColor(m_htextp.getBackground());
        g.fillRect(0, 0, wPage, hPage);
        g.setColor(m_htextp.getForeground());
        g.setFont(m_htextp.getFont());
        FontMetrics fm = g.getFontMetrics();
        int hLine = fm.getHeight();

        // Lines are wrapped once per job, using the metrics and width of the first page requested.
        if (m_lines==null)
            m_lines = getLines(fm, wPage);
        int numLines = m_lines.size();
        // The minimum of 1 keeps the page count finite when a single line is taller than the
        // printable height.
        int linesPerPage = Math.max(hPage / hLine, 1);

        int pageCount = (int)Math.ceil((double)numLines/linesPerPage);
        // A request past the last page ends the job, and the cached lines are dropped here.
        if (page>=pageCount) {
            m_lines = null;
            return NO_SUCH_PAGE;
        }

        int x = 0;
        // Starts at the font ascent so the first baseline keeps the glyph tops inside the page.
        int y = fm.getAscent();
        int i = page * linesPerPage;
        // Stops at the end of the text or the bottom of the page, whichever comes first.
        while (i < m_lines.size() && y < hPage) {
            g.drawString((String)m_lines.get(i), x, y);
            y += hLine;
            i++;
        }

        return PAGE_EXISTS;
    }


    // Splits the text into lines that fit the page width, expanding tabs to 4-column stops
    protected Vector getLines(FontMetrics fm, int wPage) {
        // The delimiters are returned as tokens, so line breaks can be told apart from text.
        Vector lines = new Vector();
        String content = m_htextp.getText();
        String previous = "";
        StringTokenizer st =
            new StringTokenizer(content, "\n\r", true);
        while (st.hasMoreTokens()) {
            String line = st.nextToken();
            // Carriage returns are skipped before previous is updated, so "\r\n\r\n" still counts
            // as two consecutive newlines.
            if (line.equals("\r"))
                continue;
            // Two newlines in a row stand for a blank line: "a\n\nb" yields "a", "", "b".
            if (line.equals("\n") && previous.equals("\n"))
                lines.add("");
            previous = line;
            if (line.equals("\n"))
                continue;

            StringTokenizer st1 =
                new StringTokenizer(line, " \t", true);
            String line1 = "";
            while (st1.hasMoreTokens()) {
                String word = st1.nextToken();
                if (word.equals("\t")) {
                    // Tabs expand by character count, not pixel width: after 6 characters a tab
                    // adds 4 - 6%4 = 2 spaces, and after 8 characters it adds 4.
                    int deltaSpaces = 4 - line1.length()%4;
                    word = "";
                    for (int k=0; k<deltaSpaces; k++)
                        word += " ";
                }
                // Wraps only when the current line is non-empty, so a single word wider than the
                // page stays on one line and overflows. The carried word is trimmed, so a
                // continuation line never starts with a space or an expanded tab.
                if (fm.stringWidth(line1 + word) > wPage &&
                  line1.length()>0) {
                    lines.add(line1);
                    line1 = word.trim();
                }
                else
                    line1 += word;
            }
            // The rest of the source line is always added, even when it is empty.
            lines.add(line1);
        }
        return lines;
    }

    /**
     * Prints the stack trace and shows the message in a warning dialog whose title is the literal
     * "APP_NAME".
     */
    public void showError(Exception e, String message) {
        e.printStackTrace();
        JOptionPane.showMessageDialog(this, message,
            "APP_NAME", JOptionPane.WARNING_MESSAGE);
    }


    /**
     * Sends the HTML source of the tab 7 pane to HtmlPrint; any exception is only printed to
     * stderr.
     */
    public void printHtml() {
        HtmlPrint hp = new HtmlPrint();
        try {
                hp.print(m_htext7.getText());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
    }


}
