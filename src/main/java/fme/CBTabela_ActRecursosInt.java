/*
 * Keeps the grid of the promoter's own technical staff assigned to tasks for one tab of the
 * ActRecursos page, with the same eleven columns as the external-staff grid: profile, co-promoter,
 * task, work description and five years of person-months. initialize registers the object on the
 * page, builds the model, binds the JTable and configures editors and widths; on_update resolves
 * codes from descriptions and recomputes staff cost. on_external_update relabels the year columns
 * from the candidature year, and validar reports an empty list only when the external table is
 * empty too, plus each incomplete row.
 */
package fme;

import javax.swing.JComboBox;

class CBTabela_ActRecursosInt extends CBTabela
{
	Frame_ActRecursos PAG;
	JComboBox tecnicos;

	public String getPagina() { return "ActRecursos"; }

	public SteppedComboBox cboTarefas = null;

	/**
	 * Index of the tab; used as a JTable name suffix and as the filter value on column 2 of
	 * TarefasF2.
	 */
	int tab_index = 0;

	/**
	 * Looks up the registered ActRecursos page; with no page, initialize is not run.
	 */
	CBTabela_ActRecursosInt()
	{
		PAG = (Frame_ActRecursos) fmeFrame.Paginas.getPage("ActRecursos");
		if (PAG == null) return;
		initialize();
	}

	CBTabela_ActRecursosInt(Frame_ActRecursos pag, int idx)
	{
		tab_index = idx;
		PAG = pag;
		initialize();
	}

	// inicialização
	void initialize()
	{
		// The external-staff table reads this reference in its validar to test whether both lists
		// are empty.
		PAG.CBData_ActRecursosInt = this;
		tag = "ActRecursosInt";

		// Inicia a tabela de dados: Estabelecer o modelo
		started = true;
		cols = new CHTabColModel[11];
		// Code columns 0 and 3 back the description columns 1 and 4 and are filled by on_update.
		cols[0] = new CHTabColModel("tecnico", null, true, false, false, null);
		cols[1] = new CHTabColModel("tecnico_d", "Perfil", true, true, true, null);
		cols[2] = new CHTabColModel("entidade", "Co-Promotor", true, false, true, null);
		cols[3] = new CHTabColModel("tarefa", null, true, false, false, null);
		cols[4] = new CHTabColModel("tarefa_d", "Tarefa", true, true, true, null);
		cols[5] = new CHTabColModel("design", "Conteúdo Funcional da Participação", true, true, true, null);

		cols[6] = new CHTabColModel("ano_0", "Ano 0", true, true, true, CFLib.VLD_VALOR_1DEC_0);
		cols[7] = new CHTabColModel("ano_1", "Ano 1", true, true, true, CFLib.VLD_VALOR_1DEC_0);
		cols[8] = new CHTabColModel("ano_2", "Ano 2", true, true, true, CFLib.VLD_VALOR_1DEC_0);
		cols[9] = new CHTabColModel("ano_3", "Ano 3", true, true, true, CFLib.VLD_VALOR_1DEC_0);
		cols[10] = new CHTabColModel("ano_4", "Ano 4", true, true, true, CFLib.VLD_VALOR_1DEC_0);

		init_dados(10);

		// Inicia o Handler para interpretar a grelha
		init_handler(PAG.getJTable_ActRecursosInt());

		PAG.getJTable_ActRecursosInt().addKeyListener(new TableKeyListener(this));
		// The 20 pixels less than the scroll pane width is the width divided among the column
		// fractions below.
		handler.width = PAG.getJScrollPane_ActRecursosInt().getWidth() - 20;
		PAG.getJTable_ActRecursosInt().setName(PAG.getJTable_ActRecursosInt().getName() + "_" + tab_index);

		// Called with an empty tag, so the year columns keep the labels Ano 0 to Ano 4 until an
		// ano_cand update.
		on_external_update("");

		// Descrição das Colunas
		tecnicos = handler.set_col_comboS(1, 0.15, null, CTabelas.RecursoInt, 1, 200);

		handler.set_col_text(2, 0.11, null);

		cboTarefas = handler.set_col_comboF(4, 0.11, null, CTabelas.Tarefas, 1, 200);

		handler.set_col_text(5, 0.33, null);

		handler.set_col_text(6, 0.06, "R");
		handler.set_col_text(7, 0.06, "R");
		handler.set_col_text(8, 0.06, "R");
		handler.set_col_text(9, 0.06, "R");
		handler.set_col_text(10, 0.06, "R");

		CBData.Params.bind_ano_cand_update(this);
	}

	void on_update(String colname, int nRow, String v)
	{
		// The profile description maps to a code through RecursoInt; the code is taken as a
		// 1-based row in Tecnicos, so code "1" reads the entity from row 0.
		if (colname.equals("tecnico_d"))
		{
			String tecnico = "";
			if (v.length() > 0) tecnico = CTabelas.RecursoInt.lookup(1, v, 0);
			setColValue("tecnico", nRow, tecnico);

			// Actualizar a entidade
			String entidade = "";
			if (tecnico.length() > 0) entidade = CBData.Tecnicos.getColValue("entidade", Integer.parseInt(tecnico)-1);
			setColValue("entidade", nRow, entidade);

			on_update("entidade", nRow, entidade);
		}

		// The filter is set on every update so task lookups below only match tasks of this tab.
		CTabelas.TarefasF2.set_filter(2, ""+tab_index);
		if (colname.equals("tarefa_d"))
		{
			String tarefa = "";
			if (v.length() > 0) tarefa = CTabelas.TarefasF2.lookup(1, v, 0);
			setColValue("tarefa", nRow, tarefa);
		}
		if (colname.equals("tarefa"))
		{
			String tarefa_d = "";
			if (v.length() > 0) tarefa_d = CTabelas.TarefasF2.lookup(0, v, 1);
			setColValue("tarefa_d", nRow, tarefa_d);
		}

		// Skipped during XML reading and data clearing; otherwise staff cost is recalculated after
		// each change.
		if (!CBData.reading_xml && !CBData.is_cleaning) CBData.Tecnicos2.calc_custo_pessoal();
	}

	/**
	 * Keeps the row's current task selected after the combo is refilled with this tab's tasks.
	 */
	void _filter_populate_tarefas(SteppedComboBox cboTarefas, int row)
	{
		// Obter a tarefa seleccionada, antes de filtrar!
		String tarefa = PAG.CBData_ActRecursosInt.getColValue("tarefa", row);

		// Filtrar as tarefas pelo separador actual
		CTabelas.TarefasF2.set_filter(2, ""+tab_index);

		// Recolocar o valor seleccionado no combo
		CTabelas.TarefasF2._populateComboBox(cboTarefas);
		if (tarefa.length() > 0)
		{
			// Selecionar apenas caso exista!
			int n = CTabelas.TarefasF2.getIndexFromCode(tarefa);
			// Combo positions are shifted by one relative to TarefasF2 indexes; a missing code
			// selects nothing.
			if (n >= 0) cboTarefas.setSelectedIndex(n+1);
		}
	}

	String on_xml(String tag, int row, String v)
	{
		// Gives an empty string whatever the tag.
		return "";
	}

	public void on_external_update(String tag)
	{
		if (!started) return;
		String[] anos = {"Ano 0", "Ano 1", "Ano 2", "Ano 3", "Ano 4"};

		if (tag.equals("ano_cand"))
		{
			// Example: ano_cand 2019 labels the year columns 2019 to 2023; zero or negative keeps
			// the generic names.
			int ano = (int) CBData.Params.getByName("ano_cand").valueAsDouble();
			if (ano > 0)
			{
				anos[4] = Integer.toString(ano+4);
				anos[3] = Integer.toString(ano+3);
				anos[2] = Integer.toString(ano+2);
				anos[1] = Integer.toString(ano+1);
				anos[0] = Integer.toString(ano);
			}

			cols[getColIndex("ano_0")].col_name = "Nº Pessoas / Mês - " + anos[0];
			cols[getColIndex("ano_1")].col_name = "Nº Pessoas / Mês - " + anos[1];
			cols[getColIndex("ano_2")].col_name = "Nº Pessoas / Mês - " + anos[2];
			cols[getColIndex("ano_3")].col_name = "Nº Pessoas / Mês - " + anos[3];
			cols[getColIndex("ano_4")].col_name = "Nº Pessoas / Mês - " + anos[4];
		}

		// Header cells are indexed over the nine visible columns; the five year cells sit under
		// one group label spanning columns 4 to 8.
		ui = new GroupableTableHeaderUI();
		ui.setH(2, PAG.getJTable_ActRecursosInt());

		ui.add_col(0, 0, 1, 2, "Perfil");
		ui.add_col(1, 0, 1, 2, "Co-Promotor");
		ui.add_col(2, 0, 1, 2, "Tarefa");
		ui.add_col(3, 0, 1, 2, "<html><center>Conteúdo Funcional da Participação</center></html>");
		ui.add_col(4, 0, 5, 1, "Nº Pessoas / Mês");

		ui.add_col(4, 1, 1, 1, anos[0]);
		ui.add_col(5, 1, 1, 1, anos[1]);
		ui.add_col(6, 1, 1, 1, anos[2]);
		ui.add_col(7, 1, 1, 1, anos[3]);
		ui.add_col(8, 1, 1, 1, anos[4]);

		PAG.getJTable_ActRecursosInt().getTableHeader().setUI(ui);
	}

	CHValid_Grp validar(CHValid_Grp err_list)
	{
		return validar(err_list, "");
	}
	CHValid_Grp validar(CHValid_Grp err_list, String nt)
	{
		// Inicializar se necessário
		if (err_list == null) err_list = new CHValid_Grp(this, "Pessoal técnico do promotor"+nt);

		// Se a tabela não estiver sequer inicializada
		if (!started) return err_list;

		// Validar se existem dados
		if (isEmpty() && PAG.CBData_ActRecursosExt.isEmpty())
		err_list.add_msg(new CHValid_Msg("actrecursosint", "Lista vazia"));
		for (int j=0; j<dados.size(); j++)
		{
			// Each row is tested against the mask, whose letters mark by position the columns that
			// must be filled; one message is added per gap found.
			String mask = "-R--RRRRRRR";
			TabError[] e = isIncompletAll(j, mask);
			for (int ii=0; e!=null && ii<e.length; ii++)
				err_list.add_msg(new CHValid_Msg("incomplet", e[ii].msg("Linha %L incompleta: %T - %o")));
		}

		return err_list;
	}
}
