package fme;

import java.awt.print.Printable;
import java.util.HashMap;

/** Contract of a page of the form; the main window calls these. */
public interface Pagina_Base extends Printable
{
	void set_params(String tag, HashMap params);
	void tirar_titulo();
	void print_page();
	void clear_page();
	CHValid_Grp validar_pg();
}
