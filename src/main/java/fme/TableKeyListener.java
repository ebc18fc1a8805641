/*
 * Edits a CBTabela's rows from its grid. Insert adds a blank row after the selection, or at the
 * top when nothing is selected and row is -1; Delete removes the selected row. Both keys are
 * consumed and then reported to on_update with an empty column name.
 */
package fme;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTable;

/** Insert adds a blank row below the selected one; Delete removes the selected row. */
class TableKeyListener extends KeyAdapter
{
	CBTabela tabela;

	TableKeyListener(CBTabela tabela)
	{
		this.tabela = tabela;
	}

	public void keyPressed(KeyEvent e)
	{
		JTable table = (JTable) e.getSource();
		int row = table.getSelectedRow();
		if (e.getKeyCode() != KeyEvent.VK_INSERT && (e.getKeyCode() != KeyEvent.VK_DELETE || row < 0)) return;
		e.consume();
		// Cancelling the edit first keeps the open editor from writing into a row that has just
		// moved.
		if (table.isEditing()) table.getCellEditor().cancelCellEditing();
		if (e.getKeyCode() == KeyEvent.VK_INSERT)
		{
			tabela.dados.add(row + 1, tabela.blank_row());
			tabela.handler.fireTableRowsInserted(row + 1, row + 1);
		}
		else
		{
			tabela.dados.remove(row);
			tabela.handler.fireTableRowsDeleted(row, row);
		}
		tabela.on_update("", row, "");
	}
}
