/*
 * Implements a frame that holds HTML text panes on tabs 2, 5 and 7 of one tabbed pane, each pane
 * paired with its own editor kit and document. Every menu or toolbar command is a FileAction, and
 * all of them share one actionPerformed that picks a handler by matching the action's name. Each
 * handler reads jtp's selected index to decide which pane it works on. Open and save move HTML
 * between a chosen file and that pane's document. Search and dictionary lookups copy the selected
 * text into an input field, fill another view from it and switch tabs, while printing hands the
 * pane's HTML text to HtmlPrint; print2 and getLines lay out m_htextp's plain text into pages.
 */
import com.genedavissoftware.printing.ComponentPrint;
import com.genedavissoftware.printing.HtmlPrint;
import java.awt.Cursor;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URL;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.KeyStroke;
import javax.swing.event.CaretListener;
import javax.swing.event.HyperlinkListener;
import javax.swing.event.PopupMenuListener;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.html.HTMLDocument;

class Ebd1010 extends JFrame
    implements Printable, ActionListener, ItemListener,
           PopupMenuListener, MouseListener, CaretListener,
           HyperlinkListener {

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
    private FileAction mexitAction;
    /**
     * Cleared at the start of every print request.
     */
    protected PrintView m_printView;
    /**
     * Receives the output of filter2 during a search; whether it ends up empty decides if
     * getGoToText2 runs.
     */
    JTextPane m_text2;
    /**
     * Source of the plain text that getLines wraps and print2 draws.
     */
    protected JTextPane m_htextp;
    protected JTextPane m_htext2;
    protected JTextPane m_htext5;
    protected JTextPane m_htext7;
    /**
     * Each kit, document and pane share a suffix with the tab index they serve: 2, 5 or 7.
     */
    protected CustomHTMLEditorKit m_kit2;
    protected CustomHTMLEditorKit m_kit5;
    protected CustomHTMLEditorKit m_kit7;
    protected MutableHTMLDocument m_hdoc2;
    protected MutableHTMLDocument m_hdoc5;
    protected MutableHTMLDocument m_hdoc7;
    final JFileChooser myFileChooser = new JFileChooser();
    /**
     * Checked right after m_mode1.loading(1) to decide between a "not found" dialog and switching
     * to tab 6.
     */
    boolean mnodata = false;
    JTabbedPane jtp;
    /**
     * Font size applied to every opened document; a value of 0 keeps the document's own sizes.
     */
    int msize = 14;
    /**
     * Search input; a search from tab 2 reuses its current text when nothing is selected.
     */
    JTextField txtss1;
    /**
     * Query field for the dictionary lookup; it is filled by clipboard paste in dictAction.
     */
    JTextField m_txtss3;
    DefaultTableModel2 m_mode1;
    /**
     * Wrapped lines cached across print2 calls of one print job; set back to null once a page past
     * the end is requested, so the next job rebuilds it.
     */
    private Vector m_lines;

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
                    e.printStackTrace();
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
            // The selection travels through the system clipboard, so this replaces whatever the
            // user had copied.
            m_htext5.copy();
            txtss1.setText("");
            txtss1.paste();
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
            m_htext7.copy();
            txtss1.setText("");
            txtss1.paste();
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
        * Copies the current tab's selection into m_txtss3 through the clipboard and loads
        * dictionary data for it. With no selection, the field gets whatever the clipboard already
        * held.
        */
       protected void dictAction() {
           if (jtp.getSelectedIndex() == 2) {
           m_htext2.copy();
           }
           else if (jtp.getSelectedIndex() == 5) {
           m_htext5.copy();
           }
           else if (jtp.getSelectedIndex() == 7) {
           m_htext7.copy();
           }
           m_txtss3.setText("");
           m_txtss3.paste();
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
    * Sends the HTML source of the current tab's pane to HtmlPrint. Exceptions thrown by the print
    * call itself are caught and printed to stderr inside each branch.
    */
   protected void prtAction() {
     m_printView = null;


     // Repaints the menu bar before the print call runs.
     getJMenuBar().repaint();
     try{
         if (jtp.getSelectedIndex() == 2) {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        ComponentPrint cPrint = new ComponentPrint();
        HtmlPrint hp = new HtmlPrint();
        try {
        hp.print(m_htext2.getText());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        JOptionPane.showMessageDialog(Ebd1010.this, "成功列印完成", "Info", JOptionPane.INFORMATION_MESSAGE);
         }
         else if (jtp.getSelectedIndex() == 5) {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        ComponentPrint cPrint = new ComponentPrint();
        HtmlPrint hp = new HtmlPrint();
        try {
        hp.print(m_htext5.getText());
        } catch (Exception ex) {
                    ex.printStackTrace();
                }
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        JOptionPane.showMessageDialog(Ebd1010.this, "成功列印完成", "Info", JOptionPane.INFORMATION_MESSAGE);

         }
         else if (jtp.getSelectedIndex() == 7) {
        ComponentPrint cPrint = new ComponentPrint();
        HtmlPrint hp = new HtmlPrint();
         try {
         hp.print(m_htext7.getText());
         } catch (Exception ex) {
         ex.printStackTrace();
         }
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        JOptionPane.showMessageDialog(Ebd1010.this, "成功列印完成", "Info", JOptionPane.INFORMATION_MESSAGE);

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
        ComponentPrint cPrint = new ComponentPrint();

        HtmlPrint hp = new HtmlPrint();
        try {
                hp.print(m_htext7.getText());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
    }

}
