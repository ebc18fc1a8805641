/*
 * Lookup views over the shared tables: the two resource views number their rows and describe them
 * by perfil, and the three task views share Tarefas but each keeps its own filter.
 */
package fme;

/** The lookup tables of the form. */
class CTabelas
{
	static CTabela RecursoInt = new CTabela(CBData.Tecnicos, null, "perfil");
	static CTabela RecursoExt = new CTabela(CBData.PessoalSC, null, "perfil");
	static CTabela Tarefas = new CTabela(CBData.Tarefas, "codigo", "designacao", "actividade");
	static CTabela TarefasF2 = new CTabela(CBData.Tarefas, "codigo", "designacao", "actividade");
	static CTabela TarefasF3 = new CTabela(CBData.Tarefas, "codigo", "designacao", "actividade");
}
