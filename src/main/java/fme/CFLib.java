package fme;

class CFLib
{
	/** Cell rule: empty, or a number >= 0 with at most one decimal. */
	static final String VLD_VALOR_1DEC_0 = "(\\d+([.,]\\d)?)?";

	/** A number typed with a point or a comma; blank is 0. */
	static double valor(String v)
	{
		return v.length() == 0 ? 0 : Double.parseDouble(v.replace(',', '.'));
	}
}
