package fme;

import java.util.ArrayList;

import javax.swing.JComboBox;

/** A lookup table: the rows {code, description, ...} of a CBTabela as it is now, with one optional filter. */
class CTabela
{
	CBTabela src;
	String[] cols;
	int filter_col = -1;
	String filter_v;

	/** A null column name gives the 1-based row number. */
	CTabela(CBTabela src, String... cols)
	{
		this.src = src;
		this.cols = cols;
	}

	/** The rows that pass the filter; a row with no description is skipped but keeps its number. */
	ArrayList<String[]> rows()
	{
		ArrayList<String[]> l = new ArrayList<>();
		for (int j = 0; j < src.dados.size(); j++)
		{
			String[] r = new String[cols.length];
			for (int i = 0; i < cols.length; i++) r[i] = cols[i] == null ? "" + (j + 1) : src.getColValue(cols[i], j);
			if (r[1].length() > 0 && (filter_col < 0 || r[filter_col].equals(filter_v))) l.add(r);
		}
		return l;
	}

	void set_filter(int col, String v)
	{
		filter_col = col;
		filter_v = v;
	}

	String lookup(int fromCol, String v, int toCol)
	{
		for (String[] r : rows()) if (r[fromCol].equals(v)) return r[toCol];
		return "";
	}

	void _populateComboBox(JComboBox combo)
	{
		combo.removeAllItems();
		combo.addItem("");
		for (String[] r : rows()) combo.addItem(r[1]);
	}

	int getIndexFromCode(String code)
	{
		ArrayList<String[]> l = rows();
		for (int i = 0; i < l.size(); i++) if (l.get(i)[0].equals(code)) return i;
		return -1;
	}
}
