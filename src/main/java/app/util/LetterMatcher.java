/*
 * Character matcher that accepts any char for which Character.isLetter is true; INSTANCE is a
 * shared singleton with no state.
 */
package app.util;

/**
 * Matches {@link Character#isLetter Unicode letter} characters.
 */
public final class LetterMatcher extends CharMatcher {
	public static final LetterMatcher INSTANCE = new LetterMatcher();

	@Override
	public boolean matches(char c) {
		// This takes a single char, so a supplementary code point arrives as surrogate halves, and
		// Character.isLetter reports false for those.
		return Character.isLetter(c);
	}

	@Override
	public String toString() {
		return CryptoUtils.decodeString("", (short)(KeyProviderC.getKey() ^ 0xffffaa9f), (short)(KeyProviderC.getKey() ^ 0xffffaba1));
	}
}
