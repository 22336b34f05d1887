/*
 * Shows chapter text and dictionary pages in Swing text panes inside a frame. gotoChapter streams
 * a chapter resource line by line and splits it into groups that each start with a 思高 line. A
 * group's lines are written to the pane only after one of them, under a prefix whose search item
 * is selected, contains the search string; doSearch1 colours each hit. Double-clicking a row of
 * m_table turns the model's selection into a zero-padded page path for actionGo, which parses that
 * HTML resource through CustomHTMLEditorKit into m_htext7 and applies msize. print pages m_htextp
 * through a PrintView it builds lazily, and the mouse handlers show elementPopup on a popup
 * trigger.
 */
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Vector;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JPopupMenu;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.event.CaretListener;
import javax.swing.event.HyperlinkListener;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.plaf.basic.BasicTextUI;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.Document;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyleContext;
import javax.swing.text.View;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.StyleSheet;

class Ebd1010 extends JFrame implements Printable, ActionListener,ItemListener,PopupMenuListener,
  MouseListener, CaretListener, HyperlinkListener
{
   /**
    * Used in pairs by gotoChapter: mB, mC, mU, mX and mH decide whether lines with the prefixes
    * 思高, 牧靈, 吳譯, 新美 and 和合 are handled at all, and mB1, mC1, mU1, mX1 and mH1 decide whether the
    * search test is applied to those lines.
    */
   JCheckBoxMenuItem mB, mC, mU, mX, mH, mB1, mC1, mU1, mX1, mH1 ;
   /**
    * Shown by processPopupTrigger at the mouse position; no items are added to it in this class.
    */
   private JPopupMenu elementPopup = new JPopupMenu("Element");

   /**
    * Holds the pagination across successive print calls; print creates it on the first page and
    * sets it back to null after the last page, so the next print job builds a fresh one.
    */
   protected PrintView m_printView;
   protected JTextPane m_htextp;

   protected JTextPane m_htext7;
   protected JTextPane m_editor;
   protected StyleContext m_context;

   protected DefaultStyledDocument m_docp;
   /**
    * Both the kit and the document are replaced on every actionGo or action4Go call.
    */
   protected CustomHTMLEditorKit m_kit7;
   protected MutableHTMLDocument m_hdoc7;
   /**
    * Scratch text shared by the doSearch methods: it holds the part of the line still to be
    * scanned between passes of their loops.
    */
   String kp = null;

   JTabbedPane jtp ;

   /**
    * Font size put into every attribute set built here and applied to each loaded HTML page; a
    * value of 0 makes actionGo and action4Go skip the resize.
    */
   int msize = 14;
   JTextField m_txtss3, m_txtss4;
   JTable m_table;
   DefaultTableModel2 m_mode1;
   int selint;
   /**
    * Cleared by showQuery and showQuery2 and handed out as is by getResultValue, so callers see
    * later changes to it.
    */
   Vector<String>   selActno ;
   boolean  result = false;
   DataInputStream fileIn;
   private JTextPane m_htext780;

   // extending Class HTMLEditorKit to customize the documents it creates
   class CustomHTMLEditorKit extends HTMLEditorKit {
     /**
      * Each document gets a new StyleSheet that links the kit's own sheet, so rules added to one
      * document do not change the sheet the kit shares. The parser, the load priority of 4 and the
      * 100-token threshold are the same settings HTMLEditorKit gives its own documents.
      */
     @Override
     public Document createDocument() {
       StyleSheet styleSheet = getStyleSheet();
       StyleSheet newStyleSheet = new StyleSheet();
       newStyleSheet.addStyleSheet(styleSheet);
       MutableHTMLDocument doc = new MutableHTMLDocument(newStyleSheet);
       doc.setParser(getParser());
       doc.setAsynchronousLoadPriority(4);
       doc.setTokenThreshold(100);
       return doc;
     }
   }

   /**
    * State carried from line to line within one gotoChapter group: buff keeps lines not yet
    * written, and buff1 keeps 新美 lines until a 和合 line or a flush writes them.
    */
   String buff = "";
   String buff1= "";

   /**
    * ibook0 indexes filelist2. Example with mB, mU and mH plus mB1, mU1 and mH1 selected and
    * searchstr "b": the group "思高 a", "吳譯 b", "和合 c" first buffers "思高 a". The hit on "吳譯 b"
    * writes the buffer and then the line with "b" in red, and sets bh, so "和合 c" is written
    * straight away. A group with no hit is never written.
    */
   public void gotoChapter(JTextPane html, int ibook0,  String searchstr) {
     int ibook;
     SimpleAttributeSet red, blue, blue1, black, black1;
     black1 = new SimpleAttributeSet();
     StyleConstants.setForeground(black1, Color.black);
     StyleConstants.setBold( black1, false );
     StyleConstants.setFontSize(black1, msize ); 
     red = new SimpleAttributeSet();
     StyleConstants.setForeground(red, Color.red);
     StyleConstants.setBold( red, false );
     StyleConstants.setFontSize(red, msize ); 
     blue = new SimpleAttributeSet();
     StyleConstants.setForeground(blue, Color.blue);

     blue1 = new SimpleAttributeSet();
     StyleConstants.setForeground(blue1, Color.red);
     StyleConstants.setBold( blue1, false );
     StyleConstants.setFontSize(blue1, msize ); 
     blue1 = new SimpleAttributeSet();
     StyleConstants.setForeground(blue1, Color.blue);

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
         InputStreamReader inR = new InputStreamReader(fileIn3);
         // Uses the platform default charset, so the file must be in that encoding for the
         // two-character prefix tests to match.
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
             // Reached only when reading ends normally; an exception skips the close.
             fileIn3.close();
          }
          catch ( Exception e2 )  {
            System.out.println("|"+e2);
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
     SimpleAttributeSet red, blue, black;

     black = new SimpleAttributeSet();
     StyleConstants.setForeground(black, Color.black);
     StyleConstants.setBold( black, false );
     StyleConstants.setFontSize(black, msize ); 
     red = new SimpleAttributeSet();
     StyleConstants.setForeground(red, Color.red);
     StyleConstants.setBold( red, false );
     StyleConstants.setFontSize(red, msize ); 
     blue = new SimpleAttributeSet();
     StyleConstants.setForeground(blue, Color.blue);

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
     SimpleAttributeSet red, blue, black, back;

     back = new SimpleAttributeSet();
     StyleConstants.setForeground(back, Color.black);
     StyleConstants.setBold( back, false );
     StyleConstants.setFontSize(back, msize ); 
     red = new SimpleAttributeSet();
     StyleConstants.setForeground(red, Color.black);
     StyleConstants.setBold( red, false );
     StyleConstants.setFontSize(red, msize ); 
     red = new SimpleAttributeSet();
     StyleConstants.setForeground(red, Color.red);
     StyleConstants.setBold( red, false );
     StyleConstants.setFontSize(red, msize ); 
     blue = new SimpleAttributeSet();
     StyleConstants.setForeground(blue, Color.blue);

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
     SimpleAttributeSet red, blue, black, back;
     back = new SimpleAttributeSet();
     StyleConstants.setForeground(back, Color.black);
     StyleConstants.setBold( back, false );
     StyleConstants.setFontSize(back, msize ); 
     red = new SimpleAttributeSet();
     StyleConstants.setForeground(red, Color.black);
     StyleConstants.setBold( red, false );
     StyleConstants.setFontSize(red, msize ); 
     red = new SimpleAttributeSet();
     StyleConstants.setForeground(red, Color.red);
     StyleConstants.setBold( red, false );
     StyleConstants.setFontSize(red, msize ); 
     blue = new SimpleAttributeSet();
     StyleConstants.setForeground(blue, Color.blue);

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
       String  s1 ,s2 ;
       Object o = e.getSource();
         if (e.isPopupTrigger()){
            processPopupTrigger(e);
         }

      if (e.getSource() == m_table) {
        if (e.getClickCount() == 2) {
          if (m_table.getSelectedRow() >=0 ){
            if (m_mode1.getvSel().equals("1"))  {
              s1 = m_mode1.getvSel2().trim();
              s2 = "0000" + m_mode1.getvSel3().trim();
              s2 = s2.substring(s2.length()-4);
              System.out.println("1s2"+s2 );
              actionGo("Dict2A/d" + s2);
              // Needs jtp to have at least eight tabs.
              jtp.setSelectedIndex(7);
             }
             if (m_mode1.getvSel().equals("2"))  {
              s1 = m_mode1.getvSel2().trim();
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
    * dralink is empty, so path plus ".htm" resolves against Dic5002's package. A missing resource
    * gives a null URL, and the NullPointerException from openStream lands in the general handler
    * at the end.
    */
   private void actionGo(String path) {

      try {
      String dralink="";

        System.out.println("|"+dralink+"|" );
      URL url2 = Dic5002.class.getResource(dralink + path+".htm");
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
      URL url2 = Dic5002.class.getResource(dralink1);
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

}
