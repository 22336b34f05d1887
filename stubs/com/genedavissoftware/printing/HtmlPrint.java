/*
 * Stand-in for the unavailable printing library, written from its callers: lays an HTML text
 * out to the default page width and prints it on the default printer, page by page.
 */
package com.genedavissoftware.printing;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.geom.Rectangle2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JEditorPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.html.HTMLEditorKit;

public class HtmlPrint {
	public HtmlPrint() {
	}

	// Throws the job's PrinterException, e.g. when no printer is installed.
	public void print(String html) throws PrinterException {
		PrinterJob job = PrinterJob.getPrinterJob();
		PageFormat pf = job.defaultPage();
		int w = (int) pf.getImageableWidth();
		int h = (int) pf.getImageableHeight();

		JEditorPane pane = new JEditorPane();
		pane.setEditorKit(new HTMLEditorKit());
		pane.setEditable(false);
		pane.setText(html);
		// Width first, so the preferred height is the height at the page width.
		pane.setSize(w, Short.MAX_VALUE);
		pane.setSize(w, pane.getPreferredSize().height);

		job.setPrintable(new Pages(pane, pageTops(pane, h)), pf);
		job.print();
	}

	// The top y of each page. A line that would cross a page's bottom starts the next page.
	private static List<Integer> pageTops(JEditorPane pane, int h) {
		List<Integer> tops = new ArrayList<Integer>();
		int total = pane.getHeight();
		int top = 0;
		while (top < total) {
			tops.add(top);
			int next = top + h;
			if (next < total) {
				try {
					int pos = pane.viewToModel2D(new Point(0, next));
					Rectangle2D r = pane.modelToView2D(pos);
					if (r != null && r.getY() > top && r.getY() < next
							&& r.getY() + r.getHeight() > next)
						next = (int) r.getY();
				} catch (BadLocationException e) {
					// keep the plain cut
				}
			}
			top = next;
		}
		return tops;
	}

	// Paints the laid-out pane one page slice at a time.
	private static class Pages implements Printable {
		private JEditorPane pane;
		private List<Integer> tops;

		Pages(JEditorPane pane, List<Integer> tops) {
			this.pane = pane;
			this.tops = tops;
		}

		public int print(Graphics g, PageFormat pf, int page) {
			if (page >= tops.size())
				return NO_SUCH_PAGE;
			int top = tops.get(page);
			int bottom = page + 1 < tops.size() ? tops.get(page + 1) : pane.getHeight();
			Graphics2D g2 = (Graphics2D) g.create();
			g2.translate(pf.getImageableX(), pf.getImageableY());
			g2.clipRect(0, 0, pane.getWidth(), bottom - top);
			g2.translate(0, -top);
			pane.print(g2);
			g2.dispose();
			return PAGE_EXISTS;
		}
	}
}
