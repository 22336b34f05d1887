/*
 * Bsb1010 jobs 19-23 and the popup of job 26: books to search, search, version menus, chapter
 * reading, font size and the right-click popup, with the grouping rules of Bsb1010's own filter2.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.JTextPane;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

import org.junit.After;
import org.junit.Test;

/**
 * Each test builds its own Bsb1010 and keeps it in f, so close() can dispose it whether the test
 * passes or fails.
 */
public class BsbTest {
	Bsb1010 f;

	@After
	public void close() throws Exception {
		// JUnit makes a new instance for each test, so f is still null when building the window
		// threw.
		if (f != null)
			Gui.run(f::dispose);
	}

	// One '1' per ticked book row, '0' per unticked one.
	String ticks() {
		StringBuilder s = new StringBuilder();
		// Column 1 is the tick column, and Boolean.TRUE.equals counts a null or non-Boolean cell
		// as unticked; 73 is the number of book rows.
		for (int i = 0; i < 73; i++)
			s.append(Boolean.TRUE.equals(f.jm.getValueAt(i, 1)) ? '1' : '0');
		return s.toString();
	}

	// The same form with rows from..to-1 of each pair ticked.
	static String rows(int... pairs) {
		char[] s = new char[73];
		java.util.Arrays.fill(s, '0');
		// The pairs are from-inclusive and to-exclusive, so rows(0, 1, 2, 73) gives a '1', then a
		// '0', then 71 '1's: every book ticked except row 1.
		for (int k = 0; k < pairs.length; k += 2)
			java.util.Arrays.fill(s, pairs[k], pairs[k + 1], '1');
		return new String(s);
	}

	// The references of a pane's lines ("思高 創 1:1|和合 創 1:1").
	static String refs(JTextPane p) throws Exception {
		StringBuilder s = new StringBuilder();
		// Blank lines are skipped, and each line is cut at its first ". ", so a line starting "思高
		// 創 1:1. " yields "思高 創 1:1"; a non-blank line without ". " makes substring throw.
		for (String l : p.getDocument().getText(0, p.getDocument().getLength()).split("\n"))
			if (!l.isEmpty())
				s.append(s.length() > 0 ? "|" : "").append(l.substring(0, l.indexOf(". ")));
		return s.toString();
	}

	static Color colour(JTextPane p, int at) {
		return StyleConstants.getForeground(p.getStyledDocument().getCharacterElement(at).getAttributes());
	}

	static String sizes(JTextPane p) {
		StyledDocument d = p.getStyledDocument();
		Set<Integer> s = new TreeSet<Integer>();
		// Collects the distinct font sizes of every character in sorted order, so "[20]" means the
		// whole pane is size 20 and an empty pane gives "[]".
		for (int i = 0; i < d.getLength(); i++)
			s.add(StyleConstants.getFontSize(d.getCharacterElement(i).getAttributes()));
		return s.toString();
	}

	void search(String s) {
		f.txtss1.setText(s);
		f.cmdbutton41.doClick();
	}

	// A press and release of a mouse button at (x, y); popup marks the press as the popup trigger.
	static void click(JComponent c, int x, int y, int button, boolean popup) {
		// Any button other than BUTTON1 is sent with the right-button mask.
		int mask = button == MouseEvent.BUTTON1 ? InputEvent.BUTTON1_DOWN_MASK : InputEvent.BUTTON3_DOWN_MASK;
		// Only the press carries the popup flag, and the release has no modifiers.
		c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), mask, x, y, 1, popup, button));
		c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(), 0, x, y, 1, false, button));
	}

	@Test
	public void booksTabTicksRowsAndGroupButtonsTickOrUntick() throws Exception {
		f = Gui.edt(Bsb1010::new);
		JTable table = Gui.find(f.p2, JTable.class);
		// The books table starts with every row ticked.
		assertEquals(rows(0, 73), Gui.edt(this::ticks));
		Gui.run(() -> {
			// Clicking the centre of the tick cell of row 1 unticks that book, which leaves
			// rows(0, 1, 2, 73).
			Rectangle r = table.getCellRect(1, 1, true);
			click(table, r.x + r.width / 2, r.y + r.height / 2, MouseEvent.BUTTON1, false);
		});
		assertEquals(rows(0, 1, 2, 73), Gui.edt(this::ticks));

		String[] names = { "舊約", "法律書", "雜集", "智慧書", "大先知書", "小先知書", "新約", "福音", "保祿書信", "公函" };
		// Each name takes the pair at 2k and 2k+1; 雜集 is k = 2, so it reads 5 and 21 and expects
		// rows 5 to 20 ticked.
		int[] ends = { 0, 46, 0, 5, 5, 21, 21, 28, 28, 34, 34, 46, 46, 73, 46, 50, 50, 65, 65, 73 };
		for (int k = 0; k < names.length; k++) {
			String name = names[k];
			String got = Gui.edt(() -> {
				// 清除 runs first so each group button is checked on its own.
				Gui.button(f.p8, "清除").doClick();
				Gui.button(f.p8, name).doClick();
				return ticks();
			});
			assertEquals(name, rows(ends[2 * k], ends[2 * k + 1]), got);
		}
		// With 選擇 unticked the same buttons untick their books.
		Gui.run(() -> {
			Gui.button(f.p8, "舊約").doClick();
			Gui.button(f.p8, "新約").doClick();
			// Unticking 選擇 makes 福音 untick rows 46 to 49 out of the 0 to 72 that 舊約 and 新約 ticked,
			// which gives rows(0, 46, 50, 73).
			f.ChkSet1.doClick();
			Gui.button(f.p8, "福音").doClick();
		});
		assertEquals(rows(0, 46, 50, 73), Gui.edt(this::ticks));
	}

	@Test
	public void searchAppendsHitGroupsInRedClearsAndRefusesBlankText() throws Exception {
		f = Gui.edt(Bsb1010::new);
		String hits = "思高 創 1:1|思高 艾 補錄甲:1|思高 詠 1:1|思高 依 1:1|思高 北 1:1|思高 若 1:1|思高 若一 1:1|思高 默 1:1";
		Gui.run(() -> search("光明"));
		assertEquals(hits, Gui.edt(() -> refs(f.text41)));
		// Only the two characters of 光明 are red: the character after them and the reference at
		// offset 0 stay black.
		int at = Gui.edt(() -> Gui.text(f.text41)).indexOf("光明");
		assertEquals(Color.red, colour(f.text41, at));
		assertEquals(Color.red, colour(f.text41, at + 1));
		assertEquals(Color.black, colour(f.text41, at + 2));
		assertEquals(Color.black, colour(f.text41, 0));
		// A second search appends to the pane instead of replacing it, so every group appears
		// twice.
		Gui.run(() -> search("光明"));
		assertEquals(hits + "|" + hits, Gui.edt(() -> refs(f.text41)));

		Gui.run(() -> Gui.button(f.p1, "清除").doClick());
		assertEquals("", Gui.edt(() -> Gui.text(f.text41)));
		// Two spaces count as blank, so the search shows the message and the cleared pane stays
		// empty.
		Gui.later(() -> search("  "));
		assertTrue(Gui.dialog().startsWith("搜尋文字不可空白|"));
		assertEquals("", Gui.edt(() -> Gui.text(f.text41)));
	}

	// Job 21 with the rules of filter2: a group only for a hit in a searched version, only the
	// shown versions' lines, no unticked book.
	@Test
	public void versionMenusChooseSearchedAndShownVersionsAndUntickedBooksAreSkipped() throws Exception {
		f = Gui.edt(Bsb1010::new);
		Gui.run(() -> {
			StartTest.menuItem(f, "並列聖經版本", "和合本"); // only 和合 lines hold 橄欖: shown, not searched
			search("橄欖");
		});
		assertEquals("", Gui.edt(() -> Gui.text(f.text41)));

		Gui.run(() -> {
			// Once 和合 is also searched, every group holds a 思高 line followed by a 和合 line.
			StartTest.menuItem(f, "搜尋聖經版本", "和合本");
			search("橄欖");
		});
		assertEquals("思高 出 1:2|和合 出 1:2|思高 詠 1:2|和合 詠 1:2|思高 瑪 1:2|和合 瑪 1:2|思高 費 1:2|和合 費 1:2"
				+ "|思高 猶 1:2|和合 猶 1:2", Gui.edt(() -> refs(f.text41)));
		int at = Gui.edt(() -> Gui.text(f.text41)).indexOf("橄欖");
		assertEquals(Color.red, colour(f.text41, at));

		Gui.run(() -> {
			Gui.button(f.p1, "清除").doClick();
			// This menu click hides 思高; with books 1 and 46 also unticked, the 出 and 瑪 groups
			// disappear and the rest keep only their 和合 lines.
			StartTest.menuItem(f, "並列聖經版本", "思高本");
			f.jm.setValueAt(false, 1, 1); // 出谷紀
			f.jm.setValueAt(false, 46, 1); // 瑪竇福音
			search("橄欖");
		});
		assertEquals("和合 詠 1:2|和合 費 1:2|和合 猶 1:2", Gui.edt(() -> refs(f.text41)));
	}

	@Test
	public void chapterCombosShowTheChapterAndOneChapterBooksWhole() throws Exception {
		f = Gui.edt(Bsb1010::new);
		Gui.run(() -> f.m_cbbook1.setSelectedIndex(1)); // 出谷紀
		// 出谷紀 lists 40 chapters, and choosing the book shows chapter 1 at once.
		assertEquals(40, Gui.edt(() -> f.m_cbchapter1.getItemCount()).intValue());
		assertEquals("思高 出 1:1|思高 出 1:2", Gui.edt(() -> refs(f.text42)));
		Gui.run(() -> {
			StartTest.menuItem(f, "並列聖經版本", "和合本"); // shown, not searched
			f.m_cbchapter1.setSelectedIndex(1);
		});
		assertEquals("思高 出 2:1|和合 出 2:1", Gui.edt(() -> refs(f.text42)));

		// Clicking the same menu item again hides 和合, so the one-chapter books below show only 思高
		// lines.
		Gui.run(() -> StartTest.menuItem(f, "並列聖經版本", "和合本"));
		String[] tags = { "北", "若二", "若三", "猶" };
		// Rows 37, 69, 70 and 71 are one-chapter books, and choosing one shows its whole text
		// without a chapter choice.
		int[] books = { 37, 69, 70, 71 };
		for (int k = 0; k < 4; k++) {
			int b = books[k];
			Gui.run(() -> f.m_cbbook1.setSelectedIndex(b));
			assertEquals("思高 " + tags[k] + " 1:1|思高 " + tags[k] + " 1:2", Gui.edt(() -> refs(f.text42)));
		}
	}

	@Test
	public void fontSizeMenuResizesThePaneOfTheCurrentTab() throws Exception {
		f = Gui.edt(Bsb1010::new);
		Gui.run(() -> {
			search("光明");
			f.m_cbbook1.setSelectedIndex(1);
			// Tab 2 holds text41, so the size applies only to the search results; text42 keeps 14
			// and the red hit keeps its colour.
			f.jtp.setSelectedIndex(2);
			StartTest.menuItem(f, "字體大小", "20");
		});
		assertEquals("[20]", Gui.edt(() -> sizes(f.text41)));
		assertEquals("[14]", Gui.edt(() -> sizes(f.text42)));
		int at = Gui.edt(() -> Gui.text(f.text41)).indexOf("光明");
		assertEquals(Color.red, colour(f.text41, at));

		Gui.run(() -> {
			f.jtp.setSelectedIndex(3);
			StartTest.menuItem(f, "字體大小", "24");
		});
		assertEquals("[24]", Gui.edt(() -> sizes(f.text42)));
		assertEquals("[20]", Gui.edt(() -> sizes(f.text41)));
	}

	@Test
	public void popupSelectsCutsCopiesAndPastesInTheCurrentPane() throws Exception {
		f = Gui.edt(Bsb1010::new);
		JPopupMenu popup = (JPopupMenu) Gui.get(f, "elementPopup");
		Gui.run(() -> {
			search("光明");
			f.m_cbbook1.setSelectedIndex(1);
			f.jtp.setSelectedIndex(2);
			// A right click on text41 with the popup flag opens the shared popup, which holds four
			// items.
			click(f.text41, 20, 10, MouseEvent.BUTTON3, true);
		});
		assertTrue(Gui.edt(popup::isVisible));
		assertEquals(4, popup.getComponentCount());
		String all = Gui.edt(() -> Gui.text(f.text41));
		Gui.run(() -> {
			// The popup is hidden first; its items still act when clicked directly.
			popup.setVisible(false);
			Gui.button(popup, "全選").doClick();
			Gui.button(popup, "複製").doClick();
		});
		// 全選 selects the whole text, and 複製 puts that same text on the system clipboard.
		assertEquals(all.length(), Gui.edt(() -> f.text41.getSelectionEnd() - f.text41.getSelectionStart()).intValue());
		assertEquals(all, Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));

		Gui.run(() -> {
			// Cutting the first three characters and pasting them at the end moves them, so
			// "abcdef" would become "defabc".
			f.text41.select(0, 3);
			Gui.button(popup, "剪下").doClick();
			f.text41.setCaretPosition(f.text41.getDocument().getLength());
			Gui.button(popup, "貼上").doClick();
		});
		assertEquals(all.substring(3) + all.substring(0, 3), Gui.edt(() -> Gui.text(f.text41)));

		Gui.run(() -> {
			// The popup acts on the pane of the current tab, so after switching to tab 3 全選
			// selects all of text42.
			f.jtp.setSelectedIndex(3);
			Gui.button(popup, "全選").doClick();
		});
		assertEquals(Gui.edt(() -> Gui.text(f.text42)), Gui.edt(() -> f.text42.getSelectedText()));
	}
}
