package fme;

import java.io.File;

import org.junit.Before;

/** Each test starts from the program's pages with exemplo.xml read. */
public abstract class FormTest
{
	@Before
	public void abrir_exemplo() throws Exception
	{
		fmeFrame.init_paginas();
		CBData.read(new File("exemplo.xml"));
	}

	static Frame_ActRecursos pagina(String tag)
	{
		return (Frame_ActRecursos) fmeFrame.Paginas.getPage(tag);
	}
}
