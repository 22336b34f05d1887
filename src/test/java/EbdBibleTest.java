/*
 * Ebd1010's Bible jobs 2-7, 12 and 16: books to search, search and its grouping rules, version
 * menus, chapter reading by combos, book grid and 整章, font sizes and the text panes' popup.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.JCheckBox;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.JTextPane;
import javax.swing.text.AttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

import org.junit.After;
import org.junit.Test;

/**
 * Each test builds its own Ebd1010 in f, and close() disposes it afterwards; LIGHT holds the eight
 * reference lines that a search for 光明 shows, in book order.
 */
public class EbdBibleTest {
	static final String LIGHT = "思高 創 1:1.|思高 艾 補錄甲:1.|思高 詠 1:1.|思高 依 1:1.|思高 北 1:1.|思高 若 1:1.|思高 若一 1:1.|思高 默 1:1.";
	Ebd1010 f;

	@After
	public void close() throws Exception {
		if (f != null)
			Gui.run(f::dispose);
	}

	// The reference cells of a pane (its lines ending in '.'), joined by '|'.
	static String refs(JTextPane p) throws Exception {
		return Gui.edt(() -> {
			StringBuilder b = new StringBuilder();
			// Only lines ending in '.' are kept, and they are trimmed, so a line reading "  思高 創
			// 1:1." joins as "思高 創 1:1." and the verse text lines are left out.
			for (String l : Gui.text(p).split("\n"))
				if (l.endsWith("."))
					b.append(b.length() == 0 ? "" : "|").append(l.trim());
			return b.toString();
		});
	}

	// Foreground colour and font size of the first character of word in the pane.
	static String style(JTextPane p, String word) throws Exception {
		return Gui.edt(() -> {
			StyledDocument d = (StyledDocument) p.getDocument();
			AttributeSet a = d.getCharacterElement(Gui.text(p).indexOf(word)).getAttributes();
			Color c = StyleConstants.getForeground(a);
			// The result reads like "red 14": any colour other than red or black is written out
			// with Color.toString.
			return (c.equals(Color.red) ? "red" : c.equals(Color.black) ? "black" : c.toString()) + " " + StyleConstants.getFontSize(a);
		});
	}

	// Ticked rows of the books table as ranges, e.g. "0-4,50-72".
	static String ticked(JTable t) {
		StringBuilder b = new StringBuilder();
		for (int r = 0, s; r < t.getRowCount(); r++)
			if (Boolean.TRUE.equals(t.getValueAt(r, 1))) {
				// The inner loop moves r to the last row of a ticked run and s keeps its first
				// row, giving inclusive ranges; a single ticked row appears as "0-0".
				for (s = r; r + 1 < t.getRowCount() && Boolean.TRUE.equals(t.getValueAt(r + 1, 1)); r++)
					;
				b.append(b.length() == 0 ? "" : ",").append(s).append('-').append(r);
			}
		return b.toString();
	}

	// Clicks a row's 選取 box the way the table's editor takes a click.
	static void toggle(JTable t, int row) {
		// The change goes through the table's own check box editor, as a user's click does, rather
		// than through setValueAt.
		t.editCellAt(row, 1);
		((JCheckBox) t.getEditorComponent()).doClick();
	}

	void search(String s) throws Exception {
		Gui.run(() -> {
			// A search always switches to tab 2 first, then fills txtss1 and clicks the toolbar's
			// 搜尋.
			f.jtp.setSelectedIndex(2);
			f.txtss1.setText(s);
			Gui.button(f.m_toolBar, "搜尋").doClick();
		});
	}

	void select(JTextPane p, String word) throws Exception {
		Gui.run(() -> {
			try {
				// Selects the first occurrence of the word, and a checked exception from Gui.text
				// is rethrown unchecked because the Runnable cannot throw it.
				int i = Gui.text(p).indexOf(word);
				p.select(i, i + word.length());
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
	}

	static String clipboard() throws Exception {
		return (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
	}

	// In a JVM whose default charset is not Big5: exits 0 when a search shows its hits.
	public static void main(String[] args) throws Exception {
		EbdBibleTest t = new EbdBibleTest();
		t.f = Gui.edt(Ebd1010::new);
		t.search("光明");
		// Exits 1 when the result pane differs from LIGHT, so the calling test sees a wrong search
		// as a non-zero status.
		System.exit(LIGHT.equals(refs(t.f.m_htext2)) ? 0 : 1);
	}

	@Test
	public void searchReadsTheBig5TextsWhateverTheDefaultCharset() throws Exception {
		// Runs main in a new JVM from the current directory with UTF-8 as the default charset, and
		// passes only when that run exits 0.
		assertEquals(0, Gui.jvm(new File("."), "EbdBibleTest", "-Dfile.encoding=UTF-8"));
	}

	@Test
	public void booksTableGroupButtonsAndSelectBox() throws Exception {
		f = Gui.edt(Ebd1010::new);
		JTable t = Gui.find(f.p5, JTable.class);
		// Each group button should tick exactly the listed inclusive range of rows.
		String[][] groups = { { "舊約", "0-45" }, { "法律書", "0-4" }, { "雜集", "5-20" }, { "智慧書", "21-27" },
				{ "大先知書", "28-33" }, { "小先知書", "34-45" }, { "新約", "46-72" }, { "福音", "46-49" },
				{ "保祿書信", "50-64" }, { "公函", "65-72" } };
		assertEquals("0-72", Gui.edt(() -> ticked(t)));
		for (String[] g : groups)
			assertEquals(g[0], g[1], Gui.edt(() -> {
				Gui.button(f.p5, "清除").doClick();
				Gui.button(f.p5, g[0]).doClick();
				return ticked(t);
			}));
		// 新約 ticks 46-72, then with 選擇 unticked 保祿書信 and 公函 untick 50-72, leaving 46-49; the
		// toggles then tick 0, untick 49 and tick 72, which gives "0-0,46-48,72-72".
		assertEquals("0-0,46-48,72-72", Gui.edt(() -> {
			Gui.button(f.p5, "清除").doClick();
			Gui.button(f.p5, "新約").doClick();
			Gui.button(f.p5, "選擇").doClick(); // unticked: the group buttons now untick
			Gui.button(f.p5, "保祿書信").doClick();
			Gui.button(f.p5, "公函").doClick();
			toggle(t, 0);
			toggle(t, 49);
			toggle(t, 72);
			return ticked(t);
		}));
	}

	@Test
	public void searchShowsHitGroupsInRedFromTabs257AndFontMenuResizesThem() throws Exception {
		f = Gui.edt(Ebd1010::new);
		Gui.run(() -> f.jtp.setSelectedIndex(2));
		// The search text is still empty, so 搜尋 shows the blank-text message instead of searching.
		Gui.later(() -> Gui.button(f.m_toolBar, "搜尋").doClick());
		assertTrue(Gui.dialog().startsWith("搜尋文字不可空白|"));

		search("光明");
		assertEquals(LIGHT, refs(f.m_htext2));
		assertEquals("red 14", style(f.m_htext2, "光明"));
		// Other words in the hit lines stay black at the default size 14.
		assertEquals("black 14", style(f.m_htext2, "黑夜"));

		// tab 5: the selected word of a chapter is searched
		Gui.run(() -> {
			f.jtp.setSelectedIndex(5);
			f.m_cbbook1.setSelectedIndex(1);
		});
		select(f.m_htext5, "農夫");
		// With a word selected on tab 5, 搜尋 copies it into txtss1, searches it and switches to tab
		// 2; 農夫 gives 24 reference lines, starting at 出 1:1 and 戶 2:1.
		Gui.run(() -> Gui.button(f.m_toolBar, "搜尋").doClick());
		assertEquals(2, Gui.edt(f.jtp::getSelectedIndex).intValue());
		assertEquals("農夫", Gui.edt(f.txtss1::getText));
		String r = refs(f.m_htext2);
		assertTrue(r, r.startsWith("思高 出 1:1.|思高 戶 2:1.|") && r.split("\\|").length == 24);
		assertEquals("red 14", style(f.m_htext2, "農夫"));

		// tab 7: the selected word of a dictionary page is searched
		Gui.run(() -> {
			// Reads the dictionary index for 光 and opens its first row on tab 7, so a word can be
			// selected there.
			f.m_txtss3.setText("光");
			f.butss1.doClick();
			f.m_table.setRowSelectionInterval(0, 0);
			f.OK.doClick();
		});
		select(f.m_htext7, "光");
		Gui.run(() -> Gui.button(f.m_toolBar, "搜尋").doClick());
		assertEquals("光", Gui.edt(f.txtss1::getText));
		assertEquals(LIGHT, refs(f.m_htext2));

		// 字體大小 resizes only the current tab's pane (HTML documents keep the sizes 8 10 12 14 18 24 36)
		Gui.run(() -> StartTest.menuItem(f, "字體大小", "18"));
		assertEquals("red 18", style(f.m_htext2, "光明"));
		// The chapter pane on tab 5 keeps size 14 because tab 2 was current when 18 was chosen.
		assertEquals("black 14", style(f.m_htext5, "雨水"));
		Gui.run(() -> {
			f.jtp.setSelectedIndex(5);
			StartTest.menuItem(f, "字體大小", "24");
			f.jtp.setSelectedIndex(7);
			StartTest.menuItem(f, "字體大小", "10");
		});
		assertEquals("black 24", style(f.m_htext5, "雨水"));
		// Only the size of 象徵 is checked.
		assertEquals("10", style(f.m_htext7, "象徵").split(" ")[1]);
		assertEquals("red 18", style(f.m_htext2, "光明"));
	}

	@Test
	public void groupsNeedASearchedHitShowTickedVersionsAndSkipUntickedBooks() throws Exception {
		f = Gui.edt(Ebd1010::new);
		// 橄欖 is only in 和合 lines: shown but not searched, no group
		Gui.run(() -> StartTest.menuItem(f, "並列聖經版本", "和合本"));
		search("橄欖");
		assertEquals("", refs(f.m_htext2));
		// Once 和合 is also searched, each hit group shows a 思高 line and a 和合 line.
		Gui.run(() -> StartTest.menuItem(f, "搜尋聖經版本", "和合本"));
		search("橄欖");
		assertEquals("思高 出 1:2.|和合 出 1:2.|思高 詠 1:2.|和合 詠 1:2.|思高 瑪 1:2.|和合 瑪 1:2."
				+ "|思高 費 1:2.|和合 費 1:2.|思高 猶 1:2.|和合 猶 1:2.", refs(f.m_htext2));
		assertEquals("red 14", style(f.m_htext2, "橄欖"));

		// 牧靈 shown, 和合 hidden, books 創 and 默 unticked
		Gui.run(() -> {
			// This click hides 和合 again, and 牧鐸聖經 adds lines labelled 牧靈; unticking rows 0 and 72
			// removes the 創 and 默 groups from the LIGHT hits.
			StartTest.menuItem(f, "並列聖經版本", "和合本");
			StartTest.menuItem(f, "並列聖經版本", "牧鐸聖經");
			JTable t = Gui.find(f.p5, JTable.class);
			toggle(t, 0);
			toggle(t, 72);
		});
		search("光明");
		assertEquals("思高 艾 補錄甲:1.|牧靈 艾 補錄甲:1.|思高 詠 1:1.|牧靈 詠 1:1.|思高 依 1:1.|牧靈 依 1:1."
				+ "|思高 北 1:1.|牧靈 北 1:1.|思高 若 1:1.|牧靈 若 1:1.|思高 若一 1:1.|牧靈 若一 1:1.", refs(f.m_htext2));
	}

	@Test
	public void chapterByCombosWholeChapterAndBookGrid() throws Exception {
		f = Gui.edt(Ebd1010::new);
		// The first book offers chapters 1 to 50 at indexes 0 to 49.
		assertEquals("1 50", Gui.edt(() -> f.m_cbchapter1.getItemAt(0) + " " + f.m_cbchapter1.getItemAt(49)));
		search("光明");
		// 整章 with the caret on a result's reference line, also of a one-chapter book
		for (String book : new String[] { "詠", "北" }) {
			Gui.run(() -> {
				try {
					f.jtp.setSelectedIndex(2);
					// The caret is put on a result's reference, and 整章 opens that reference's
					// chapter on tab 5.
					f.m_htext2.setCaretPosition(Gui.text(f.m_htext2).indexOf(book + " 1:1"));
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
				Gui.button(f.m_toolBar, "整章").doClick();
			});
			assertEquals(5, Gui.edt(f.jtp::getSelectedIndex).intValue());
			assertEquals("思高 " + book + " 1:1.|思高 " + book + " 1:2.", refs(f.m_htext5));
		}

		Gui.run(() -> {
			f.m_cbbook1.setSelectedIndex(1);
			// Index 1 of the chapter combo is chapter 2 of 出, which shows one verse.
			f.m_cbchapter1.setSelectedIndex(1);
		});
		assertEquals("思高 出 2:1.", refs(f.m_htext5));
		// one-chapter books come whole, and tab 2's results stay
		String[] one = { "北", "若二", "若三", "猶" };
		int[] index = { 37, 69, 70, 71 };
		for (int i = 0; i < 4; i++) {
			int b = index[i];
			Gui.run(() -> f.m_cbbook1.setSelectedIndex(b));
			assertEquals("思高 " + one[i] + " 1:1.|思高 " + one[i] + " 1:2.", refs(f.m_htext5));
		}
		// Reading chapters on tab 5 leaves the search results on tab 2 as they were.
		assertEquals(LIGHT, refs(f.m_htext2));
		// 艾斯德爾傳 lists its 補錄 sections among the chapters and starts with 補錄甲
		Gui.run(() -> f.m_cbbook1.setSelectedIndex(18));
		// Book 18 interleaves its 補錄 sections with the numbered chapters, so index 0 is 補錄甲 and
		// index 1 is chapter 1.
		assertEquals("補錄甲 1 2 3 補錄乙 4 補錄丙 補錄丁 5 6 7 8 補錄戊 9 10 補錄己", Gui.edt(() -> {
			StringBuilder s = new StringBuilder();
			for (int i = 0; i < f.m_cbchapter1.getItemCount(); i++)
				s.append(i == 0 ? "" : " ").append(f.m_cbchapter1.getItemAt(i));
			return s.toString();
		}));
		assertEquals("思高 艾 補錄甲:1.", refs(f.m_htext5));
		Gui.run(() -> f.m_cbchapter1.setSelectedIndex(1));
		assertEquals("思高 艾 1:1.|思高 艾 1:2.", refs(f.m_htext5));

		// book grid (tab 3) → chapter buttons (tab 4) → chapter (tab 5)
		Gui.run(() -> {
			f.jtp.setSelectedIndex(3);
			// A book button on tab 3 switches to tab 4 and fills pan2 with one button per chapter,
			// 28 for 瑪.
			Gui.button(f.pan1, "瑪").doClick();
		});
		assertEquals(4, Gui.edt(f.jtp::getSelectedIndex).intValue());
		assertEquals(28, Gui.edt(f.pan2::getComponentCount).intValue());
		Gui.run(() -> Gui.button(f.pan2, "2").doClick());
		assertEquals(5, Gui.edt(f.jtp::getSelectedIndex).intValue());
		assertEquals("思高 瑪 2:1.", refs(f.m_htext5));
		// a button reads its own book after the combo moved on, and its chapter by its label
		Gui.run(() -> {
			// The combo now shows 出, yet the button still opens chapter 2 of 瑪.
			f.m_cbbook1.setSelectedIndex(1);
			Gui.button(f.pan2, "2").doClick();
		});
		assertEquals("思高 瑪 2:1.", refs(f.m_htext5));
		Gui.run(() -> {
			Gui.button(f.pan1, "艾").doClick();
			Gui.button(f.pan2, "2").doClick();
		});
		assertEquals("思高 艾 2:1.", refs(f.m_htext5));
		Gui.run(() -> {
			Gui.button(f.pan1, "北").doClick();
			Gui.button(f.pan2, "1").doClick();
		});
		assertEquals("思高 北 1:1.|思高 北 1:2.", refs(f.m_htext5));
	}

	@Test
	public void popupSelectsCutsCopiesAndPastesInTheTextPanes() throws Exception {
		f = Gui.edt(Ebd1010::new);
		JPopupMenu popup = (JPopupMenu) Gui.get(f, "elementPopup");
		// The clipboard is preset to 光明 so that 貼上 pastes a known text.
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection("光明"), null);
		Gui.run(() -> {
			f.jtp.setSelectedIndex(2);
			// Only a press is sent, marked as the popup trigger, and that alone shows the popup.
			f.m_htext2.dispatchEvent(new MouseEvent(f.m_htext2, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
					InputEvent.BUTTON3_DOWN_MASK, 5, 5, 1, true, MouseEvent.BUTTON3));
		});
		assertTrue(Gui.edt(popup::isVisible));
		Gui.run(() -> Gui.button(popup, "貼上").doClick());
		assertEquals("光明", Gui.edt(() -> Gui.text(f.m_htext2).trim()));
		Gui.run(() -> Gui.button(popup, "全選").doClick());
		assertEquals("光明", Gui.edt(f.m_htext2::getSelectedText).trim());
		// The clipboard is reset to "x" before 複製 and again before 剪下, so each check sees only
		// that item's write.
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection("x"), null);
		Gui.run(() -> Gui.button(popup, "複製").doClick());
		assertEquals("光明", clipboard().trim());
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection("x"), null);
		Gui.run(() -> Gui.button(popup, "剪下").doClick());
		assertEquals("光明", clipboard().trim());
		// 剪下 also removes the selected text from the pane.
		assertFalse(Gui.edt(() -> Gui.text(f.m_htext2)).contains("光明"));
		Gui.run(() -> {
			f.jtp.setSelectedIndex(5);
			// After switching to tab 5 the same popup acts on m_htext5.
			f.m_htext5.setText("牧人");
			Gui.button(popup, "全選").doClick();
		});
		assertEquals("牧人", Gui.edt(f.m_htext5::getSelectedText).trim());
	}
}
