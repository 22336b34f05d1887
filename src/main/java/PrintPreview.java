/*
 * A window showing the pages a Printable draws on the default page format, one image per page,
 * in a scroll pane.
 */
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Builds the whole preview in the constructor, so constructing it renders every page the Printable
 * reports at once and then shows the frame.
 */
public class PrintPreview extends JFrame {
	public PrintPreview(Printable target) {
		super("預覽");
		// PageFormat sizes are in points of 1/72 inch, and each point becomes one image pixel; a
		// width of 595.3 is rounded up to 596 so no edge is cut off.
		PageFormat pf = PrinterJob.getPrinterJob().defaultPage();
		int w = (int) Math.ceil(pf.getWidth());
		int h = (int) Math.ceil(pf.getHeight());

		JPanel pages = new JPanel();
		pages.setLayout(new BoxLayout(pages, BoxLayout.Y_AXIS));
		pages.setBackground(Color.gray);
		pages.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

		// Pages are asked for in order from 0, as a print job does.
		for (int i = 0; ; i++) {
			BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
			Graphics2D g = img.createGraphics();
			// A new TYPE_INT_RGB image starts all black, so the page is filled white to look like
			// paper, and black is then left as the drawing colour for the Printable.
			g.setColor(Color.white);
			g.fillRect(0, 0, w, h);
			g.setColor(Color.black);
			int result;
			try {
				result = target.print(g, pf, i);
			} catch (PrinterException e) {
				e.printStackTrace();
				result = Printable.NO_SUCH_PAGE;
			} finally {
				// The graphics are disposed even when print throws an unchecked exception.
				g.dispose();
			}
			// The image drawn for the index that ended the loop is discarded.
			if (result != Printable.PAGE_EXISTS)
				break;
			JLabel page = new JLabel(new ImageIcon(img));
			page.setBorder(BorderFactory.createLineBorder(Color.black));
			page.setAlignmentX(Component.CENTER_ALIGNMENT);
			// The 10 pixel strut goes only between pages, never above the first one.
			if (i > 0)
				pages.add(Box.createVerticalStrut(10));
			pages.add(page);
		}

		JScrollPane scroll = new JScrollPane(pages);
		scroll.getVerticalScrollBar().setUnitIncrement(16);
		getContentPane().add(scroll);

		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		// The 60 pixels leave room for the panel border, the page borders and the scroll bar, and
		// the size is capped to the screen; a 596 by 842 page on a 1920 by 1080 screen gives a 656
		// by 902 window.
		setSize(Math.min(w + 60, screen.width), Math.min(h + 60, screen.height - 40));
		// Closing the preview disposes only this window and leaves the program running.
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		setVisible(true);
	}
}
