/*
 * Jobs 1, 17, 18 and 26: each program's window as main builds it, its help messages and 離開.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JTabbedPane;

import org.junit.Test;

/**
 * Each test builds one program's frame on the event thread and compares its tab titles and menu
 * texts as joined lists. Help items are clicked with Gui.later, because their modal dialogs would
 * block invokeAndWait; Gui.dialog then closes each dialog and returns its text. Exiting is checked
 * through Gui.exitStatus, which turns System.exit into a status of 0 instead of ending the test
 * JVM.
 */
public class StartTest {
	static List<String> tabs(JTabbedPane jtp) {
		List<String> t = new ArrayList<String>();
		for (int i = 0; i < jtp.getTabCount(); i++)
			t.add(jtp.getTitleAt(i));
		return t;
	}

	static List<String> menus(JMenuBar bar) {
		List<String> m = new ArrayList<String>();
		for (int i = 0; i < bar.getMenuCount(); i++)
			m.add(bar.getMenu(i).getText());
		return m;
	}

	// Clicks the item of a top menu whose text starts with menuText.
	static void menuItem(JFrame f, String menuText, String item) {
		JMenuBar bar = f.getJMenuBar();
		for (int i = 0; i < bar.getMenuCount(); i++) {
			JMenu m = bar.getMenu(i);
			// startsWith lets a short text such as 說明 match a menu shown as 說明(H).
			if (m.getText().startsWith(menuText))
				for (int k = 0; k < m.getItemCount(); k++)
					if (m.getItem(k) != null && item.equals(m.getItem(k).getText())) {
						m.getItem(k).doClick();
						return;
					}
		}
		// Fails the test when no menu or item matches, so a renamed entry is reported rather than
		// silently ignored.
		throw new AssertionError(menuText + " → " + item);
	}

	@Test
	public void ebdOpensWithTabsToolbarMenusHelpAndExit() throws Exception {
		Ebd1010 f = Gui.edt(Ebd1010::new);
		assertTrue(f.isShowing());
		assertEquals("[聖像, 選擇聖經搜尋卷冊, 聖經搜尋, 選聖經卷冊, 選聖經章節, 聖經章節, 辭典索引, 聖經辭典]",
				Gui.edt(() -> tabs(f.jtp)).toString());
		assertEquals("[檔案(F), 搜尋聖經版本(V), 並列聖經版本(T), 搜尋辭典版本(D), 字體大小(S), 說明(H)]",
				Gui.edt(() -> menus(f.getJMenuBar())).toString());
		AbstractButton exit = Gui.edt(() -> Gui.button(f.m_toolBar, "離開"));
		assertTrue(exit != null && Gui.button(f.m_toolBar, "搜尋") != null);

		Gui.later(() -> menuItem(f, "說明", "感謝"));
		assertTrue(Gui.dialog().contains("很感謝網路上的教友"));
		Gui.later(() -> menuItem(f, "說明", "關於"));
		assertTrue(Gui.dialog().contains("歡迎拷貝使用"));

		assertEquals(0, Gui.exitStatus(() -> menuItem(f, "檔案", "離開")));
		assertEquals(0, Gui.exitStatus(exit::doClick));
		Gui.run(f::dispose);
	}

	@Test
	public void bsbOpensWithTabsMenusHelpAndExit() throws Exception {
		Bsb1010 f = Gui.edt(Bsb1010::new);
		assertTrue(f.isShowing());
		// This frame's tabbed pane is found by searching its components rather than by a field.
		JTabbedPane jtp = Gui.find(f.getContentPane(), JTabbedPane.class);
		assertEquals("[聖三圖, 選擇聖經卷冊, 聖經搜尋, 聖經章節]", Gui.edt(() -> tabs(jtp)).toString());
		assertEquals(5, Gui.edt(() -> f.getJMenuBar().getMenuCount()).intValue());

		Gui.later(() -> menuItem(f, "說明", "聖三圖"));
		assertTrue(Gui.dialog().contains("天主聖父"));
		Gui.later(() -> menuItem(f, "說明", "感謝"));
		assertTrue(Gui.dialog().contains("很感謝"));
		Gui.later(() -> menuItem(f, "說明", "關於"));
		assertTrue(Gui.dialog().contains("歡迎拷貝使用"));
		assertEquals(0, Gui.exitStatus(() -> menuItem(f, "檔案", "離開")));
		Gui.run(f::dispose);
	}
}
