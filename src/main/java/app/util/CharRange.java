/*
 * Matches characters in the inclusive range low to high; the constructor requires that high is not
 * below low. setBits marks the same range in a BitSet, and toString joins the display forms of
 * both ends with decoded text.
 */
package app.util;

import java.util.BitSet;

public final class CharRange extends FastCharMatcher {
    public final char high;
    public final char low;

    public CharRange(char s, char e) {
        Preconditions6.checkArgument(e >= s);
        this.low = s;
        this.high = e;
    }

    @Override
    public boolean matches(char c) {
        return this.low <= c && c <= this.high;
    }

    @Override
    public void setBits(BitSet table) {
        // BitSet.set takes an exclusive end, so high + 1 includes high; for 'a' to 'c' this sets
        // bits 97, 98 and 99. The sum is an int, so it cannot wrap even when high is the largest
        // char.
        table.set(this.low, this.high + 1);
    }

    @Override
    public String toString() {
        String str = CharMatcher.toDisplay(this.low);
        String str2 = CharMatcher.toDisplay(this.high);
        // The capacity of 27 plus both display lengths only presizes the builder; it grows if the
        // decoded parts are longer.
        return new StringBuilder((String.valueOf(str).length() + 27) + String.valueOf(str2).length()).append(ApkPathResolver.decodeText("", (short) (KeyProviderC.nextValue() ^ 0xF565))).append(str).append(JarVerifier.decodeWithOffset( "FLAI", (short) (XorShiftState.seedValue() ^ 57600))).append(str2).append(KeyNameLookupD.decodeWithKeyPair2("", (short) (XorShiftState.seedValue() ^ 0xAFDB), (short) (XorShiftState.seedValue() ^ 40199))).toString();
    }
}
