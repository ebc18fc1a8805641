/*
 * One validation message: a field code and the text that listar prints.
 */
package fme;

class CHValid_Msg
{
	String code, text;

	CHValid_Msg(String code, String text)
	{
		this.code = code;
		this.text = text;
	}
}
