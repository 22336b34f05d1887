/*
 * A Swing window for reading and searching scripture and dictionary texts, all driven through one
 * shared `actionPerformed` handler. The menu builders and `buildToolBar` register this frame as
 * the listener on every menu item and action. Book and chapter choices reach the handler from
 * combo boxes, book buttons and chapter buttons. Each path looks up the `m_book` row (column 1 is
 * a text prefix, columns 3 and 4 the first and last chapter numbers), builds a chapter key and
 * loads the text into a pane. Other branches resize fonts in the current tab, edit text, set row
 * flags in `jm`, and open numbered entries from `m_mode1`.
 */
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseListener;
import java.awt.print.Printable;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.event.CaretListener;
import javax.swing.event.HyperlinkListener;
import javax.swing.event.PopupMenuListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

class Ebd1010 extends JFrame implements Printable,ActionListener,
	ItemListener, PopupMenuListener, MouseListener,CaretListener,HyperlinkListener{

	// let's use some internal actions in the menu/toolbars
	protected JMenuItem mf     = (JMenu)new JMenu("功能");


    private FileAction
	mopenAction, msavefAction, mseaAction, mcopyAction, mpasteAction, 
	mchaAction, mdictAction, mclsAction, mprtAction, mcancelAction, mexitAction;

	JCheckBoxMenuItem mB1,mC1,mU1,mX1,mH1;
	JCheckBoxMenuItem mB2,mC2;
	private JMenuItem seleItem, cutItem, copyItem, pasteItem;

	 
	
	JPanel p400;
    protected JComboBox m_cbbook1;
    protected JComboBox m_cbchapter1;
    protected String[] m_chapter1;
    /**
     * Row index into `m_book`, kept equal to the `m_cbbook1` selection by both the book combo and
     * the book buttons.
     */
    protected int m_bookno =0;      //(0:創世記)
    /**
     * A position in `m_chapter1` and `m_cbchapter1`, not a chapter number; for a book starting at
     * chapter 1, position 0 holds "1".
     */
    protected int m_chapterno =0;
	JTextPane m_text2;
    protected JTextPane m_htext2;
    protected JTextPane m_htext5;
    protected JTextPane m_htext7;
	protected JToolBar m_toolBar = new JToolBar();
	/**
	 * Parallel to `m_Font`: the radio item at index i applies size `m_FontSize[i]`. The "0" entry
	 * changes no attribute and only moves the caret back to the start.
	 */
	String[] m_FontSize = { "0","8","10","12","14","16","18","20","24","26", 
			"30", "36", "48", "72"};
	JRadioButtonMenuItem[] m_Font = new JRadioButtonMenuItem[m_FontSize.length];
    JTabbedPane jtp;
    MyTableModel jm;
    /**
     * Value written by the group-selection buttons; `ButSelec` writes false directly instead.
     */
    Boolean msetchk =new Boolean(true);

	private GridBagLayout gbLayout;
    private GridBagConstraints gbConstraints;

	/**
	 * Starts at 14 and is overwritten whenever a font-size radio item is chosen.
	 */
	int msize = 14;
	int m_pices = mx * my;


	/**
	 * A book button's index equals its `m_book` row; `cbutt` holds the chapter buttons rebuilt for
	 * the current book.
	 */
	private JButton butt[]= new JButton[144];
	private JButton cbutt[]= new JButton[165];


	JPanel pan2;
	JTextField txtss1;
	JTextField m_txtss3;
	JTextField m_txtss4;
	JButton butss1;
	JButton butss3;
	JButton OK;
	DefaultTableModel2 m_mode1;
	JButton ButSelec;
	JButton ButSele1;
	JButton ButSele2;
	JButton ButSele3;
	JButton ButSele4;
	JButton ButSele51;
	JButton ButSele52;
	JButton ButSele6;
	JButton ButSele7;
	JButton ButSele8;
	JButton ButSele9;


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
	        JOptionPane.showMessageDialog(
	            this, "這些程式的完成發行\n\t\t很感謝網路上的教友\n");
	 }
	 public void showAboutBox() {
         JOptionPane.showMessageDialog(
		            this, 
					 "\t簡易聖經程式辭典版 ebd Ver 0.10 \n\n"+
					 "\t\t新世紀!    新福傳!    歡迎拷貝使用\n\n");
	 }

    /**
     * Creates the toolbar actions, then adds each one both as a toolbar button and as an item in
     * `mf`. The open, save and clear actions are all given the F7 keystroke.
     */
    public JToolBar buildToolBar() {

		mopenAction = new FileAction ( Ebd1010.this, "開檔", "gopen.png",
                                        KeyStroke.getKeyStroke(KeyEvent.VK_F7, 0) );

		msavefAction = new FileAction( Ebd1010.this, "存檔", "gsavef.png",
                                        KeyStroke.getKeyStroke(KeyEvent.VK_F7, 0) );

	 	 mclsAction   = new FileAction ( Ebd1010.this, "清除", "gdelete.png",
                                        KeyStroke.getKeyStroke(KeyEvent.VK_F7, 0) );
	     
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
							int bookno =   m_bookno;
							 String index1 = m_book[bookno][1];
								m_htext2.setText("");
								gotoChapter(m_htext2,bookno,index1);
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
							int bookno =   m_bookno;
							 String index1 = m_book[bookno][1];
							m_text2.setText("");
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
					b8 = b8+" "+m_chapter1[m_chapterno]+":";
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
									m_htext2.getDocument();
									m_htext2.setEditable(true);
									SimpleAttributeSet sas = new  SimpleAttributeSet();
									StyleConstants.setFontSize(sas, msize);
									setAttributeSet1(m_htext2,sas);
									m_htext2.setEditable(false);
								 }
								m_htext2.setCaretPosition(0);

						  	} else if ( jtp.getSelectedIndex()== 5){
									if (msize != 0) {
										m_htext5.getDocument();
										SimpleAttributeSet sas = new  SimpleAttributeSet();
										StyleConstants.setFontSize(sas, msize);
										setAttributeSet2(m_htext5,sas);
								  	}
									m_htext5.setCaretPosition(0);
							} else if(jtp.getSelectedIndex()==7) {
									if (msize != 0) {
											m_htext7.getDocument();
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
        } else if (evt.getSource() == seleItem) {
				  // Select, copy, cut and paste act only when tab 2 or tab 3 is selected.
				  if( jtp.getSelectedIndex() == 2 ) {
					 m_htext2.selectAll();
		         } if( jtp.getSelectedIndex() == 3 ) {
					m_htext5.selectAll();
		         }
		 } else if (evt.getSource() == copyItem) {
                if( jtp.getSelectedIndex() == 2 ) {
					m_htext2.copy();
				}
				 if( jtp.getSelectedIndex() == 3 ) {
					m_htext5.copy();
				 }
        } else if (evt.getSource() == cutItem) {
                if( jtp.getSelectedIndex() == 2 ) {
					m_htext2.cut();
				}
				 if( jtp.getSelectedIndex() == 3 ) {
					m_htext5.cut();
				 }
        } else if (evt.getSource() == pasteItem) {
                if( jtp.getSelectedIndex() == 2 ) {
					m_htext2.paste();
				}
 				if( jtp.getSelectedIndex() == 3 ) {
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
		// Chapter button `a` matches combo position `a`. It shows tab 5 and loads the chapter the
		// same way the chapter combo does.
		for(int a=0; a<= Integer.parseInt(m_book[m_bookno][4]); a++){
			if (evt.getSource() == cbutt[a]) {
				jtp.setSelectedIndex(5);
				try {
				     m_cbchapter1.setSelectedIndex(a);
					  m_chapterno = a;
						 } catch (NumberFormatException e1){ return; }

					String b8=m_book[m_bookno][1];
					b8 = b8 +" "+ m_chapter1[m_chapterno]+":";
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
				 if(m_mode1.getvSel().equals("1")){
					  String s1 = m_mode1.getvSel2().trim();
					  s1 =  "0000" + m_mode1.getvSel3().trim();
					  String s2 = s1.substring(s1.length()-4);
					 System.out.println("1s2"+s2);
	   				 actionGo("Dict2A/d"+s2);
					 jtp.setSelectedIndex(7);
				   }
				if(m_mode1.getvSel().equals("2")){
				    String s1 = m_mode1.getvSel2().trim();
						 s1 =  "0000" + m_mode1.getvSel3().trim();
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
}
