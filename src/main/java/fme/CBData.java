/*
 * Keeps the form's shared records and tables as static state and turns them into and out of one
 * XML file. write builds a DOM under a root "fme": records, source tables, one element per
 * activity page named by the page's tag and wrapping its two resource tables, then the cost tables
 * and the texts, and saves it indented in UTF-8. read parses first, then empties every page and
 * table with reading_xml raised, routes each child of the root by its tag, and recomputes the two
 * cost tables once at the end. element and children are the DOM helpers that every xml_read and
 * xml_write uses.
 */
package fme;

import java.io.File;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** The data of the form, and its XML file. */
class CBData
{
	/**
	 * True only while read is loading. Frame_ActRecursos.clear_page checks it and skips its cost
	 * recalculation, so the costs are worked out once, after the whole file is in.
	 */
	static boolean reading_xml = false;
	/**
	 * Raised by Frame_ActRecursos.clear_page only while it resets its two tables.
	 */
	static boolean is_cleaning = false;

	static CBRegisto Params = new CBRegisto("Params", "ano_cand");
	static CBRegisto Promotor = new CBRegisto("Promotor", "nome");
	static CBTabela Tecnicos = new CBTabela("Tecnicos", "perfil", "entidade", "custo_mensal");
	static CBTabela PessoalSC = new CBTabela("PessoalSC", "perfil", "entidade", "custo_mensal");
	static CBTabela Tarefas = new CBTabela("Tarefas", "codigo", "designacao", "actividade");
	/**
	 * With ext false it sums the internal resource tables of the activity pages against Tecnicos.
	 * PessoalSC2, with ext true, sums the external ones against PessoalSC.
	 */
	static CBTabela_CustoPessoal Tecnicos2 = new CBTabela_CustoPessoal("Tecnicos2", Tecnicos, false);
	static CBTabela_CustoPessoal PessoalSC2 = new CBTabela_CustoPessoal("PessoalSC2", PessoalSC, true);
	/**
	 * Its values live in the text areas of the FundamTecn3 page, not in its own fields.
	 */
	static CBRegisto_FundamTecn3 FundamTecn3 = new CBRegisto_FundamTecn3();

	/**
	 * The parent may be the Document itself, as for the root, or any element. The new element is
	 * appended last, so the order of calls sets the order in the file.
	 */
	static Element element(Node parent, String tag, String text)
	{
		Document doc = parent instanceof Document ? (Document) parent : parent.getOwnerDocument();
		Element e = doc.createElement(tag);
		if (text != null) e.setTextContent(text);
		parent.appendChild(e);
		return e;
	}

	static ArrayList<Element> children(Element e)
	{
		ArrayList<Element> l = new ArrayList<>();
		// Keeps only element nodes and skips text nodes, such as the whitespace that the indented
		// output of write puts between tags.
		for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element) l.add((Element) n);
		return l;
	}

	static void write(File f) throws Exception
	{
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		Element root = element(doc, "fme", null);
		Params.xml_write(root);
		Promotor.xml_write(root);
		Tecnicos.xml_write(root);
		PessoalSC.xml_write(root);
		Tarefas.xml_write(root);
		// Pages are visited in registration order. Each activity page gets an element named by its
		// tag, for example "ActRecursos1", which read later finds again through getPage(tag).
		for (String tag : fmeFrame.Paginas.pages.keySet())
		{
			if (!(fmeFrame.Paginas.getPage(tag) instanceof Frame_ActRecursos)) continue;
			Frame_ActRecursos p = (Frame_ActRecursos) fmeFrame.Paginas.getPage(tag);
			Element e = element(root, tag, null);
			p.CBData_ActRecursosInt.xml_write(e);
			p.CBData_ActRecursosExt.xml_write(e);
		}
		// read does not load these elements back; it recomputes both tables from the activity
		// pages instead.
		Tecnicos2.xml_write(root);
		PessoalSC2.xml_write(root);
		FundamTecn3.xml_write(root);
		Transformer t = TransformerFactory.newInstance().newTransformer();
		t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
		t.setOutputProperty(OutputKeys.INDENT, "yes");
		t.transform(new DOMSource(doc), new StreamResult(f));
	}

	/** Empties every page and table, then reads the file into them. */
	static void read(File f) throws Exception
	{
		// Parsing comes before any clearing, so a file that fails to parse throws here and the
		// current data stays as it was.
		Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(f).getDocumentElement();
		reading_xml = true;
		try
		{
			// With reading_xml true, the activity pages reset their rows but leave the cost tables
			// alone.
			for (Pagina_Base p : fmeFrame.Paginas.pages.values()) p.clear_page();
			Params.Clear();
			Promotor.Clear();
			// The source tables go to zero rows, so a table that is absent from the file stays
			// empty rather than keeping its old rows.
			for (CBTabela t : new CBTabela[] {Tecnicos, PessoalSC, Tarefas}) t.init_dados(0);
			for (Element e : children(root))
			{
				String tag = e.getTagName();
				// A tag that matches no record, no table and no activity page is ignored: getPage
				// gives null, the instanceof test fails and the loop continues.
				for (CBRegisto r : new CBRegisto[] {Params, Promotor, FundamTecn3}) if (r.tag.equals(tag)) r.xml_read(e);
				for (CBTabela t : new CBTabela[] {Tecnicos, PessoalSC, Tarefas}) if (t.tag.equals(tag)) t.xml_read(e);
				if (!(fmeFrame.Paginas.getPage(tag) instanceof Frame_ActRecursos)) continue;
				Frame_ActRecursos p = (Frame_ActRecursos) fmeFrame.Paginas.getPage(tag);
				// Inside a page element, each child is matched by tag to one of that page's two
				// tables.
				for (Element c : children(e))
					for (CBTabela t : new CBTabela[] {p.CBData_ActRecursosInt, p.CBData_ActRecursosExt}) if (t.tag.equals(c.getTagName())) t.xml_read(c);
			}
		}
		finally
		{
			// The flag is lowered even when reading fails partway, so later clear_page calls
			// recompute the costs again.
			reading_xml = false;
		}
		// This runs only after every page is loaded, since each cost needs custo_mensal from the
		// source tables and the rows of all pages. If reading threw, it is not reached.
		Tecnicos2.calc_custo_pessoal();
		PessoalSC2.calc_custo_pessoal();
	}
}
