/*
 * Builds the main Swing window of a Bible reader and dictionary. The constructor creates
 * HTML-backed text panes, book and chapter combo boxes, selection buttons and two tables. It
 * places them in panels and adds those panels as tabs of one JTabbedPane, then adds a toolbar and
 * menus. The frame registers itself as the listener on almost every component, so button, menu,
 * mouse, caret and hyperlink events all come back to this object. Fields such as the grid sizes in
 * mx, my, ms and me are set in the constructor before loadpicture is called, and setVisible runs
 * only after everything is attached.
 */
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.print.Printable;
import java.net.URL;
import java.sql.Connection;
import java.util.HashMap;
import java.util.Vector;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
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
import javax.swing.table.JTableHeader;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.Document;
import javax.swing.text.StyleContext;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.StyleSheet;
import util.FRecordSet;
import util.Ffield;

/**
 * Implements every listener interface it uses, so one instance can serve as the shared handler for
 * all widgets created in the constructor.
 */
class Ebd1010 extends JFrame implements
		Printable, ActionListener, ItemListener, PopupMenuListener, MouseListener, CaretListener, HyperlinkListener {
	/**
	 * Filled by buildBookMenu; only mB starts checked, the other versions start unchecked.
	 */
	JCheckBoxMenuItem mB, mC, mU, mX, mH;
	private JPopupMenu elementPopup = new JPopupMenu("Element");
	private JMenuItem seleItem, cutItem, copyItem, pasteItem;
	JPanel p1, p2, p41, p42, p421, p400,p43, p5, p8, p600,p700, p800;
	JCheckBox ChkSet1;
	JScrollPane scroll2, scroll31, scroll32,scroll70,scroll80;

	int mbookno;

	protected JComboBox m_cbbook1, m_cbchapter1;
	protected String m_book1[], m_chapter1[];
	protected int m_bookno = 0;

	JTextPane txtaa4, m_text2;
	protected JTextPane m_htextp, m_htext2, m_htext5, m_htext7,m_editor80;
	protected StyleContext m_context;
	protected DefaultStyledDocument m_docp, m_doc2;
	protected CustomHTMLEditorKit m_kit2, m_kit5, m_kit7;
	protected MutableHTMLDocument m_hdoc2, m_hdoc5, m_hdoc7;

	protected JToolBar m_toolBar = new JToolBar();
	/**
	 * Each label becomes one radio item in buildFontMenu, and m_Font is sized from this array so
	 * the two always have the same length; entry 0 is the one preselected.
	 */
	String m_FontSize[] = {"0", "8", "10", "12", "14", "16", "18", "20", "24", "26", "30", "36", "48", "72"};
	JRadioButtonMenuItem m_Font[] = new JRadioButtonMenuItem[m_FontSize.length];
	JTabbedPane jtp;
	MyTableModel jm;

	private GridBagLayout gbLayout;
	private GridBagConstraints gbConstraints;
	private Container c;
	int anchor;
	int msize = 14;
	int iw = 400, ih = 400;
	int tw, th;
	/**
	 * These are start values only: with mx=5 and my=6, m_pices is 30 here, but the constructor
	 * later overwrites mx, my, ms, me and m_pices from m_do.
	 */
	int mx = 5, my = 6, ms = 47, me = 75, m_start = ms, m_end = me, m_pices = mx * my, m_k = 0;
	JPanel pan1, pan2;
	/**
	 * Each row holds four values in the order mx, my, ms, me; the constructor reads row 0, which
	 * gives a 9 by 9 grid with ms=1 and me=75.
	 */
	private int m_do[][]
		// mx, my, ms, me
			= {{9, 9, 1, 75}, {4, 4, 53, 65}, {4, 5, 29, 46}, {3, 6, 6, 21}};

	Ffield r0, r1;
	FRecordSet frs1;
	JLabel lblss3, lblss4;
	JTextField txtss1, m_txtss3, m_txtss4, txtss7;
	JButton butss1, butss3, OK;

	JTable m_table;
	DefaultTableModel2 m_mode1;

	int selint;


	Vector<String> selActno;
	Connection con;

	JButton ButSelec, ButSele1, ButSele2, ButSele3, ButSele4, ButSele51, ButSele52, ButSele6, ButSele7, ButSele8, ButSele9;
	private JTextPane m_htext780;
	/**
	 * Keyed by the s2 field of each m_book2 entry; the map is filled near the end of the
	 * constructor.
	 */
	HashMap<String, ChapData> mhfd2;

	/**
	 * Gives every created document its own StyleSheet, which wraps the kit's style sheet instead
	 * of using it directly. Rules added to one document therefore do not spread to other documents
	 * made by the same kit. Priority 4 makes the document load asynchronously, and the token
	 * threshold of 100 sets how many parsed tokens are buffered before the document is updated.
	 */
	class CustomHTMLEditorKit extends HTMLEditorKit {

		public Document createDocument() {
			StyleSheet styles = getStyleSheet();
			StyleSheet ss = new StyleSheet();
			ss.addStyleSheet(styles);
			MutableHTMLDocument doc = new MutableHTMLDocument(ss);
			doc.setParser(getParser());
			doc.setAsynchronousLoadPriority(4);
			doc.setTokenThreshold(100);
			return doc;
		}
	}
	/**
	 * Builds every panel in a fixed order: the text panes and documents first, then the selection
	 * and table panels, the picture grid, the record set, the dictionary panes, the tabs, the
	 * listeners and the menus.
	 */
	Ebd1010() {
		super("簡易聖經程式辭典版 ebd Ver 0.10 ");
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
		m_htext5 = new JTextPane();
		scroll32 = new JScrollPane(m_htext5);
		p42.add(scroll32, "Center");

		// index1 always equals i, so this copies column 2 of the first 73 rows of m_book into the
		// book combo.
		m_book1 = new String[73];
		int index1 = 0;
		for (int i = 0; i <= m_book1.length - 1; i++) {
			m_book1[index1] = m_book[i][2];
			index1++;
		}
		m_cbbook1 = new JComboBox(m_book1);
		m_cbbook1.setEditable(false);
		m_cbbook1.setSelectedItem(m_book1[0]);
		m_cbbook1.addActionListener(this);

		// The chapter combo holds chapter numbers as strings and is editable, so a chapter number
		// can also be typed in.
		m_chapter1 = new String[Integer.parseInt(m_book[m_bookno][4]) + 1];
		int index = 0;
		for (int i = Integer.parseInt(m_book[m_bookno][3]); i <= Integer.parseInt(m_book[m_bookno + 1][4]); i++) {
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
		m_htext2 = new JTextPane();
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
		gj = new GridBagLayout();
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


		String SQL = new String("");
		// The same connection object is kept in con for the rest of the frame's life.
		con = ass.DBSingleton.getDBConnect();



		int k = 0;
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


m_htext7=m_htext7;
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
			mhfd2.put(m_book2[i].s2, m_book2[i]);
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

			if (k == 0)
				m_Font[k].setSelected(true);
			m_Font[k].addActionListener(this);

			menuColor.add(m_Font[k]);
			group.add(m_Font[k]);
		}
		return menuColor;
	}
}
