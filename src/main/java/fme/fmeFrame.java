/*
 * Starts the program on the Swing event thread and builds the main window: the page captions on
 * the left, the selected page on the right, and menus to open or save the XML file and to clear,
 * validate or print the current page. Pages are registered once in Paginas, an ordered static
 * registry keyed by tag that CBData and the pages also use. The list shows the captions in
 * registration order, and pagina() relies on that order to map the selected index back to a page.
 */
package fme;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.LinkedHashMap;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicInternalFrameUI;

/** The program's start and main window: the page captions on the left, the chosen page on the right. */
public class fmeFrame extends JFrame
{
	private static final long serialVersionUID = 1L;
	static Font letra = new Font("Dialog", Font.PLAIN, 11);
	static Font letra_bold = new Font("Dialog", Font.BOLD, 11);
	static Font letra_titulo = new Font("Dialog", Font.BOLD, 14);
	/** Blank placeholder of the page logo. */
	static ImageIcon logoPagina = new ImageIcon(new BufferedImage(76, 35, BufferedImage.TYPE_INT_ARGB));
	static String title = "Formulário de Candidatura";

	/** The registered pages, in order. */
	static class Paginas
	{
		/**
		 * Insertion order gives the order of the list, of validation and of the elements in the
		 * saved file.
		 */
		static LinkedHashMap<String, Pagina_Base> pages = new LinkedHashMap<>();
		static LinkedHashMap<String, String> captions = new LinkedHashMap<>();

		static void add(String tag, String caption, Pagina_Base page)
		{
			pages.put(tag, page);
			captions.put(tag, caption);
			// Gives the page its tag. Adding a tag again replaces the page but keeps its first
			// position.
			page.set_params(tag, new HashMap());
		}

		static Pagina_Base getPage(String tag)
		{
			return pages.get(tag);
		}

		static String getCaption(String tag)
		{
			return captions.get(tag);
		}
	}

	/** Registers the pages; the tables of activity 1 are made after its page is registered. */
	static void init_paginas()
	{
		// A second call returns at once, so no page is registered twice.
		if (!Paginas.pages.isEmpty()) return;
		Paginas.add("FundamTecn3", "1 - Caracterização do projecto", new Frame_FundamTecn3());
		Paginas.add("ActRecursos", "2 - Recursos humanos - actividade 1", new Frame_ActRecursos());
		new CBTabela_ActRecursosInt();
		new CBTabela_ActRecursosExt();
		// i = 1 and 2 give the tags "ActRecursos1" and "ActRecursos2" and the captions "3 -
		// Recursos humanos - actividade 2" and "4 - Recursos humanos - actividade 3".
		for (int i = 1; i < 3; i++)
		{
			Frame_ActRecursos p = new Frame_ActRecursos();
			Paginas.add("ActRecursos" + i, (i + 2) + " - Recursos humanos - actividade " + (i + 1), p);
			new CBTabela_ActRecursosInt(p, i);
			new CBTabela_ActRecursosExt(p, i);
			// Only these later activity pages lose the title band, so their content starts 40
			// higher.
			p.tirar_titulo();
		}
	}

	JList<String> lista;
	JScrollPane scroll = new JScrollPane();

	fmeFrame()
	{
		super(title);
		init_paginas();
		// The captions are copied once here; a page registered later would not appear in the list.
		lista = new JList<>(Paginas.captions.values().toArray(new String[0]));
		lista.addListSelectionListener(e -> mostrar());
		getContentPane().add(new JScrollPane(lista), BorderLayout.WEST);
		getContentPane().add(scroll, BorderLayout.CENTER);
		JMenuBar bar = new JMenuBar();
		JMenu m = new JMenu("Ficheiro");
		item(m, "Abrir…", e -> ficheiro(true));
		item(m, "Guardar…", e -> ficheiro(false));
		bar.add(m);
		m = new JMenu("Página");
		item(m, "Limpar", e -> pagina().clear_page());
		item(m, "Validar", e -> validar());
		item(m, "Imprimir", e -> pagina().print_page());
		bar.add(m);
		setJMenuBar(bar);
		setSize(1000, 750);
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		// Selecting index 0 fires the listener, which shows the first page.
		lista.setSelectedIndex(0);
	}

	void item(JMenu m, String text, ActionListener a)
	{
		JMenuItem i = new JMenuItem(text);
		i.addActionListener(a);
		m.add(i);
	}

	Pagina_Base pagina()
	{
		// With nothing selected, index -1 maps to the first page.
		return Paginas.pages.values().toArray(new Pagina_Base[0])[Math.max(lista.getSelectedIndex(), 0)];
	}

	void mostrar()
	{
		JInternalFrame p = (JInternalFrame) pagina();
		((BasicInternalFrameUI) p.getUI()).setNorthPane(null);
		// The size of the visible components plus a margin of 15, so the scroll pane can reach all
		// of the content.
		p.setPreferredSize(CHPrint.tamanho(p.getContentPane()));
		p.setVisible(true);
		scroll.setViewportView(p);
	}

	void ficheiro(boolean abrir)
	{
		JFileChooser fc = new JFileChooser(".");
		// A cancelled dialog returns before any data is touched.
		if ((abrir ? fc.showOpenDialog(this) : fc.showSaveDialog(this)) != JFileChooser.APPROVE_OPTION) return;
		try
		{
			if (abrir) CBData.read(fc.getSelectedFile());
			else CBData.write(fc.getSelectedFile());
		}
		catch (Exception e)
		{
			// Any read or write failure is shown here; a file that fails to parse leaves the data
			// as it was.
			JOptionPane.showMessageDialog(this, "Erro no ficheiro: " + e.getMessage());
		}
	}

	/** Validates every page and lists the messages under their page and group titles. */
	void validar()
	{
		StringBuilder sb = new StringBuilder();
		int n = 0;
		// n counts the messages on every page; with zero, the dialog shows "sem erros" in place of
		// the list.
		for (Pagina_Base p : Paginas.pages.values()) n += p.validar_pg().listar(sb, "");
		JTextArea t = new JTextArea(n == 0 ? "sem erros" : sb.toString());
		t.setEditable(false);
		JScrollPane s = new JScrollPane(t);
		s.setPreferredSize(new Dimension(600, 400));
		JOptionPane.showMessageDialog(this, s, "Validar", JOptionPane.INFORMATION_MESSAGE);
	}

	public static void main(String[] args)
	{
		SwingUtilities.invokeLater(() -> new fmeFrame().setVisible(true));
	}
}
