/*
 * Matches any char for which Character.isDigit is true, which includes Unicode digits beyond ASCII
 * 0–9, through one shared INSTANCE. toString builds its text from code points, adding (position
 * times s1) XOR s to each code.
 */
package app.util;


public final class DigitMatcher extends CharMatcher {
    public static final DigitMatcher INSTANCE = new DigitMatcher();

    @Override
    public boolean matches(char c) {
        return Character.isDigit(c);
    }

    @Override
    public String toString() {
        short s = (short) (KeyProviderA.getSeed() ^ 0xfffff3fb);
        short s1 = (short) (KeyProviderA.getSeed() ^ 0xffffb79d);
        int[] iArr = new int["".length()];
        AppUtils codePoints = new AppUtils("");
        int i = 0;
        while (codePoints.hasMore()) {
            int codePoint = codePoints.nextCodePoint();
            Dates codec = Dates.forCodePoint(codePoint);
            iArr[i] = codec.app((i * s1 ^ s) + codec.codeOf(codePoint));
            i++;
        }
        return new String(iArr, 0, i);
    }
}
