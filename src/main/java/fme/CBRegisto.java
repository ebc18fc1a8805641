package fme;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.w3c.dom.Element;

/** A record of named values, kept in the XML file as one element per value. */
class CBRegisto
{
	static class Campo
	{
		String v = "";

		double valueAsDouble()
		{
			return CFLib.valor(v);
		}
	}

	String tag;
	LinkedHashMap<String, Campo> campos = new LinkedHashMap<>();
	ArrayList<CBTabela> binds = new ArrayList<>();

	CBRegisto(String tag, String... names)
	{
		this.tag = tag;
		for (String n : names) campos.put(n, new Campo());
	}

	Campo getByName(String name)
	{
		return campos.get(name);
	}

	/** The tables told of each change of the record (their year headers follow ano_cand). */
	void bind_ano_cand_update(CBTabela tabela)
	{
		binds.add(tabela);
	}

	String get(String name)
	{
		return campos.get(name).v;
	}

	void set(String name, String v)
	{
		if (!campos.containsKey(name)) return;
		campos.get(name).v = v;
		for (CBTabela t : binds) t.on_external_update(name);
	}

	void Clear()
	{
		for (String n : campos.keySet()) set(n, "");
	}

	void xml_write(Element parent)
	{
		Element e = CBData.element(parent, tag, null);
		for (String n : campos.keySet()) if (get(n).length() > 0) CBData.element(e, n, get(n));
	}

	void xml_read(Element e)
	{
		for (Element c : CBData.children(e)) set(c.getTagName(), c.getTextContent());
	}
}
