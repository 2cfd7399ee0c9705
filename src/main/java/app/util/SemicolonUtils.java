/*
 * Splits strings with the inherited BaseParser helpers, always passing ';' as the third argument
 * and, for the trimmed form, the caller's trim flag.
 */
package app.util;

public abstract class SemicolonUtils extends BaseParser {

	public static String[] splitSemicolon(final String str, final String separatorChars) {
        return split(str, separatorChars, ';', true);
    }
	
	public static String splitSemicolonTrimmed(final String str, final String separatorChars,
			final boolean trimTokens) {
        return splitTrimmed(str, separatorChars, ';', trimTokens);
    }

}
