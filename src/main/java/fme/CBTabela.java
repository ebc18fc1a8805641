/*
 * A table of string rows, each a String[] with one cell per column and "" for blank, read and
 * changed through column codes. Until init_handler ties it to a JTable, only dados changes; after
 * that each change fires the matching grid event through CHTabHandler. Subclasses fill in the
 * empty hooks for edits, XML values, outside changes, task combos and validation. xml_write gives
 * each row a Reg element holding its non-empty cells, and xml_read rebuilds the rows from those by
 * tag.
 */
package fme;

import java.util.ArrayList;

import javax.swing.JTable;

import org.w3c.dom.Element;

/** A data table: rows of String[cols.length]; with a grid when init_handler is called. */
class CBTabela
{
	/**
	 * Set to true only by the constructor with column names.
	 */
	boolean started = false;
	String tag;
	CHTabColModel[] cols;
	ArrayList<String[]> dados = new ArrayList<>();
	CHTabHandler handler;
	GroupableTableHeaderUI ui;

	/**
	 * Leaves tag and cols null, so a subclass must set them before any other method runs;
	 * blank_row already needs cols.length.
	 */
	CBTabela()
	{
	}

	/** A table with no grid and the named columns. */
	CBTabela(String tag, String... names)
	{
		this.tag = tag;
		cols = new CHTabColModel[names.length];
		// Code and title are both the name; the column goes into the XML and is editable but not
		// visible, so a grid would show none of these columns.
		for (int i = 0; i < names.length; i++) cols[i] = new CHTabColModel(names[i], names[i], true, true, false, null);
		started = true;
	}

	void init_dados(int n)
	{
		dados.clear();
		// n = 0 leaves the table with no rows at all.
		for (int i = 0; i < n; i++) dados.add(blank_row());
		if (handler != null) handler.fireTableDataChanged();
	}

	String[] blank_row()
	{
		String[] r = new String[cols.length];
		java.util.Arrays.fill(r, "");
		return r;
	}

	void init_handler(JTable table)
	{
		handler = new CHTabHandler(this, table);
	}

	int getColIndex(String col)
	{
		for (int i = 0; i < cols.length; i++) if (cols[i].col.equals(col)) return i;
		// -1 for an unknown code. getColValue and setColValue then index the row with -1 and throw
		// ArrayIndexOutOfBoundsException.
		return -1;
	}

	String getColValue(String col, int row)
	{
		return dados.get(row)[getColIndex(col)];
	}

	void setColValue(String col, int row, String v)
	{
		dados.get(row)[getColIndex(col)] = v;
		if (handler != null) handler.fireTableRowsUpdated(row, row);
	}

	boolean isEmpty()
	{
		// A table with no rows counts as empty too.
		for (int j = 0; j < dados.size(); j++) if (!isBlank(j)) return false;
		return true;
	}

	boolean isBlank(int row)
	{
		for (String v : dados.get(row)) if (v.length() > 0) return false;
		return true;
	}

	/** null for a blank row; else one error per column marked R in mask and left blank. */
	TabError[] isIncompletAll(int row, String mask)
	{
		if (isBlank(row)) return null;
		ArrayList<TabError> e = new ArrayList<>();
		// Mask character i rules column i, and the loop stops at the shorter of the two. With
		// columns perfil, entidade, custo_mensal, the row {"x","",""} and the mask "RR." give one
		// error, for entidade.
		for (int i = 0; i < cols.length && i < mask.length(); i++)
			if (mask.charAt(i) == 'R' && dados.get(row)[i].length() == 0)
				e.add(new TabError(row, cols[i].col_name, "preenchimento obrigatório"));
		return e.toArray(new TabError[0]);
	}

	void on_update(String colname, int nRow, String v)
	{
	}

	String on_xml(String tag, int row, String v)
	{
		// "" means keep the stored value; xml_write then writes the cell as it is.
		return "";
	}

	public void on_external_update(String tag)
	{
	}

	void _filter_populate_tarefas(SteppedComboBox combo, int row)
	{
	}

	CHValid_Grp validar(CHValid_Grp err_list)
	{
		return err_list;
	}

	void xml_write(Element parent)
	{
		Element t = CBData.element(parent, tag, null);
		for (int j = 0; j < dados.size(); j++)
		{
			// Blank rows are written too, as empty Reg elements, and xml_read turns them back into
			// blank rows. Row count and positions therefore survive a save and reload, which
			// matters where rows are referred to by number.
			Element reg = CBData.element(t, "Reg", null);
			for (int i = 0; i < cols.length; i++)
			{
				String v = dados.get(j)[i], x = on_xml(cols[i].col, j, v);
				if (x.length() == 0) x = v;
				// Empty cells and columns with in_xml false are left out; reading fills them back
				// in as "".
				if (cols[i].in_xml && x.length() > 0) CBData.element(reg, cols[i].col, x);
			}
		}
	}

	void xml_read(Element t)
	{
		dados.clear();
		for (Element reg : CBData.children(t))
		{
			String[] r = blank_row();
			for (Element c : CBData.children(reg))
			{
				int i = getColIndex(c.getTagName());
				// Tags that are not column codes are ignored.
				if (i >= 0) r[i] = c.getTextContent();
			}
			dados.add(r);
		}
		if (handler != null) handler.fireTableDataChanged();
	}
}
