/*
 * Builds a Swing frame showing a grid of buttons, one per book in a 73-entry list, plus a table
 * model that pairs each numbered book title with a Boolean selection flag. loadpicture fills pan1
 * with buttons whose label, tooltip and colour come from m_book2 entries, registers the frame as
 * their listener, then shows the frame, so pan1 and m_book2 must be set up before it runs.
 * MyTableModel lets only the flag column be edited and has helpers to set, toggle and read a row's
 * flag, each firing a cell-update event. ImgJPanel paints one or two images at fixed offsets.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import java.awt.print.Printable;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.event.CaretListener;
import javax.swing.event.HyperlinkListener;
import javax.swing.event.PopupMenuListener;
import javax.swing.table.AbstractTableModel;

class Ebd1010 extends JFrame 
		implements 
		 Printable , 
         ActionListener , 
         ItemListener , 
         PopupMenuListener , 
         MouseListener , 
         CaretListener , 
         HyperlinkListener{

	/**
	 * Every grid button is sized to tw by th, and loadpicture also uses them as the step between
	 * button positions.
	 */
	int tw , th ; // tile width tile height
	int mx = 5 ; // mx x  my table

	/**
	 * Counts the buttons loadpicture creates; it must not exceed the 144 slots in butt or the
	 * loops index past the array.
	 */
	int m_pices = mx * my ; // size of array 
	private JButton[] butt = new JButton[144];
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
	
	/**
	 * Holds one book entry. loadpicture uses s2 as the button label, s3 as the tooltip and cc as
	 * the text colour.
	 */
	class ChapData	{
		public String s1  , s2 , s3 ,s4 , s5 ;
		public	Color cc ;

		public ChapData ( String s1 ,String s2 ,String s3,String s4,String s5,Color cc ){
		this.s1 = s1 ;
		this.s2 = s2 ;
		this.s3 = s3 ;
		this.s4 = s4 ; 
		this.s5 = s5 ; 
		this.cc = cc ; 
		}


	}

	JPanel pan1;
	private Image image1;
	private Image image2;
	public void init() {

	}

	private void actionExit() {
		// Ends the whole JVM with status 0, not only this window.
		System.exit(0);
	}

	public void  loadpicture(  ) {
		// GridLayout positions and sizes every added button itself, so the setSize and setLocation
		// values below are replaced whenever the panel is laid out.
		pan1.setLayout(new GridLayout(9,9));
		
		// Covers every index but the last, which is built after the loop.
		for (int i = 0; i < m_pices - 1; ++ i ) {
		// positions past the last book reuse the last book's data
		if(i>= 73){
			// Index 73 is the last entry used. Indices from 73 up repeat its label, tooltip and
			// colour.
			butt[i] = new JButton( m_book2[73].s2 );
			butt [ i ].setToolTipText( m_book2[73].s3 );
		       	butt [i].setForeground( m_book2[73].cc ) ;
		}
		else{
		
			butt[i] = new JButton( m_book2[i].s2  );
			butt [ i ].setToolTipText( m_book2[i].s3 );
		       	butt [i].setForeground( m_book2[i].cc ) ;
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
		butt[i] = new JButton( m_book2[73].s2  );
		butt [ i ].setFont( new Font("新細明體", Font.PLAIN, 16));
		butt [ i ].setToolTipText( m_book2[73].s3 );
	    butt [ i ].setForeground( m_book2[73].cc ) ;
		butt [ i ].addActionListener( this );
		butt [ i ].setSize ( tw  , th );
		pan1.add( butt[i] ) ;
		
		butt [ i ].setToolTipText( m_book2[73].s3 );
	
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

	

};
