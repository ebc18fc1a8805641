/*
 * Checks page-level validation counts, printing a page to a bitmap, layout without the title, and
 * caption splitting in _lib.
 */
package fme;

import static org.junit.Assert.*;

import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;

import org.junit.Test;

public class ValidarPrintTest extends FormTest
{
	@Test
	public void fundamtecn3_validates_each_blank_text()
	{
		Pagina_Base p = fmeFrame.Paginas.getPage("FundamTecn3");
		StringBuilder sb = new StringBuilder();
		// listar returns the message count and writes the page caption, followed by each message
		// indented three spaces; each filled text removes one message.
		assertEquals(3, p.validar_pg().listar(sb, ""));
		assertTrue(sb.toString().startsWith("1 - Caracterização do projecto\n   Contributo"));
		CBData.FundamTecn3.set("texto_1", "a");
		CBData.FundamTecn3.set("texto_2", "b");
		assertEquals(1, p.validar_pg().listar(new StringBuilder(), ""));
		CBData.FundamTecn3.set("texto_3", "c");
		assertEquals(0, p.validar_pg().listar(new StringBuilder(), ""));
	}

	@Test
	public void print_draws_the_sheets_then_no_such_page()
	{
		Frame_FundamTecn3 p = (Frame_FundamTecn3) fmeFrame.Paginas.getPage("FundamTecn3");
		p.print_handler = new CHPrint(p);
		p.print_handler.margem_y = 50;
		PageFormat pf = new PageFormat();
		BufferedImage img = new BufferedImage(612, 792, BufferedImage.TYPE_INT_RGB);
		assertEquals(Printable.PAGE_EXISTS, p.print(img.createGraphics(), pf, 0));
		// A new TYPE_INT_RGB image starts black, so a non-black centre pixel shows that page 0
		// drew onto it.
		assertNotEquals(0xFF000000, img.getRGB(300, 300));
		assertEquals(Printable.PAGE_EXISTS, p.print(img.createGraphics(), pf, 1));
		// This content spans two sheets, so index 2 reports NO_SUCH_PAGE.
		assertEquals(Printable.NO_SUCH_PAGE, p.print(img.createGraphics(), pf, 2));
	}

	@Test
	public void fundamtecn3_without_title_keeps_the_panels_apart()
	{
		Frame_FundamTecn3 p = new Frame_FundamTecn3();
		p.tirar_titulo();
		java.awt.Component[] c = p.getContentPane().getComponents();
		// After tirar_titulo, consecutive components 2, 3 and 4 still keep a vertical gap between
		// them.
		assertTrue(c[3].getY() + c[3].getHeight() < c[4].getY());
		assertTrue(c[2].getY() + c[2].getHeight() < c[3].getY());
	}

	@Test
	public void lib_splits_a_caption()
	{
		// get_titulo drops the leading number and dash; get_pagina turns that number into Página
		// N.
		assertEquals("Recursos humanos - actividade 2", _lib.get_titulo("3 - Recursos humanos - actividade 2"));
		assertEquals("Página 3", _lib.get_pagina("3 - Recursos humanos - actividade 2"));
	}
}
