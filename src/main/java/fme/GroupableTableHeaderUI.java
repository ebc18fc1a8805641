/*
 * A header UI that draws a header of several rows from the cells added by add_col, each placed at
 * a view column and header row with spans. setH must give the row count and the table before
 * painting. The preferred height is rows times rowHeight, and the width is the total column width.
 * paint works out each cell's x and width from the current column widths, so the cells follow any
 * resizing.
 */
package fme;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.ArrayList;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.plaf.basic.BasicTableHeaderUI;

/** A table header of several rows; each cell spans columns and rows and follows their widths. */
class GroupableTableHeaderUI extends BasicTableHeaderUI
{
	int rows;
	JTable table;
	ArrayList<Object[]> cells = new ArrayList<>();

	void setH(int rows, JTable table)
	{
		this.rows = rows;
		this.table = table;
	}

	void add_col(int viewCol, int row, int colSpan, int rowSpan, String text)
	{
		// Stored as {viewCol, row, colSpan, rowSpan, text}; paint reads the values back by these
		// positions.
		cells.add(new Object[] {viewCol, row, colSpan, rowSpan, text});
	}

	int rowHeight()
	{
		// The font height plus 8 of padding.
		return header.getFontMetrics(header.getFont()).getHeight() + 8;
	}

	public void paint(Graphics g, JComponent c)
	{
		for (Object[] cell : cells)
		{
			Rectangle r = new Rectangle(0, (Integer) cell[1] * rowHeight(), 0, (Integer) cell[3] * rowHeight());
			// With column widths 100, 80 and 60, a cell at view column 1 spanning 2 gets x = 100
			// and width = 140. A span that runs past the last column stops there.
			for (int i = 0; i < (Integer) cell[0] + (Integer) cell[2] && i < header.getColumnModel().getColumnCount(); i++)
			{
				int w = header.getColumnModel().getColumn(i).getWidth();
				if (i < (Integer) cell[0]) r.x += w;
				else r.width += w;
			}
			Component comp = header.getDefaultRenderer().getTableCellRendererComponent(table, cell[4], false, false, -1, (Integer) cell[0]);
			rendererPane.paintComponent(g, comp, header, r.x, r.y, r.width, r.height, true);
		}
		// Clears the renderer pane of the components it painted.
		rendererPane.removeAll();
	}

	public Dimension getPreferredSize(JComponent c)
	{
		return new Dimension(header.getColumnModel().getTotalColumnWidth(), rows * rowHeight());
	}
}
