/*
 * One activity's human-resources page: a fixed-layout panel with a title, a logo and two grids for
 * the promoter's and the external entities' staff. The tag given by set_params ties the page to
 * its caption, its printout and its XML element. Printing builds a new CHPrint from the caption
 * each time. clear_page resets both tables and recomputes the shared cost tables unless a file is
 * being read, and validar_pg gathers both tables' messages under the page caption.
 */
package fme;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/** The page of one activity: the grids of the promoter's and of the external entities' staff. */
public class Frame_ActRecursos extends javax.swing.JInternalFrame implements Pagina_Base
{
	private static final long serialVersionUID = 1L;
	/**
	 * A new handler is made on each print_page, and print delegates to it, so the printer job must
	 * come from print_page.
	 */
	CHPrint print_handler;
	/**
	 * Neither table is assigned in this class, yet clear_page, validar_pg and CBData use them, so
	 * both must be set before any of those reach the page.
	 */
	CBTabela_ActRecursosInt CBData_ActRecursosInt;
	CBTabela_ActRecursosExt CBData_ActRecursosExt;
	private JPanel jContentPane = null;
	private JLabel jLabel_Titulo = null;
	private JLabel jLabel_QREN = null;
	private JScrollPane jScrollPane_ActRecursosInt = null;
	private JTable jTable_ActRecursosInt = null;
	private JScrollPane jScrollPane_ActRecursosExt = null;
	private JTable jTable_ActRecursosExt = null;
	/**
	 * Stays "" until set_params, and getCaption("") gives null.
	 */
	String tag = "";

	public Frame_ActRecursos()
	{
		super();
		this.setSize(670, 600);
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		// A fixed size with no border; the main window also removes the title bar when it shows
		// the page.
		this.setBorder(null);
	}

	/** Hides the title and logo and moves the rest up by 40, where the title stood. */
	public void tirar_titulo()
	{
		jLabel_Titulo.setVisible(false);
		jLabel_QREN.setVisible(false);
		// Each visible component moves up 40: the first label goes from 50 to 10 and its grid from
		// 70 to 30. A second call would move them up again.
		for (Component c : jContentPane.getComponents())
		{
			Rectangle r = c.getBounds();
			r.y -= 40;
			if (c.isVisible()) c.setBounds(r);
		}
	}

	public void set_params(String _tag, HashMap params)
	{
		tag = _tag;
	}

	private JPanel getJContentPane()
	{
		if (jContentPane == null)
		{
			jLabel_Titulo = new JLabel("   RECURSOS HUMANOS");
			jLabel_Titulo.setBounds(new Rectangle(15, 10, 555, 30));
			jLabel_Titulo.setFont(fmeFrame.letra_titulo);
			jLabel_Titulo.setBorder(BorderFactory.createEtchedBorder());
			jLabel_QREN = new JLabel(fmeFrame.logoPagina);
			jLabel_QREN.setBounds(new Rectangle(578, 5, 76, 35));
			jContentPane = new JPanel();
			// With a null layout, the bounds set below decide the placement, and CHPrint.tamanho
			// sizes the printout from them.
			jContentPane.setLayout(null);
			jContentPane.add(jLabel_Titulo, null);
			jContentPane.add(jLabel_QREN, null);
			jContentPane.add(label("Pessoal técnico do promotor", 50), null);
			jContentPane.add(getJScrollPane_ActRecursosInt(), null);
			// The first grid spans y 70 to 300, so this label at 310 and the second grid at 330 to
			// 560 sit just below it.
			jContentPane.add(label("Pessoal técnico das entidades externas", 310), null);
			jContentPane.add(getJScrollPane_ActRecursosExt(), null);
		}
		return jContentPane;
	}

	private JLabel label(String text, int y)
	{
		JLabel l = new JLabel(text);
		l.setBounds(new Rectangle(15, y, 640, 20));
		l.setFont(fmeFrame.letra_bold);
		return l;
	}

	JScrollPane getJScrollPane_ActRecursosInt()
	{
		if (jScrollPane_ActRecursosInt == null)
		{
			jScrollPane_ActRecursosInt = new JScrollPane(getJTable_ActRecursosInt());
			jScrollPane_ActRecursosInt.setBounds(new Rectangle(15, 70, 640, 230));
		}
		return jScrollPane_ActRecursosInt;
	}

	JTable getJTable_ActRecursosInt()
	{
		if (jTable_ActRecursosInt == null)
		{
			jTable_ActRecursosInt = new JTable();
			jTable_ActRecursosInt.setName("ActRecursosInt");
			jTable_ActRecursosInt.setFont(fmeFrame.letra);
		}
		return jTable_ActRecursosInt;
	}

	JScrollPane getJScrollPane_ActRecursosExt()
	{
		if (jScrollPane_ActRecursosExt == null)
		{
			jScrollPane_ActRecursosExt = new JScrollPane(getJTable_ActRecursosExt());
			jScrollPane_ActRecursosExt.setBounds(new Rectangle(15, 330, 640, 230));
		}
		return jScrollPane_ActRecursosExt;
	}

	JTable getJTable_ActRecursosExt()
	{
		if (jTable_ActRecursosExt == null)
		{
			jTable_ActRecursosExt = new JTable();
			jTable_ActRecursosExt.setName("ActRecursosExt");
			jTable_ActRecursosExt.setFont(fmeFrame.letra);
		}
		return jTable_ActRecursosExt;
	}

	public void print_page()
	{
		// The caption "2 - Recursos humanos - actividade 1" gives the header "Recursos humanos -
		// actividade 1" and the footer "Página 2".
		String caption = fmeFrame.Paginas.getCaption(tag);
		print_handler = new CHPrint(this);
		print_handler.start();
		// Leaves room above the content for the header, which is drawn at y 20.
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = fmeFrame.title;
		print_handler.footer_pag = _lib.get_pagina(caption);
		// The promoter's name as typed; empty when it was never filled in.
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}

	public int print(Graphics g, PageFormat pf, int pageIndex)
	{
		return print_handler.print(g, pf, pageIndex);
	}

	/** Empties both tables back to 10 blank rows; the costs follow once (after the whole file when reading). */
	public void clear_page()
	{
		CBData.is_cleaning = true;
		CBData_ActRecursosInt.init_dados(10);
		CBData_ActRecursosExt.init_dados(10);
		CBData.is_cleaning = false;
		// During CBData.read the costs are skipped here, and read recomputes them once after
		// loading.
		if (CBData.reading_xml) return;
		// Clearing a page outside a read removes its person-months, so both cost tables are
		// rebuilt right away.
		CBData.Tecnicos2.calc_custo_pessoal();
		CBData.PessoalSC2.calc_custo_pessoal();
	}

	public CHValid_Grp validar_pg()
	{
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
		grp.add_grp(CBData_ActRecursosInt.validar(null));
		grp.add_grp(CBData_ActRecursosExt.validar(null));
		return grp;
	}
}
