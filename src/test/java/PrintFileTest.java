/*
 * Jobs 13, 14, 15, 24 and 25: printing, the print preview and opening/saving files in both
 * programs. With the printer stand-in switched on (printerOn), the default and only printer is a
 * PostScript stream service, so a print job's pages can be counted; on a machine with a printer of
 * its own, the tests that print are skipped.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics2D;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;

import javax.print.DocFlavor;
import javax.print.MultiDocPrintService;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.StreamPrintServiceFactory;
import javax.print.attribute.AttributeSet;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextPane;
import javax.swing.text.Document;
import javax.swing.text.html.HTMLEditorKit;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PrintFileTest {
	static final Charset BIG5 = Charset.forName("Big5");
	static volatile PrintService printer; // null, as between tests: no printer, as on these machines
	static final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	static boolean systemPrinter; // the platform's own services are asked before the stand-in's

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@BeforeClass
	public static void printerStandIn() {
		systemPrinter = PrintServiceLookup.lookupPrintServices(null, null).length > 0;
		PrintServiceLookup.registerServiceProvider(new PrintServiceLookup() {
			public PrintService getDefaultPrintService() {
				return printer;
			}
			public PrintService[] getPrintServices() {
				return printer == null ? new PrintService[0] : new PrintService[] { printer };
			}
			public PrintService[] getPrintServices(DocFlavor f, AttributeSet a) {
				return getPrintServices();
			}
			public MultiDocPrintService[] getMultiDocPrintServices(DocFlavor[] f, AttributeSet a) {
				return new MultiDocPrintService[0];
			}
		});
	}

	// Skips the test where a print job would go to a real printer.
	static void printerOn() {
		assumeFalse("this machine has a printer; the print tests are skipped", systemPrinter);
		printed.reset();
		printer = StreamPrintServiceFactory.lookupStreamPrintServiceFactories(
				DocFlavor.SERVICE_FORMATTED.PAGEABLE, "application/postscript")[0].getPrintService(printed);
	}

	static int printedPages() {
		return printed.toString().split("%%Page: ", -1).length - 1;
	}

	@After
	public void closeAll() throws Exception {
		printer = null;
		Gui.run(() -> {
			for (Window w : Window.getWindows())
				w.dispose();
		});
	}

	static String lines(String before, String after, int n) {
		StringBuilder s = new StringBuilder();
		for (int i = 1; i <= n; i++)
			s.append(before).append("第").append(i).append("行，光明之言。").append(after);
		return s.toString();
	}

	static boolean inked(BufferedImage img) {
		for (int x = 0; x < img.getWidth(); x++)
			for (int y = 0; y < img.getHeight(); y++)
				if ((img.getRGB(x, y) & 0xffffff) != 0xffffff)
					return true;
		return false;
	}

	// Waits for a showing window of the type, e.g. the preview built off the event thread.
	static <T extends Window> T showing(Class<T> type) throws Exception {
		for (int i = 0; i < 200; i++) {
			T t = Gui.edt(() -> {
				for (Window w : Window.getWindows())
					if (type.isInstance(w) && w.isShowing() && Gui.find(w, JOptionPane.class) == null)
						return type.cast(w);
				return null;
			});
			if (t != null)
				return t;
			Thread.sleep(50);
		}
		throw new AssertionError("no " + type.getSimpleName());
	}

	// The page images a preview shows, each checked to have something drawn on it.
	static int previewPages() throws Exception {
		PrintPreview p = showing(PrintPreview.class);
		return Gui.edt(() -> pages(p));
	}

	static int pages(Component c) {
		if (c instanceof JLabel && ((JLabel) c).getIcon() instanceof ImageIcon) {
			assertTrue(inked((BufferedImage) ((ImageIcon) ((JLabel) c).getIcon()).getImage()));
			return 1;
		}
		int n = 0;
		if (c instanceof Container)
			for (Component k : ((Container) c).getComponents())
				n += pages(k);
		return n;
	}

	// Answers the frame's own file chooser with file once its dialog shows.
	static void choose(JFileChooser fc, File file) throws Exception {
		for (int i = 0; i < 200 && !Gui.edt(fc::isShowing); i++)
			Thread.sleep(50);
		Gui.run(() -> {
			fc.setSelectedFile(file);
			fc.approveSelection();
		});
	}

	static String text(JTextPane p) throws Exception {
		return Gui.edt(() -> Gui.text(p));
	}

	@Test
	public void ebdPrintSendsTheTabsPaneToThePrinterThenSaysDone() throws Exception {
		Ebd1010 f = Gui.edt(Ebd1010::new);
		JTextPane[] panes = { f.m_htext2, f.m_htext5, f.m_htext7 };
		int[] tabs = { 2, 5, 7 };
		for (int i = 0; i < 3; i++) {
			int k = i;
			Gui.run(() -> {
				for (JTextPane p : panes)
					p.setText(p == panes[k] ? lines("<p>", "</p>", 120) : "");
				f.jtp.setSelectedIndex(tabs[k]);
			});
			printerOn();
			Gui.later(Gui.button(f.m_toolBar, "印表")::doClick);
			assertEquals("成功列印完成|Info", Gui.dialog());
			assertTrue("tab " + tabs[k], printedPages() > 1);
		}
		// No printer: HtmlPrint's PrinterException is shown instead of the success message.
		printer = null;
		Gui.later(Gui.button(f.m_toolBar, "印表")::doClick);
		assertEquals("Error: java.awt.print.PrinterException: No print service found.|APP_NAME", Gui.dialog());
	}

	@Test
	public void ebdPreviewShowsThePagesOfTheCurrentTabsPane() throws Exception {
		Ebd1010 f = Gui.edt(Ebd1010::new);
		Gui.run(() -> {
			f.m_htext5.setText(lines("<p>", "</p>", 120));
			f.jtp.setSelectedIndex(5);
			StartTest.menuItem(f, "檔案", "預覽");
		});
		int shown = previewPages();
		assertTrue(shown > 1);
		assertTrue(f.m_htextp == f.m_htext5);
		assertEquals(shown, printPages(f));
	}

	@Test
	public void ebdOpensHtmlIntoTheTabsPaneAndSavesItAsHtml() throws Exception {
		Ebd1010 f = Gui.edt(Ebd1010::new);
		Gui.run(() -> {
			f.jtp.setSelectedIndex(2);
			f.txtss1.setText("光明");
			Gui.button(f.m_toolBar, "搜尋").doClick();
			f.jtp.setSelectedIndex(5);
		});
		File in = tmp.newFile("in.htm"), out = new File(tmp.getRoot(), "out.htm");
		Files.write(in.toPath(), "<html><body><p>開檔的測試文字</p></body></html>".getBytes(BIG5));
		Gui.later(Gui.button(f.m_toolBar, "開檔")::doClick);
		choose(f.myFileChooser, in);
		assertEquals("開檔的測試文字", text(f.m_htext5).trim());
		assertTrue(text(f.m_htext2).contains("光明"));

		Gui.later(Gui.button(f.m_toolBar, "存檔")::doClick);
		choose(f.myFileChooser, out);
		HTMLEditorKit kit = new HTMLEditorKit();
		Document saved = Gui.edt(() -> { // after the save, which runs on the event thread
			Document d = kit.createDefaultDocument();
			kit.read(Files.newBufferedReader(out.toPath(), BIG5), d, 0);
			return d;
		});
		assertEquals("開檔的測試文字", saved.getText(0, saved.getLength()).trim());
	}

	@Test
	public void bsbOpenAppendsLinesToTheSearchPaneAndSaveWritesIt() throws Exception {
		Bsb1010 f = Gui.edt(Bsb1010::new);
		Gui.run(() -> {
			f.txtss1.setText("光明");
			f.cmdbutton41.doClick();
		});
		String found = text(f.text41);
		assertTrue(found.contains("光明"));
		File in = tmp.newFile("in.txt"), out = new File(tmp.getRoot(), "out.txt");
		Files.write(in.toPath(), "第一行\n第二行\n".getBytes(BIG5));
		Gui.later(() -> StartTest.menuItem(f, "檔案", "開啟檔案"));
		choose(f.myFileChooser, in);
		assertEquals(found + "第一行\n第二行\n", text(f.text41));

		Gui.later(() -> StartTest.menuItem(f, "檔案", "儲存檔案"));
		choose(f.myFileChooser, out);
		assertEquals(Gui.edt(f.text41::getText), Gui.edt(() -> new String(Files.readAllBytes(out.toPath()), BIG5)));
	}

	@Test
	public void bsbPrintsAndPreviewsThePaneOfTheCurrentTab() throws Exception {
		Bsb1010 f = Gui.edt(Bsb1010::new);
		Gui.run(() -> {
			f.txtss1.setText("光明");
			f.cmdbutton41.doClick();
			f.text42.setText(lines("", "\n", 150));
			f.jtp.setSelectedIndex(3);
		});
		printerOn();
		Gui.run(() -> StartTest.menuItem(f, "檔案", "列印"));
		JDialog printDialog = showing(JDialog.class);
		Gui.run(() -> printDialog.getRootPane().getDefaultButton().doClick());
		assertEquals("Printing completed successfully|Info", Gui.dialog());
		assertTrue(printedPages() > 1);

		// The search results on tab 2 fit one page.
		Gui.run(() -> {
			f.jtp.setSelectedIndex(2);
			StartTest.menuItem(f, "檔案", "預覽");
		});
		assertEquals(1, previewPages());
	}

	// Draws page i as PrintPreview does; a page that exists has ink, one past the end has none.
	static boolean page(Printable p, PageFormat pf, int i) throws Exception {
		BufferedImage img = new BufferedImage((int) pf.getWidth(), (int) pf.getHeight(), BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		g.setColor(Color.white);
		g.fillRect(0, 0, img.getWidth(), img.getHeight());
		boolean exists = Gui.edt(() -> p.print(g, pf, i)) == Printable.PAGE_EXISTS;
		assertEquals(exists, inked(img));
		return exists;
	}

	// Draws pages from 0 until print() answers NO_SUCH_PAGE, and counts them.
	static int printPages(Printable p) throws Exception {
		PageFormat pf = PrinterJob.getPrinterJob().defaultPage();
		int pages = 0;
		while (page(p, pf, pages))
			assertTrue("pages never end", ++pages < 20);
		return pages;
	}

	@Test
	public void printPagesALongTextAndEndsWithNoSuchPage() throws Exception {
		Bsb1010 f = Gui.edt(Bsb1010::new);
		Gui.run(() -> f.text41.setText(lines("", "\n", 150)));
		int pages = printPages(f);
		assertTrue(pages > 1);
		assertEquals(pages, printPages(f)); // a second job lays the text out afresh
	}
}
