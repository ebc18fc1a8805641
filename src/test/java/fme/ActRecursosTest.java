/*
 * Checks the resource pages filled from exemplo.xml. It covers grid shape and year headers, how
 * choosing a profile or task stores its code, the input rules for year cells, and row insert and
 * delete through key listeners. It also covers validation messages and the layout of each tab.
 * Each test drives the JTable and reads results back from the page's CBTabela data.
 */
package fme;

import static org.junit.Assert.*;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JComboBox;
import javax.swing.JTable;

import org.junit.Test;

public class ActRecursosTest extends FormTest
{
	@Test
	public void grid_shows_ten_rows_nine_columns_and_the_years_of_ano_cand()
	{
		JTable t = pagina("ActRecursos").getJTable_ActRecursosInt();
		assertEquals(10, t.getRowCount());
		assertEquals(9, t.getColumnCount());
		assertEquals(93, t.getColumnModel().getColumn(0).getPreferredWidth());
		GroupableTableHeaderUI ui = (GroupableTableHeaderUI) t.getTableHeader().getUI();
		// Cells 5 and 9 carry the first and last year, 2027 and 2031, so the year labels follow
		// ano_cand.
		assertEquals("Nº Pessoas / Mês", ui.cells.get(4)[4]);
		assertEquals("2027", ui.cells.get(5)[4]);
		assertEquals("2031", ui.cells.get(9)[4]);
	}

	@Test
	public void perfil_fills_tecnico_and_co_promotor()
	{
		JTable t = pagina("ActRecursos1").getJTable_ActRecursosExt();
		t.setValueAt("Consultor", 0, 0);
		CBTabela ext = pagina("ActRecursos1").CBData_ActRecursosExt;
		// Picking a profile by its text stores its code, 3, under tecnico and fills the entity
		// column, which then becomes read-only.
		assertEquals("3", ext.getColValue("tecnico", 0));
		assertEquals("Instituto Tecnológico", t.getValueAt(0, 1));
		assertFalse(t.isCellEditable(0, 1));
	}

	@Test
	public void tarefa_lists_and_resolves_the_tasks_of_the_page_tab()
	{
		JTable t = pagina("ActRecursos2").getJTable_ActRecursosInt();
		t.setValueAt("Ensaios", 0, 2);
		// Task names resolve per page tab: Ensaios is 3.1 here but 2.2 on ActRecursos1, and the
		// editor offers three tasks with Ensaios preselected at index 1.
		assertEquals("3.1", pagina("ActRecursos2").CBData_ActRecursosInt.getColValue("tarefa", 0));
		JComboBox c = (JComboBox) t.getCellEditor(0, 2).getTableCellEditorComponent(t, "Ensaios", true, 0, 2);
		assertEquals(3, c.getItemCount());
		assertEquals("Divulgação dos resultados", c.getItemAt(2));
		assertEquals(1, c.getSelectedIndex());
		pagina("ActRecursos1").getJTable_ActRecursosExt().setValueAt("Ensaios", 0, 2);
		assertEquals("2.2", pagina("ActRecursos1").CBData_ActRecursosExt.getColValue("tarefa", 0));
	}

	@Test
	public void year_cells_take_blank_or_one_decimal_at_least_zero()
	{
		JTable t = pagina("ActRecursos").getJTable_ActRecursosInt();
		for (String v : new String[] {"1,5", "1.25", "-1", "a", "2.", "12.5", ""})
		{
			String old = (String) t.getValueAt(0, 4);
			t.setValueAt(v, 0, 4);
			// Only 1,5, 12.5 and blank are accepted; other input such as 1.25 or -1 leaves the old
			// value in place, and v is the assertion message so a failure names the input.
			assertEquals(v, v.matches("1,5|12.5|") ? v : old, t.getValueAt(0, 4));
		}
	}

	@Test
	public void insert_adds_a_row_below_and_delete_removes_the_selected_row()
	{
		JTable t = pagina("ActRecursos").getJTable_ActRecursosExt();
		t.setValueAt("x", 0, 3);
		t.setRowSelectionInterval(0, 0);
		// With row 0 selected, insert puts a blank row at index 1 (11 rows, and row 0 keeps x);
		// delete then drops row 0, so the blank row moves up.
		tecla(t, KeyEvent.VK_INSERT);
		assertEquals(11, t.getRowCount());
		assertEquals("x", t.getValueAt(0, 3));
		assertEquals("", t.getValueAt(1, 3));
		t.setRowSelectionInterval(0, 0);
		tecla(t, KeyEvent.VK_DELETE);
		assertEquals(10, t.getRowCount());
		assertEquals("", t.getValueAt(0, 3));
	}

	static void tecla(JTable t, int key)
	{
		// Invokes each registered key listener directly, so neither focus nor the event queue is
		// needed.
		for (KeyListener k : t.getKeyListeners()) k.keyPressed(new KeyEvent(t, KeyEvent.KEY_PRESSED, 0, 0, key, KeyEvent.CHAR_UNDEFINED));
	}

	@Test
	public void validar_lists_empty_pages_and_incomplete_rows_only()
	{
		Frame_ActRecursos p = pagina("ActRecursos");
		assertEquals("Lista vazia", p.CBData_ActRecursosInt.validar(null).msgs.get(0).text);
		// Filling a row in the page's other table clears the empty-list message; that row then
		// gets seven missing-field messages, labelled 1-based as Linha 3.
		p.getJTable_ActRecursosExt().setValueAt("Consultor", 2, 0);
		assertTrue(p.CBData_ActRecursosInt.validar(null).msgs.isEmpty());
		CHValid_Grp g = p.CBData_ActRecursosExt.validar(null);
		assertEquals(7, g.msgs.size());
		assertEquals("Linha 3 incompleta: Tarefa - preenchimento obrigatório", g.msgs.get(0).text);
		assertEquals("Linha 3 incompleta: Nº Pessoas / Mês - 2031 - preenchimento obrigatório", g.msgs.get(6).text);
	}

	@Test
	public void mask_marks_only_blank_required_cells()
	{
		CBTabela t = new CBTabela("t", "a", "b", "c");
		t.init_dados(1);
		// A wholly blank row yields null even when every position is required; once b is filled,
		// only the blank c is reported, as its 1-based row and column name.
		assertNull(t.isIncompletAll(0, "RRRR"));
		t.setColValue("b", 0, "x");
		TabError[] e = t.isIncompletAll(0, "-RRR");
		assertEquals(1, e.length);
		assertEquals("1 c", e[0].msg("%L %T"));
	}

	@Test
	public void tabs_one_and_two_use_their_own_tables_and_lose_the_title()
	{
		assertEquals("[1 - Caracterização do projecto, 2 - Recursos humanos - actividade 1, 3 - Recursos humanos - actividade 2, "
				+ "4 - Recursos humanos - actividade 3]", fmeFrame.Paginas.captions.values().toString());
		assertSame(fmeFrame.Paginas.getPage("ActRecursos"), pagina("ActRecursos").CBData_ActRecursosInt.PAG);
		assertEquals(0, pagina("ActRecursos").CBData_ActRecursosExt.tab_index);
		assertEquals(2, pagina("ActRecursos2").CBData_ActRecursosExt.tab_index);
		// Without the title the table sits at y 30 instead of 70, and the page is 40 pixels
		// shorter.
		assertEquals(70, pagina("ActRecursos").getJScrollPane_ActRecursosInt().getY());
		assertEquals(30, pagina("ActRecursos1").getJScrollPane_ActRecursosInt().getY());
		assertEquals(CHPrint.tamanho(pagina("ActRecursos").getContentPane()).height - 40,
				CHPrint.tamanho(pagina("ActRecursos2").getContentPane()).height);
	}
}
