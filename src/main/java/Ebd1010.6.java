/*
 * Turns a text reference into navigation, and renders chapter text as HTML. getGoChapter takes the
 * line of m_htext2 around the offset mcu, and getGoChapter7 takes the text selected in m_htext7.
 * Each splits out a name and a chapter number, resolves the name through mhfd2 to a book number,
 * and moves the two combo boxes and m_bookno/m_chapterno. Each then calls gotoChapter and
 * getGoToText5, in that order. getGoToText5 and getGoToText2 rebuild a pane's plain text as a
 * two-column HTML table, one row per line: the table is assembled in the scratch pane m_htext780
 * and read back into a fresh document through CustomHTMLEditorKit. m_text2 is the hand-off buffer
 * between gotoChapter and getGoToText5, which empties it once the HTML is built.
 */
import java.awt.Color;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import java.awt.print.Printable;
import java.io.StringReader;
import java.util.HashMap;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.event.CaretListener;
import javax.swing.event.HyperlinkListener;
import javax.swing.event.PopupMenuListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.Document;
import javax.swing.text.Element;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyleContext;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.StyleSheet;

/**
 * A single window that implements printing and the action, item, popup, mouse, caret and hyperlink
 * listener interfaces. The fields below carry the state shared by the navigation and rendering
 * methods, so those methods read or replace fields rather than return values.
 */
class Ebd1010 extends JFrame implements Printable,ActionListener,ItemListener,PopupMenuListener,MouseListener,CaretListener,HyperlinkListener {

    /**
     * Offset in m_htext2 whose line getGoChapter parses; getGoChapter7 only logs it.
     */
    int mcu=0;
    /**
     * Book selector; its zero-based index is the one-based book number from ChapData.s1 minus one.
     */
    protected JComboBox m_cbbook1;
    /**
     * Chapter selector, indexed by the parsed one-based chapter minus one.
     */
    protected JComboBox m_cbchapter1;
    /**
     * Chapter labels, indexed by m_chapterno when building the reference passed to gotoChapter.
     */
    protected String m_chapter1[];
    /**
     * Zero-based book and chapter indexes, each set right after the matching combo selection, so a
     * failing parse leaves the earlier value in place.
     */
    protected int m_bookno=0;
	protected int m_chapterno=0;
	/**
	 * Hand-off buffer: the navigation methods clear it and let gotoChapter fill it, then pass it
	 * to getGoToText5, which reads its text and empties it again.
	 */
	JTextPane m_text2;
    protected JTextPane m_htext2;
    protected JTextPane m_htext5; 
    protected JTextPane m_htext7;
    protected StyleContext m_context;
    /**
     * m_kit5 and m_hdoc5 are replaced on every getGoToText5 call; m_kit2 is reused by getGoToText2
     * and must already be set before that method runs.
     */
    protected CustomHTMLEditorKit m_kit2;
    protected CustomHTMLEditorKit m_kit5;
    protected MutableHTMLDocument m_hdoc2;
    protected MutableHTMLDocument m_hdoc5;
    /**
     * Font size for rendered text; getGoToText5 and getGoToText2 skip the resize step when it is
     * 0.
     */
    int msize=14;
    /**
     * Characters that end a token in getGoChapter: space, tab, newline and colon.
     */
    private char[] tseparators = {' ','\t' , '\n',':'};
    /**
     * The ten decimal digits tested by isSeparator9.
     */
    private char[] tseparators9={'0','1','2','3','4','5','6','7','8','9'};
    /**
     * Its text goes to doSearch3 with every table row rendered after a navigation.
     */
    JTextField txtss1;
    /**
     * Scratch pane where the HTML table source is assembled before it is parsed into a real
     * document.
     */
    private JTextPane m_htext780;
    /**
     * Maps a name token to its ChapData; the entry's s1 holds the one-based book number as a
     * decimal string.
     */
    HashMap <String, ChapData> mhfd2;

    /**
     * HTML kit whose documents get their own style sheet layered over the kit's, so style rules
     * added to one rendered document stay out of the kit's sheet and out of other documents.
     */
    class CustomHTMLEditorKit extends HTMLEditorKit{
        public Document createDocument(){
            StyleSheet styleSheet=this.getStyleSheet();
            StyleSheet ss=new StyleSheet();
            ss.addStyleSheet(styleSheet);
            // The parser is attached here, as HTMLEditorKit.createDefaultDocument does, because
            // read takes the parser from the document it fills.
            MutableHTMLDocument doc=new MutableHTMLDocument(ss);
            doc.setParser(this.getParser());
            doc.setAsynchronousLoadPriority(4);
            // Parsed content is applied to the document in batches of 100 tokens.
            doc.setTokenThreshold(100);
            return doc;
        }      
    }

    /**
     * Value record stored in mhfd2, holding five strings and a colour; the navigation methods read
     * only s1, parsing it as a one-based book number.
     */
    class ChapData {
	public String s1;
	public String s2;
	public String s3;
	public String s4;
	public String s5;
	public Color cc;
	public ChapData(String a1,String a2,String a3,String a4,String a5,Color c) {
		s1=a1;
		s2=a2;
		s3=a3;
		s4=a4;
		s5=a5;
		cc=c;
	}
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
        int kp2=0;
        int bb1=htext2.getCaretPosition();
        int bb2=mcu;
        System.out.println(">>"+bb1+"/"+bb2+":"+mcu);
        int jj1=0;
        String mac1="";
        String mac2="";
        String mac3="";
        String mac4="";
        String kp11="";
        // Token slots; twelve characters yield at most six tokens, so only the first seven slots
        // are pre-filled with empty strings.
        String aa1a[]=new String[10];
        // k1/k2: start and end of the line around the current position
        int k1=0;
        int k2=0;
        int k3=0;
        int k4=0;		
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
	ChapData mm1=(ChapData) mhfd2.get(aa1a[1]);
	try {
	if (mm1!=null) {
		// s1 is one-based, so "3" selects combo index 2; a non-numeric s1 ends the method before
		// the chapter is touched.
		m_cbbook1.setSelectedIndex(Integer.parseInt(mm1.s1)-1);
                m_bookno=Integer.parseInt(mm1.s1)-1;
	}
	} catch (NumberFormatException e) {
		return;
	}	
	try {
		// The chapter comes from the third token and is one-based; an empty or null token makes
		// parseInt throw NumberFormatException, and the method returns without navigating.
		m_cbchapter1.setSelectedIndex(Integer.parseInt(aa1a[2])-1);
		m_chapterno=Integer.parseInt(aa1a[2])-1;
		// The reference text is column 1 of the m_book row, a space, the chapter label and a
		// colon; e.g. a row label "Abc" with chapter label "3" gives "Abc 3:".
		String chapterRef=m_book[m_bookno][1];
		chapterRef=chapterRef+" "+m_chapter1[m_chapterno]+":";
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
        // Scratch field that turns the selection into plain text: copy puts m_htext7's selection
        // on the system clipboard, and paste brings it here. This replaces the clipboard contents,
        // and with no selection copy does nothing, so the field gets whatever the clipboard
        // already held.
        JTextField cbchapter7a=new JTextField(40);
        String qq1=null;
        int kp1=0;
        int kp2=0;
        int bb1=htext2.getCaretPosition();
        int bb2=mcu;
        System.out.println(">>"+bb1+"/"+bb2+":"+mcu);
        int jj1=0;
        String mac1="";
        String mac2="";
        String mac3="";
        // Up to ten rows of name, number, number; rows 0-3 start as empty strings and the rest
        // stay null.
        String aa1a[][]=new String[10][10];
        int k1=0;
        int k2=0;
        int k3=0;
        int k4=0;		
        int kk1=0;
        try {
            m_htext7.copy();
            cbchapter7a.setText("");
            cbchapter7a.paste();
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
                        // A space or a digit ends the name: a space is consumed and the state
                        // stays 0, while a digit is left for state 1 to read. Any other character,
                        // a colon included, joins the name.
                        case 0: if (qq1.charAt(jj)==' ' || qq1.charAt(jj)=='\t' || (qq1.charAt(jj)>='0' && qq1.charAt(jj)<='9')) {
                                    if (mac4.equals("")==false) {
                                        aa1a[kk1][0]=mac4;                                                        
                                    }
                                    if ((qq1.charAt(jj)==' ')==false && (qq1.charAt(jj)==':')==false) {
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
            // non-numeric s1 or chapter returns.
            ChapData mm1=(ChapData) mhfd2.get(aa1a[0][0]);
            try {
                if (mm1!=null) {
                    m_cbbook1.setSelectedIndex(Integer.parseInt(mm1.s1)-1);
                    m_bookno=Integer.parseInt(mm1.s1)-1;
                }
            } catch (NumberFormatException e) {
                return;
            }	
            try {
                m_cbchapter1.setSelectedIndex(Integer.parseInt(aa1a[0][1])-1);
                m_chapterno=Integer.parseInt(aa1a[0][1])-1;
                // The reference text and rendering order follow getGoChapter: gotoChapter fills
                // m_text2, then getGoToText5 renders it into m_htext5.
                String chapterRef=m_book[m_bookno][1];
                chapterRef=chapterRef+" "+m_chapter1[m_chapterno]+":";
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
        String qq1=null;
        String qq1a=null;
        String qq1b="";
        String qq1d="";
        int kp4a=0;
        String aa1a[]=new String[10];
        String kpm;
        String ah1=null;
        String mm1=null;
        int fontsizeint=0;
        int style=0;
        int status=0,ig=0,kg=0,tog=0;
        String m1="";
        int jk=0,ij=0,jjk,kp1;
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
            String kp111="<html><body><table border = 0><tr><td width=25% valign=top>";
            append8(m_htext780,kp111,as);
            qq1a=htext5.getText();
            // Each '.' is kept and closes the 25% cell, opening a 75% one; each newline closes the
            // row and hands it to doSearch3. E.g. "1. abc\n" becomes "1.</td><td width = 75%
            // valign=top> abc</td></tr>" plus a newline. Text after the last newline is never
            // written.
            for (int jj=0;jj<qq1a.length();jj++) {
                qq1b=qq1a.substring(jj,jj+1);
                if (qq1b.charAt(0)=='.') {
                    qq1d=qq1d+qq1b+"</td><td width = 75% valign=top>";}
                else if (qq1b.charAt(0)=='\n') {
			String row=qq1d+"</td></tr>"+"\n";
			doSearch3(m_htext780, row,kp);
			// Every later row needs its own row and left-cell opening tags.
			qq1d="<tr><td width=25% valign=top>";}
		else
			qq1d=qq1d+qq1b;
                }
	} catch (Exception ex) {
		ex.printStackTrace();
		System.err.println("error: " + ex.toString());
	}
        // The closing tags are appended even if the loop stopped part way, since the catch above
        // only logs.
        String kp211="</table></body></html>";
        append8(m_htext780,kp211,as);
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
                fontsizeint=msize;
                StyleConstants.setFontSize(attr,fontsizeint);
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
        String qq1=null;
        String qq1a=null;
        String qq1b="";
        String qq1d="";
        int kp4a=0;
        String aa1a[]=new String[10];
        String kpm;
        String ah1=null;
        String mm1=null;
        int fontsizeint=0;
        int style=0;
        int status=0,ig=0,kg=0,tog=0;
        String m1="";
        int jk=0,ij=0,jjk,kp1;
        SimpleAttributeSet as = new SimpleAttributeSet();
        StyleConstants.setForeground(as,Color.black);
        StyleConstants.setBold(as,false);
        StyleConstants.setFontSize(as,msize);
        try {
            m_htext780.setEditable(true);
            m_htext780.setText("");
            String kp111="<html><body><table border = 0><tr><td width=25% valign=top>";
            append8(m_htext780,kp111,as);
            qq1a=htext2.getText();
            for (int jj=0;jj<qq1a.length();jj++) {
                qq1b=qq1a.substring(jj,jj+1);
                if (qq1b.charAt(0)=='.') {
                    qq1d=qq1d+qq1b+"</td><td width = 75% valign=top>";}
                else if (qq1b.charAt(0)=='\n') {
			String row=qq1d+"</td></tr>"+"\n";
			doSearch3(m_htext780, row,kp);
			qq1d="<tr><td width=25% valign=top>";}
		else
			qq1d=qq1d+qq1b;
                }
	} catch (Exception ex) {
		ex.printStackTrace();
		System.err.println("error: " + ex.toString());
	}

        String kp211="</table></body></html>";
        append8(m_htext780,kp211,as);
        m_htext780.setEditable(false);
        m_htext2.setEditable(true);
        m_htext2.setText("");
        try {
            // The assembled text is encoded with the platform default charset and decoded as Big5,
            // so it passes through unchanged only when those bytes are valid Big5, for example
            // when the default charset is Big5.
            reader=new StringReader(new String(m_htext780.getText().getBytes(),"big5"));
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
                fontsizeint=msize;
                StyleConstants.setFontSize(attr,fontsizeint);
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

}
