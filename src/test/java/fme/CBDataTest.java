/*
 * Covers persistence and derived data. Values typed into pages or set on data objects are written
 * to XML, wiped and read back. Personnel costs are totalled from person-months across pages, and
 * clear_page empties pages along with their derived costs.
 */
package fme;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class CBDataTest extends FormTest
{
	@Test
	public void save_and_read_back_keep_every_kind_of_data() throws Exception
	{
		// The inputs mix XML-special characters, accents and a newline, so the round trip must
		// escape and restore them.
		pagina("ActRecursos2").getJTable_ActRecursosInt().setValueAt("Técnico de laboratório", 4, 0);
		pagina("ActRecursos2").getJTable_ActRecursosInt().setValueAt("a < b & \"c\"", 4, 3);
		pagina("ActRecursos").getJTable_ActRecursosExt().setValueAt("Estudo de materiais", 1, 2);
		CBData.FundamTecn3.set("texto_2", "linha 1\nlinha 2");
		File f = File.createTempFile("fme", ".xml");
		CBData.write(f);
		assertTrue(new String(Files.readAllBytes(f.toPath()), "UTF-8").contains("<ano_cand>2027</ano_cand>"));
		// The page, the text and ano_cand are cleared before reading, which proves that every
		// asserted value comes from the file.
		pagina("ActRecursos2").clear_page();
		CBData.FundamTecn3.Clear();
		CBData.Params.set("ano_cand", "");
		CBData.read(f);
		CBTabela t = pagina("ActRecursos2").CBData_ActRecursosInt;
		assertEquals(10, t.dados.size());
		assertEquals("3", t.getColValue("tecnico", 4));
		assertEquals("Metalúrgica Norte", t.getColValue("entidade", 4));
		assertEquals("a < b & \"c\"", t.getColValue("design", 4));
		assertEquals("1.2", pagina("ActRecursos").CBData_ActRecursosExt.getColValue("tarefa", 1));
		assertEquals("linha 1\nlinha 2", CBData.FundamTecn3.get("texto_2"));
		assertEquals("Inovatec, Lda.", CBData.Promotor.getByName("nome").v);
		assertEquals("1500", CBData.Tecnicos.getColValue("custo_mensal", 2));
		assertEquals("Universidade do Minho", CBData.PessoalSC.getColValue("entidade", 1));
		assertEquals("3.2", CBData.Tarefas.getColValue("codigo", 5));
		// The year in the column name shows that labels are rebuilt from the ano_cand read back,
		// since it was blank before reading.
		assertEquals("Nº Pessoas / Mês - 2027", t.cols[6].col_name);
	}

	@Test
	public void personnel_costs_sum_person_months_times_monthly_cost_over_pages() throws Exception
	{
		pagina("ActRecursos").getJTable_ActRecursosInt().setValueAt("Engenheiro sénior", 0, 0);
		pagina("ActRecursos").getJTable_ActRecursosInt().setValueAt("1,5", 0, 4);
		pagina("ActRecursos2").getJTable_ActRecursosInt().setValueAt("Engenheiro sénior", 3, 0);
		pagina("ActRecursos2").getJTable_ActRecursosInt().setValueAt("2", 3, 4);
		pagina("ActRecursos2").getJTable_ActRecursosInt().setValueAt("1", 3, 5);
		// The figures fit a monthly cost of 3000. Year one sums 1.5 and 2 person-months across two
		// pages, so 3.5 × 3000 = 10500.00. Year two has 1 × 3000 = 3000.00, and unused years show
		// 0.00.
		assertArrayEquals(new String[] {"1", "10500.00", "3000.00", "0.00", "0.00", "0.00"}, CBData.Tecnicos2.dados.get(0));
		// A profile with no person-months keeps blank cost cells rather than zeros.
		assertArrayEquals(new String[] {"2", "", "", "", "", ""}, CBData.Tecnicos2.dados.get(1));
		assertEquals(3, CBData.PessoalSC2.dados.size());
		assertEquals("", CBData.PessoalSC2.getColValue("custo_0", 0));
		File f = File.createTempFile("fme", ".xml");
		CBData.write(f);
		assertTrue(new String(Files.readAllBytes(f.toPath()), "UTF-8").contains("<custo_0>10500.00</custo_0>"));
	}

	@Test
	public void limpar_empties_each_page() throws Exception
	{
		CBData.FundamTecn3.set("texto_1", "x");
		fmeFrame.Paginas.getPage("FundamTecn3").clear_page();
		assertEquals("", CBData.FundamTecn3.get("texto_1"));
		for (String tag : new String[] {"ActRecursos", "ActRecursos1", "ActRecursos2"})
		{
			pagina(tag).getJTable_ActRecursosInt().setValueAt("Engenheiro júnior", 9, 0);
			pagina(tag).getJTable_ActRecursosExt().setValueAt("x", 0, 3);
			pagina(tag).clear_page();
			// Clearing keeps the ten empty rows and blanks the derived cost in Tecnicos2 row 1.
			assertTrue(pagina(tag).CBData_ActRecursosInt.isEmpty());
			assertTrue(pagina(tag).CBData_ActRecursosExt.isEmpty());
			assertEquals(10, pagina(tag).getJTable_ActRecursosExt().getRowCount());
			assertEquals("", CBData.Tecnicos2.getColValue("custo_0", 1));
		}
	}
}
