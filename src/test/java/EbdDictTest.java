/*
 * Jobs 8-11, 7 (整章 on tab 7), 27 and 28 (by use): the dictionary index on tab 6, its pages on
 * tab 7, links between pages, the 辭典 and 整章 toolbar buttons, and the shared database connection.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JTextPane;
import javax.swing.text.Document;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class EbdDictTest {
	Ebd1010 f;

	@Before
	public void open() throws Exception {
		f = Gui.edt(Ebd1010::new);
		Gui.run(() -> f.jtp.setSelectedIndex(6));
	}

	@After
	public void close() throws Exception {
		Gui.run(f::dispose);
	}

	// Types into 中文/英文 and clicks 讀取; a failed query (which ends the program) fails the test.
	void read(String zh, String en) throws Exception {
		assertEquals(-1, Gui.exitStatus(() -> {
			f.m_txtss3.setText(zh);
			f.m_txtss4.setText(en);
			f.butss1.doClick();
		}));
	}

	// Column c of every table row, as shown.
	List<String> col(int c) throws Exception {
		return Gui.edt(() -> {
			List<String> l = new ArrayList<String>();
			for (int r = 0; r < f.m_table.getRowCount(); r++)
				l.add(String.valueOf(f.m_table.getValueAt(r, c)));
			return l;
		});
	}

	List<String> rows() throws Exception {
		return Gui.edt(() -> {
			List<String> l = new ArrayList<String>();
			for (int r = 0; r < f.m_table.getRowCount(); r++) {
				StringBuilder s = new StringBuilder();
				for (int c = 0; c < f.m_table.getColumnCount(); c++)
					s.append(c == 0 ? "" : "|").append(f.m_table.getValueAt(r, c));
				l.add(s.toString());
			}
			return l;
		});
	}

	// A mouse click as the user makes it: clicks on component c at (x, y).
	static void click(Component c, int x, int y, int count) {
		c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(),
				InputEvent.BUTTON1_DOWN_MASK, x, y, count, false, MouseEvent.BUTTON1));
	}

	void header(int column) throws Exception {
		Gui.run(() -> {
			Rectangle r = f.m_table.getTableHeader().getHeaderRect(column);
			click(f.m_table.getTableHeader(), r.x + r.width / 2, r.y + r.height / 2, 1);
		});
	}

	void selectRow(String chname) throws Exception {
		int r = col(4).indexOf(chname);
		Gui.run(() -> f.m_table.setRowSelectionInterval(r, r));
	}

	String page() throws Exception {
		return Gui.edt(() -> String.valueOf(f.m_htext7.getDocument().getProperty(Document.TitleProperty)));
	}

	static void select(JTextPane p, String word) throws Exception {
		Gui.run(() -> {
			try {
				int i = p.getDocument().getText(0, p.getDocument().getLength()).indexOf(word);
				assertTrue(word, i >= 0);
				p.select(i, i + word.length());
			} catch (javax.swing.text.BadLocationException e) {
				throw new AssertionError(e);
			}
		});
	}

	void toolbar(String name) throws Exception {
		Gui.run(() -> Gui.button(f.m_toolBar, name).doClick());
	}

	@Test(timeout = 30000)
	public void indexReadsFiltersByDictionaryClearsAndSorts() throws Exception {
		// 28 by use: the table shows the idxf columns in the order the program's field list reads them
		assertEquals("[書, 序, 條文, 筆劃, 中文, 英文]", Gui.edt(() -> {
			List<String> l = new ArrayList<String>();
			for (int c = 0; c < f.m_table.getColumnCount(); c++)
				l.add(f.m_table.getColumnName(c));
			return l;
		}).toString());
		read("光", "");
		assertEquals("[1|1|11|6|光|Light, 2|1|21|9|信德之光|Light of Faith]", rows().toString());
		read("", "light");
		assertEquals("[光, 信德之光]", col(4).toString());
		read("光", "FAITH");
		assertEquals("[信德之光]", col(4).toString());
		read("光", "Water");
		assertEquals("[]", col(4).toString());

		// 搜尋辭典版本: both, 思高 only, 光啟 only, neither (no book condition)
		read("", "");
		assertEquals("[1, 1, 1, 2, 2, 2]", col(0).toString());
		Gui.run(f.mC2::doClick);
		read("", "");
		assertEquals("[1, 1, 1]", col(0).toString());
		Gui.run(() -> {
			f.mB2.doClick();
			f.mC2.doClick();
		});
		read("", "");
		assertEquals("[2, 2, 2]", col(0).toString());
		Gui.run(f.mC2::doClick);
		read("", "");
		assertEquals("[1, 1, 1, 2, 2, 2]", col(0).toString());

		// header click sorts, again reverses: the number column 條文, then the text column 英文
		header(2);
		assertEquals("[11, 12, 13, 21, 22, 23]", col(2).toString());
		header(2);
		assertEquals("[23, 22, 21, 13, 12, 11]", col(2).toString());
		header(2);
		header(5);
		List<String> en = col(5);
		assertEquals("[Covenant, Grace, Light, Light of Faith, Shepherd, Water]", en.toString());
		header(5);
		Collections.reverse(en);
		assertEquals(en, col(5));

		Gui.run(() -> {
			f.m_txtss3.setText("光");
			f.m_txtss4.setText("Light");
			f.butss3.doClick();
		});
		assertEquals("|", Gui.edt(() -> f.m_txtss3.getText() + "|" + f.m_txtss4.getText()));
	}

	@Test(timeout = 30000)
	public void entryOpensByOkOrDoubleClickAndItsLinkFollows() throws Exception {
		read("", "");
		selectRow("光");
		Gui.run(() -> f.OK.doClick());
		assertEquals(7, Gui.edt(f.jtp::getSelectedIndex).intValue());
		assertEquals("光 Light", page());
		clickLink();
		assertEquals("水 Water", page());

		Gui.run(() -> f.jtp.setSelectedIndex(6));
		selectRow("恩寵");
		Gui.run(() -> {
			Rectangle r = f.m_table.getCellRect(f.m_table.getSelectedRow(), 4, true);
			click(f.m_table, r.x + 2, r.y + 2, 2);
		});
		assertEquals(7, Gui.edt(f.jtp::getSelectedIndex).intValue());
		assertEquals("恩寵 Grace", page());
		read("", ""); // a new search leaves no row selected
		clickLink();
		assertEquals("盟約 Covenant", page());
	}

	// Clicks the middle of the page's one link, as the user does.
	void clickLink() throws Exception {
		Gui.run(() -> {
			try {
				int i = ((HTMLDocument) f.m_htext7.getDocument()).getIterator(HTML.Tag.A).getStartOffset() + 1;
				Rectangle r = f.m_htext7.modelToView2D(i).getBounds();
				click(f.m_htext7, r.x + 1, r.y + r.height / 2, 1);
			} catch (javax.swing.text.BadLocationException e) {
				throw new AssertionError(e);
			}
		});
	}

	@Test(timeout = 30000)
	public void chapterAndDictionaryToolbarsTakeTheSelection() throws Exception {
		read("", "");
		selectRow("光");
		Gui.run(() -> f.OK.doClick());
		// 整章 on tab 7 with a reference selected → that chapter on tab 5
		select(f.m_htext7, "若 1:1；");
		toolbar("整章");
		assertEquals(5, Gui.edt(f.jtp::getSelectedIndex).intValue());
		String five = Gui.edt(() -> f.m_htext5.getDocument().getText(0, f.m_htext5.getDocument().getLength()));
		assertTrue(five, five.contains("若 1:1") && five.contains("若 1:2") && !five.contains("創"));

		// 辭典 on tab 5, 7 and 2 with text selected → index rows on tab 6, or 找不到相關索引
		select(f.m_htext5, "光");
		toolbar("辭典");
		assertEquals(6, Gui.edt(f.jtp::getSelectedIndex).intValue());
		assertEquals("[光, 信德之光]", col(4).toString());
		Gui.run(() -> f.jtp.setSelectedIndex(7));
		select(f.m_htext7, "水");
		toolbar("辭典");
		assertEquals("[水]", col(4).toString());

		Gui.run(() -> {
			f.jtp.setSelectedIndex(2);
			f.txtss1.setText("光明");
		});
		toolbar("搜尋");
		select(f.m_htext2, "光明");
		Gui.later(() -> Gui.button(f.m_toolBar, "辭典").doClick());
		assertTrue(Gui.dialog().contains("找不到相關索引"));
		assertEquals(2, Gui.edt(f.jtp::getSelectedIndex).intValue());

		// 整章 reads a tab after the name as a space
		Gui.run(() -> {
			f.m_htext7.setText("<pre>創\t2:1；</pre>");
			f.jtp.setSelectedIndex(7);
		});
		select(f.m_htext7, "創\t2:1；");
		toolbar("整章");
		five = Gui.edt(() -> Gui.text(f.m_htext5));
		assertTrue(five, five.contains("創 2:1") && !five.contains("創 1:1"));
	}

	// Asks for the connection, in a directory that has no database.
	public static void main(String[] args) throws Exception {
		ass.DBSingleton.getDBConnect();
	}

	@Test(timeout = 30000)
	public void oneReadOnlyConnectionToTheDictionary() throws Exception {
		Connection c = ass.DBSingleton.getDBConnect();
		assertSame(c, ass.DBSingleton.getDBConnect());
		assertSame(c, f.con);
		assertTrue(c.getMetaData().getURL().startsWith("jdbc:hsqldb:file:./data/dictdb;"));
		// from a directory without the database, the SQLException reaches the caller
		assertEquals(1, Gui.jvm(Files.createTempDirectory("nodb").toFile(), "EbdDictTest"));
		// read-only, so using it leaves the data files (and git status) untouched
		try (ResultSet rs = c.createStatement().executeQuery("values is_readonly_database()")) {
			assertTrue(rs.next() && rs.getBoolean(1));
		}
	}
}
