/*
 * A Swing table model over a CBTabela. Grid column c maps to table column vis.get(c), so hidden
 * columns keep their data but are never shown. The constructor sets itself as the JTable's model.
 * Edits pass through setValueAt: the value is trimmed, checked against the column's regex, stored
 * with setColValue and then passed to the on_update hook. The column helpers size a column as a
 * fraction of width and set right alignment or a combo editor.
 */
package fme;

import java.awt.Component;
import java.util.ArrayList;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

/** The grid's model of a CBTabela: shows only the visible columns and stores what the user types. */
class CHTabHandler extends AbstractTableModel
{
	private static final long serialVersionUID = 1L;
	CBTabela tabela;
	JTable table;
	int width;
	/**
	 * Indices of the visible columns, fixed at construction; a later change to visible has no
	 * effect here.
	 */
	ArrayList<Integer> vis = new ArrayList<>();

	CHTabHandler(CBTabela tabela, JTable table)
	{
		this.tabela = tabela;
		this.table = table;
		for (int i = 0; i < tabela.cols.length; i++) if (tabela.cols[i].visible) vis.add(i);
		// The grid's columns are built from this model here, so column() only works after
		// construction.
		table.setModel(this);
		table.getTableHeader().setReorderingAllowed(false);
		table.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
		table.setSurrendersFocusOnKeystroke(true);
	}

	public int getRowCount()
	{
		return tabela.dados.size();
	}

	public int getColumnCount()
	{
		return vis.size();
	}

	public String getColumnName(int c)
	{
		return tabela.cols[vis.get(c)].col_name;
	}

	public Object getValueAt(int r, int c)
	{
		return tabela.dados.get(r)[vis.get(c)];
	}

	public boolean isCellEditable(int r, int c)
	{
		return tabela.cols[vis.get(c)].editable;
	}

	/** A value that the column's rule refuses is dropped and the cell keeps its old value. */
	public void setValueAt(Object o, int r, int c)
	{
		// null becomes "", and " 12,5 " is stored as "12,5".
		String v = o == null ? "" : o.toString().trim();
		CHTabColModel m = tabela.cols[vis.get(c)];
		// String.matches needs the whole value to fit. VLD_VALOR_1DEC_0 accepts "" and "12,5" but
		// refuses "12,55", and the refused value leaves the cell unchanged.
		if (m.validation != null && !v.matches(m.validation)) return;
		tabela.setColValue(m.col, r, v);
		tabela.on_update(m.col, r, v);
	}

	TableColumn column(int col, double frac)
	{
		// col is an index into cols. A hidden column gives indexOf -1 and getColumn throws. The
		// width used is the width field, which stays 0 unless the caller sets it.
		TableColumn tc = table.getColumnModel().getColumn(vis.indexOf(col));
		tc.setPreferredWidth((int) (frac * width));
		return tc;
	}

	void set_col_text(int col, double frac, String align)
	{
		TableColumn tc = column(col, frac);
		// Only "R" changes the renderer; any other value keeps the default one.
		if ("R".equals(align))
		{
			DefaultTableCellRenderer r = new DefaultTableCellRenderer();
			r.setHorizontalAlignment(SwingConstants.RIGHT);
			tc.setCellRenderer(r);
		}
	}

	JComboBox set_col_comboS(int col, double frac, String align, CTabela tab, int showCol, int popupWidth)
	{
		return set_col_combo(col, frac, tab, popupWidth, false);
	}

	SteppedComboBox set_col_comboF(int col, double frac, String align, CTabela tab, int showCol, int popupWidth)
	{
		return set_col_combo(col, frac, tab, popupWidth, true);
	}

	/** The combo is filled again each time a cell of the column is edited. */
	private SteppedComboBox set_col_combo(int col, double frac, CTabela tab, int popupWidth, boolean filter)
	{
		SteppedComboBox combo = new SteppedComboBox(popupWidth);
		column(col, frac).setCellEditor(new DefaultCellEditor(combo)
		{
			private static final long serialVersionUID = 1L;

			public Component getTableCellEditorComponent(JTable t, Object v, boolean sel, int r, int c)
			{
				// On the filtered path, the table's hook fills the combo for row r and no item is
				// selected here.
				if (filter) tabela._filter_populate_tarefas(combo, r);
				else
				{
					// The combo is refilled from the current rows of tab, with "" first, so
					// changes made elsewhere show up before the cell's current value is selected.
					tab._populateComboBox(combo);
					combo.setSelectedItem(v);
				}
				return combo;
			}
		});
		return combo;
	}
}
