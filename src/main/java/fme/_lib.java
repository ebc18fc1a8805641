/*
 * Splits at the first " - ": "2 - Recursos" gives "Recursos" and "Página 2".
 */
package fme;

/** Captions read "N - Title". */
class _lib
{
	static String get_titulo(String caption)
	{
		return caption.substring(caption.indexOf(" - ") + 3);
	}

	static String get_pagina(String caption)
	{
		return "Página " + caption.substring(0, caption.indexOf(" - "));
	}
}
