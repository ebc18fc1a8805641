/*
 * A record whose three values are the texts of the FundamTecn3 page's areas, not entries in
 * campos. Its get and set read and write those areas, so the inherited Clear, xml_write and
 * xml_read work on the page directly.
 */
package fme;

import javax.swing.JTextArea;

/** The three texts of Frame_FundamTecn3, kept in its text areas. */
class CBRegisto_FundamTecn3 extends CBRegisto
{
	CBRegisto_FundamTecn3()
	{
		super("FundamTecn3", "texto_1", "texto_2", "texto_3");
	}

	JTextArea texto(String name)
	{
		Frame_FundamTecn3 p = (Frame_FundamTecn3) fmeFrame.Paginas.getPage("FundamTecn3");
		if (name.equals("texto_1")) return p.getJTextArea_1();
		// Any name other than texto_1 or texto_2 falls through to area 3.
		return name.equals("texto_2") ? p.getJTextArea_2() : p.getJTextArea_3();
	}

	String get(String name)
	{
		return texto(name).getText();
	}

	void set(String name, String v)
	{
		// Unknown names are dropped, and unlike the base set no bound table is told of the change.
		if (campos.containsKey(name)) texto(name).setText(v);
	}

	CHValid_Grp validar(CHValid_Grp grp, String name, String title)
	{
		if (grp == null) grp = new CHValid_Grp(title);
		// A text holding only spaces counts as blank.
		if (get(name).trim().length() == 0) grp.add_msg(new CHValid_Msg(name, "preenchimento obrigatório"));
		return grp;
	}

	CHValid_Grp validar_1(CHValid_Grp grp)
	{
		return validar(grp, "texto_1", "Contributo dos promotores e perfil da equipa");
	}

	CHValid_Grp validar_2(CHValid_Grp grp)
	{
		return validar(grp, "texto_2", "Consórcio e complementaridade dos participantes");
	}

	CHValid_Grp validar_3(CHValid_Grp grp)
	{
		return validar(grp, "texto_3", "Estrutura organizativa e tomada de decisão");
	}
}
