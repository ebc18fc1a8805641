/*
 * A row fault; msg fills %L (the 1-based row), %T (the column title) and %o (the fault) into a
 * template.
 */
package fme;

/** One fault of a table row. */
class TabError
{
	int row;
	String col_name, fault;

	TabError(int row, String col_name, String fault)
	{
		this.row = row;
		this.col_name = col_name;
		this.fault = fault;
	}

	String msg(String fmt)
	{
		return fmt.replace("%L", "" + (row + 1)).replace("%T", col_name).replace("%o", fault);
	}
}
