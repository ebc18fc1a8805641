package fme;

/** A column of a CBTabela; col_name is its title in the grid and in messages. */
class CHTabColModel
{
	String col, col_name, validation;
	boolean in_xml, editable, visible;

	CHTabColModel(String col, String col_name, boolean in_xml, boolean editable, boolean visible, String validation)
	{
		this.col = col;
		this.col_name = col_name;
		this.in_xml = in_xml;
		this.editable = editable;
		this.visible = visible;
		this.validation = validation;
	}
}
