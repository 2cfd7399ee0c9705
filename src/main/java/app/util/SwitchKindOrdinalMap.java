/*
 * Maps each SwitchKind ordinal to a switch case number, PRIMARY to 1 and SECONDARY to 2; unmapped
 * slots stay 0.
 */
package app.util;

public class SwitchKindOrdinalMap
{
	public static final int[] $SwitchMap$bu$SwitchKind = new int[SwitchKind.values().length];

	static
	{
		// Constants missing at runtime are skipped
		try
		{
			$SwitchMap$bu$SwitchKind[SwitchKind.PRIMARY.ordinal()] = 1;
		}
		catch (NoSuchFieldError ignored) {}
		try
		{
			$SwitchMap$bu$SwitchKind[SwitchKind.SECONDARY.ordinal()] = 2;
		}
		catch (NoSuchFieldError ignored) {}
	}
}
