/*
 * Searches an index table over a JDBC connection, shows the matching rows in a sortable table, and
 * loads a linked HTML page into a text pane. DefaultTableModel2.sortorder reads the two search
 * fields and the two book menu items, builds a parameterized query, copies each row into rowData
 * through moveSqlToVector, and refreshes m_table. A header click makes ColumnListener flip or
 * switch the sort column, then rowData is re-sorted in memory with StockComparator. An activated
 * link reaches gotoHyperlink, which picks a folder from the selected row's first value and passes
 * the path to actionGo5 to load the page and set its font size.
 */
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.print.Printable;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Comparator;
import java.util.Dictionary;
import java.util.Iterator;
import java.util.Vector;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.event.CaretListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.event.PopupMenuListener;
import javax.swing.event.TableModelEvent;
import javax.swing.filechooser.FileFilter;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.text.AttributeSet;
import javax.swing.text.BoxView;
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
import util.FRecordSet;
import util.Ffield;

/**
 * Outer frame whose fields all the inner classes share: the model reads m_txtss3, m_txtss4, mB2,
 * mC2, con and frs1, and the listeners reach m_table, m_mode1 and the text panes.
 */
class Ebd1010
		extends JFrame
		implements Printable, ActionListener, ItemListener,
					PopupMenuListener, MouseListener, CaretListener,HyperlinkListener
{
	/**
	 * Pane that shows the loaded page; actionGo5 gives it a new document on every load.
	 */
	protected JTextPane m_htext7;

   /**
    * Book filters: mB2 alone limits results to bokno 1 and mC2 alone to bokno 2.
    */
   JCheckBoxMenuItem   mB2,mC2;
   
//fields for html   
   protected StyleContext m_context;
   /**
    * Rebuilt on every actionGo5 call; m_hdoc7 then holds the document last read into m_htext7.
    */
   protected CustomHTMLEditorKit m_kit7;
   protected JTextPane m_editor;
   
   protected MutableHTMLDocument m_hdoc7;
   /**
    * Set by moveSqlToVector, and true when the last query returned no rows.
    */
   boolean mnodata=false;
   JTabbedPane  jtp; 
   /**
    * Font size applied to the whole loaded page; 0 skips the resize.
    */
   int msize = 14;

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

      public int compare(Vector o1, Vector o2)
      {
         if(!(o1 instanceof Vector) || !(o2 instanceof Vector))
            return 0;
         Vector s1 = (Vector)o1;
         Vector s2 = (Vector)o2;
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

      /**
       * The one model behind m_table; ColumnListener changes its sort settings and gotoHyperlink
       * reads its selection.
       */
      DefaultTableModel2   m_mode1;
      /**
       * sortorder always sets this to 1.
       */
      int selint;

      Connection con;
      ResultSet rs;
      Statement stmt;

      /**
       * Field list that decides which result columns are read, in what order, and how each is
       * converted.
       */
      FRecordSet frs1;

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
           * Returns column 0 of the selected row as text; gotoHyperlink compares it with "1" and
           * "2".
           */
          public String getvSel(){
            String ss="";
            Vector vx=(Vector)rowData.get(m_table.getSelectedRow());
            ss=vx.get(0).toString();
            return ss;
          }
          public String getvSel2(){
            String ss="";
            Vector vx=(Vector)rowData.get(m_table.getSelectedRow());
            ss=vx.get(1).toString();
            return ss;
          }
          public String getvSel3(){
            String ss="";
            Vector vx=(Vector)rowData.get(m_table.getSelectedRow());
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
                int sint;
                sint=1;
                selint=sint;
               String s1 = new String("");
               try {
                   // The English text is upper-cased to match upper(enname), which makes that
                   // match case-insensitive; the Chinese text is used as typed.
                   String txet4=m_txtss4.getText().toUpperCase().trim();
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
   
                // search texts are bound as parameters, not pasted into the SQL
                PreparedStatement pstmt = con.prepareStatement(s1);
                // Each search text is wrapped in % so that it matches anywhere inside the column.
                pstmt.setString(1, "%" + m_txtss3.getText().trim() + "%");
                pstmt.setString(2, "%" + txet4 + "%");
                // The prepared statement is also kept in stmt.
                stmt = pstmt;
                rs = pstmt.executeQuery();
               }
               catch (Exception e) {
                  // Any failure while preparing or running the query prints the SQL and ends the
                  // process with System.exit(0).
                  System.out.println("|j"+s1+"|"+e.getMessage());
                  System.exit(0);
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
          String sx,sx1;
          double dd,dx;
          sx1="";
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

   class CustomHTMLEditorKit extends HTMLEditorKit{
      public Document createDocument(){
         // Each new document gets its own StyleSheet layered over the kit's sheet, so rules added
         // to one document do not change the kit's shared sheet.
         StyleSheet styles=getStyleSheet();
         StyleSheet ss=new StyleSheet();
         ss.addStyleSheet(styles);
         MutableHTMLDocument doc=new MutableHTMLDocument(ss);
         doc.setParser(getParser());
         // Sets the asynchronous load priority and has parsed content inserted in batches of 100
         // tokens.
         doc.setAsynchronousLoadPriority(4);
         doc.setTokenThreshold(100);
         return doc;
      }
   }

   class SimpleFilter extends FileFilter
   {
      private String m_description = null;
      private String m_extension = null;

      /**
       * The extension is stored in lower case with a leading dot: "HTM" becomes ".htm", so a file
       * named "a.HtM" is accepted.
       */
      public SimpleFilter(String extension, String description)
      {
         m_description = description;
         m_extension = "." + extension.toLowerCase();
      }

      public String getDescription()
      {
         return m_description;
      }

      public boolean accept(File f)
      {
         if (f == null)
            return false;
         // Directories always pass so that the chooser can still open folders.
         if (f.isDirectory())
            return true;
         return f.getName().toLowerCase().endsWith(m_extension);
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
       */
      public boolean paintPage(Graphics g, int pageHeight, int pageIndex) {
         if (pageIndex > m_pageIndex) {
            m_firstOnPage = m_lastOnPage + 1;
            if (m_firstOnPage >= getViewCount())
               return false;
            m_pageIndex = pageIndex;
         }
         int yMin = getOffset(Y_AXIS, m_firstOnPage);
         int yMax = yMin + pageHeight;

         Rectangle r = new Rectangle();
         for (int i = m_firstOnPage ; i < getViewCount(); i++) {
            r.x = getOffset(X_AXIS, i);
            r.y = getOffset(Y_AXIS, i);
            r.width = getSpan(X_AXIS, i);
            r.height = getSpan(Y_AXIS, i);

            // A child that would cross the bottom of the page is left for the next page.
            if (r.y + r.height > yMax)
               break;
            m_lastOnPage = i;
            // Children are shifted up by yMin so the page's first child is drawn at the top.
            r.y -= yMin;
            paintChild(g, r, i);
         }
         return true;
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

         for (int i=0 ; i < m_mode1.getColumnCount() ; i++)
         {
            TableColumn column = colModel.getColumn(i);
            int mc=column.getModelIndex();
            JLabel hl =(JLabel)column.getHeaderRenderer();
         }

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
          * Search texts: m_txtss3 is matched against chname and m_txtss4 against enname.
          */
         JTextField m_txtss3,m_txtss4;
         JTable m_table;

   /**
    * Turns a link target into a resource path. The last three characters become "htm", so "p3.xml"
    * becomes "p3.htm", and the folder comes from the selected row's first value: Dict2A/ for "1"
    * and TEXTS/ for "2". Any other value loads nothing; after a load, tab 7 is selected.
    */
   public void gotoHyperlink(String cx){
      String sx="";
      String sx1="";
      String sx2="";
      String sx3="";
      String sx4="";
      String sx5="";
      String sx6="";
      String sx7="";
        if(m_mode1.getvSel().equals("1")){
        sx1=((Object)(cx.substring(0,cx.length()-3))).toString()+"htm";
        sx=sx+"Dict2A/"+sx1;
        System.out.println(sx);
        actionGo5(sx);
      jtp.setSelectedIndex(7);
        }
      if(m_mode1.getvSel().equals("2")){
        sx1=((Object)(cx.substring(0,cx.length()-3))).toString()+"htm";
        sx=sx+"TEXTS/"+sx1;
        System.out.println(sx);
        actionGo5(sx);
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
            gotoHyperlink(e.getDescription().toString());
         }
      }

   }

    DataInputStream fileIn;
      /**
       * Loads a page from the classpath relative to Dic5002's class, shows it in m_htext7 and
       * applies msize. A missing resource gives a null URL, which fails at openStream and is
       * reported by the generic catch.
       */
      private void actionGo5(String initfile){

         URL url;
         String ws="";
      String sx0="";

         try{
            System.out.println("|"+sx0+"|");
        url=Dic5002.class.getResource(sx0+initfile);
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
   }
