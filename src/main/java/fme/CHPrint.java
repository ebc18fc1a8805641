package fme;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.PrinterJob;
import java.awt.print.Printable;

import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;

/** Prints a page: header, its content scaled to the printable width, and three footers. */
class CHPrint
{
	Pagina_Base page;
	PrinterJob job;
	int margem_y;
	String header = "", footer_medida = "", footer_pag = "", footer_promotor = "";

	CHPrint(Pagina_Base page)
	{
		this.page = page;
	}

	void start()
	{
		job = PrinterJob.getPrinterJob();
		job.setPrintable(page);
	}

	/** The printer dialog, then the job; with no printer or a cancelled dialog nothing is printed. */
	void print_page()
	{
		try
		{
			if (job.printDialog()) job.print();
		}
		catch (Exception e)
		{
			JOptionPane.showMessageDialog(null, "Não foi possível imprimir: " + e);
		}
	}

	/** The size of a page's content: its visible parts and a margin of 15. */
	static Dimension tamanho(Container c)
	{
		Rectangle r = new Rectangle();
		for (Component k : c.getComponents()) if (k.isVisible()) r = r.union(k.getBounds());
		return new Dimension(r.width + 15, r.height + 15);
	}

	/** Lays out the content, also when the page was never shown. */
	static void arrumar(Container c)
	{
		c.doLayout();
		for (Component k : c.getComponents()) if (k instanceof Container) arrumar((Container) k);
	}

	int print(Graphics g, PageFormat pf, int i)
	{
		Container c = ((JInternalFrame) page).getContentPane();
		c.setSize(tamanho(c));
		arrumar(c);
		double scale = pf.getImageableWidth() / c.getWidth();
		double sheet = (pf.getImageableHeight() - margem_y - 30) / scale;
		if (i * sheet >= c.getHeight()) return Printable.NO_SUCH_PAGE;
		Graphics2D g2 = (Graphics2D) g.create();
		g2.translate(pf.getImageableX(), pf.getImageableY());
		g2.setFont(fmeFrame.letra_bold);
		g2.drawString(header, 0, 20);
		g2.setFont(fmeFrame.letra);
		int y = (int) pf.getImageableHeight() - 5, w = (int) pf.getImageableWidth();
		g2.drawString(footer_medida, 0, y);
		g2.drawString(footer_pag, (w - g2.getFontMetrics().stringWidth(footer_pag)) / 2, y);
		g2.drawString(footer_promotor, w - g2.getFontMetrics().stringWidth(footer_promotor), y);
		g2.translate(0, margem_y);
		g2.clipRect(0, 0, w, (int) (sheet * scale));
		g2.scale(scale, scale);
		g2.translate(0, -i * sheet);
		c.printAll(g2);
		g2.dispose();
		return Printable.PAGE_EXISTS;
	}
}
