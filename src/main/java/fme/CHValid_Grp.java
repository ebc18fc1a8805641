package fme;

import java.util.ArrayList;

/** A group of validation messages, with its sub-groups. */
class CHValid_Grp
{
	String title;
	CBTabela tabela;
	ArrayList<CHValid_Msg> msgs = new ArrayList<>();
	ArrayList<CHValid_Grp> grps = new ArrayList<>();

	CHValid_Grp(String title)
	{
		this.title = title;
	}

	CHValid_Grp(CBTabela tabela, String title)
	{
		this(title);
		this.tabela = tabela;
	}

	void add_msg(CHValid_Msg msg)
	{
		msgs.add(msg);
	}

	void add_grp(CHValid_Grp grp)
	{
		grps.add(grp);
	}

	/** Appends the messages under their titles; returns how many there are. */
	int listar(StringBuilder sb, String indent)
	{
		StringBuilder sub = new StringBuilder();
		int n = msgs.size();
		for (CHValid_Msg m : msgs) sub.append(indent).append("   ").append(m.text).append('\n');
		for (CHValid_Grp g : grps) n += g.listar(sub, indent + "   ");
		if (n > 0) sb.append(indent).append(title).append('\n').append(sub);
		return n;
	}
}
