/*
 * Rebuilds the table of yearly personnel costs, one row per row of src, by scanning the internal
 * or external resource table of every activity page. A resource row names a technician by a
 * 1-based number in tecnico and holds the person-months in ano_0 to ano_4; each of these is
 * multiplied by that technician's custo_mensal and summed across pages.
 */
package fme;

import java.util.Locale;

/** Each technician's personnel cost per year: person-months of every activity page x custo_mensal. */
class CBTabela_CustoPessoal extends CBTabela
{
	CBTabela src;
	boolean ext;

	CBTabela_CustoPessoal(String tag, CBTabela src, boolean ext)
	{
		super(tag, "tecnico", "custo_0", "custo_1", "custo_2", "custo_3", "custo_4");
		this.src = src;
		this.ext = ext;
	}

	void calc_custo_pessoal()
	{
		int n = src.dados.size();
		double[][] custo = new double[n][5];
		boolean[] usado = new boolean[n];
		for (Pagina_Base p : fmeFrame.Paginas.pages.values())
		{
			if (!(p instanceof Frame_ActRecursos)) continue;
			CBTabela r = ext ? ((Frame_ActRecursos) p).CBData_ActRecursosExt : ((Frame_ActRecursos) p).CBData_ActRecursosInt;
			for (int j = 0; r != null && j < r.dados.size(); j++)
			{
				String tecnico = r.getColValue("tecnico", j);
				if (tecnico.length() == 0) continue;
				// For example, tecnico "2", ano_0 "1,5" and custo_mensal "1000" add 1500 to row 1,
				// year 0. The number must fall within the rows of src.
				int i = Integer.parseInt(tecnico) - 1;
				usado[i] = true;
				double mensal = CFLib.valor(src.getColValue("custo_mensal", i));
				for (int a = 0; a < 5; a++) custo[i][a] += CFLib.valor(r.getColValue("ano_" + a, j)) * mensal;
			}
		}
		init_dados(n);
		for (int i = 0; i < n; i++)
		{
			setColValue("tecnico", i, "" + (i + 1));
			// Technicians never referred to keep blank cells rather than 0.00. Locale.ROOT writes
			// a decimal point, so 1500 becomes "1500.00".
			for (int a = 0; usado[i] && a < 5; a++) setColValue("custo_" + a, i, String.format(Locale.ROOT, "%.2f", custo[i][a]));
		}
	}
}
