/*
 * Reads the resource files that jm marks as set and writes filtered, versioned text into a Swing
 * text pane. filter2 and filter3 read each file line by line. They group lines that start at a 思高
 * line and hold the lines of a group in buff and buff1. They append the group only once a searched
 * line in it contains the search string, and hand that line to doSearch1. The check box menu items
 * decide which prefixes take part and which are searched. Other methods restyle a whole document,
 * append text, and record caret and check box state in fields.
 */
import java.awt.Color;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import java.awt.print.Printable;
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import javax.swing.JCheckBox;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JTextPane;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.HyperlinkListener;
import javax.swing.event.PopupMenuListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

/**
 * The frame listens to its own components. caretUpdate keeps mcu current and itemStateChanged
 * keeps msetchk current. The filter methods read the check box items' state again at every line,
 * so a change takes effect during a run.
 */
class Ebd1010 extends JFrame implements Printable,
        ActionListener, 
        ItemListener,
        PopupMenuListener,
        MouseListener,
        CaretListener,
        HyperlinkListener {

    /**
     * filter2 and filter3 consider a line only when its prefix's item here is selected: mB for 思高,
     * mC for 牧靈, mU for 吳譯, mX for 新美, mH for 和合. A line whose item is off is neither held nor
     * shown.
     */
    JCheckBoxMenuItem mB, mC, mU, mX, mH;
    /**
     * When the matching item here is also selected, lines of that prefix are tested for the search
     * string. Otherwise they are only held or passed through, depending on whether the group has
     * already matched.
     */
    JCheckBoxMenuItem mB1, mC1, mU1, mX1, mH1;
    /**
     * Last caret position of m_htext2 stored by caretUpdate; stays 0 until the first caret event.
     */
    int mcu = 0;
    /**
     * Lines held from the current group, flushed in black when the group is shown. It is shared by
     * both filter methods and survives between files and calls. Only a 思高 line or a flush empties
     * it.
     */
    String buff = "";
    /**
     * Holds only 新美 lines, so they are written with attr3 after buff at the 和合 line instead of in
     * reading order.
     */
    String buff1 = "";
    /**
     * The only component whose item events change msetchk.
     */
    JCheckBox ChkSet1;
    protected JTextPane m_htext2;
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
    MyTableModel jm;
    /**
     * Starts true and then mirrors whether ChkSet1 is selected.
     */
    Boolean msetchk = new Boolean(true);
    /**
     * Font size put into every attribute set the filter methods build, 14 until changed.
     */
    int msize = 14;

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
        int huscv = 0;
        int hus2 = 0;
        boolean bibleend1 = false;
        // attr (black, not bold, msize) styles held lines and passed-through lines. attr3 below
        // has the same settings and is used for 新美 lines and buff1.
        SimpleAttributeSet attr = new SimpleAttributeSet();
        StyleConstants.setForeground(attr, Color.black);
        StyleConstants.setBold(attr, false);
        StyleConstants.setFontSize(attr, msize);
        SimpleAttributeSet attr1 = new SimpleAttributeSet();
        StyleConstants.setForeground(attr1, Color.red);
        StyleConstants.setBold(attr1, false);
        StyleConstants.setFontSize(attr1, msize);
        Color _fg = Color.blue;
        SimpleAttributeSet bg;
        bg = new SimpleAttributeSet();
        StyleConstants.setForeground(bg, _fg);
        SimpleAttributeSet attr2 = new SimpleAttributeSet();
        StyleConstants.setForeground(attr2, Color.red);
        StyleConstants.setBold(attr2, false);
        StyleConstants.setFontSize(attr2, msize);
        Color _fg2 = Color.blue;
        SimpleAttributeSet bg2;
        bg2 = new SimpleAttributeSet();
        StyleConstants.setForeground(bg2, _fg2);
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
                    // InputStreamReader uses the platform's default charset. The file's encoding
                    // must match it, or the Chinese prefix tests below never succeed.
                    InputStreamReader inStream2 = new InputStreamReader(din);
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
                        // Closing din closes the URL stream underneath the reader chain.
                        din.close();
                    } catch (Exception ex) {
                        System.out.println("|" + ex);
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
        int huscv = 0;
        int hus2 = 0;
        boolean bibleend1 = false;
        SimpleAttributeSet attr = new SimpleAttributeSet();
        StyleConstants.setForeground(attr, Color.black);
        StyleConstants.setBold(attr, false);
        StyleConstants.setFontSize(attr, msize);
        SimpleAttributeSet attr1 = new SimpleAttributeSet();
        StyleConstants.setForeground(attr1, Color.red);
        StyleConstants.setBold(attr1, false);
        StyleConstants.setFontSize(attr1, msize);
        Color _fg = Color.blue;
        SimpleAttributeSet bg;
        bg = new SimpleAttributeSet();
        StyleConstants.setForeground(bg, _fg);
        SimpleAttributeSet attr2 = new SimpleAttributeSet();
        StyleConstants.setForeground(attr2, Color.red);
        StyleConstants.setBold(attr2, false);
        StyleConstants.setFontSize(attr2, msize);
        Color _fg2 = Color.blue;
        SimpleAttributeSet bg2;
        bg2 = new SimpleAttributeSet();
        StyleConstants.setForeground(bg2, _fg2);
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
                    InputStreamReader inStream2 = new InputStreamReader(din);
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
                        // Reached only when the loop ends normally. Any other exception goes to
                        // the catch below before this line runs.
                        din.close();
                    } catch (Exception ex) {
                        System.out.println("|" + ex);
                    }
                } catch (IOException e) {
                    System.out.println("|" + e);
                }
            }//if select
        }//for

    }

}
