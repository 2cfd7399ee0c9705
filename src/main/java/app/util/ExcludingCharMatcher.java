/*
 * Matches every char except one stored char, and overrides the combining and table-filling methods
 * to use that rule directly instead of the general versions.
 */
package app.util;

import java.util.BitSet;

public final class ExcludingCharMatcher extends FastCharMatcher {
    public final char excluded;

    public ExcludingCharMatcher(char match) {
        this.excluded = match;
    }

    @Override
    public boolean matches(char c) {
        return c != this.excluded;
    }

    @Override
    public CharMatcher or(CharMatcher other) {
        // If other matches the excluded char, the union covers every char, so any() is returned;
        // otherwise other adds nothing that this lacks, so this is returned.
        return other.matches(this.excluded) ? CharMatcher.any() : this;
    }

    @Override
    public CharMatcher and(CharMatcher other) {
        // If other rejects the excluded char, every char other accepts also passes this matcher,
        // so the intersection is just other.
        return other.matches(this.excluded) ? super.and(other) : other;
    }

    @Override
    public void setBits(BitSet table) {
        // Sets two ranges around the excluded char; for 'a' (97) bits 0 to 96 and 98 to 65535 are
        // set, leaving only bit 97 clear.
        table.set(0, this.excluded);
        table.set(this.excluded + 1, 65536);
    }

    @Override
    public CharMatcher negate() {
        return CharMatcher.is(this.excluded);
    }

    @Override
    public String toString() {
        String s = CharMatcher.showCharacter(this.excluded);
        // The capacity is the shown char's length plus 21 and is only a sizing hint; the shown
        // char sits between two strings built at runtime.
        return new StringBuilder(String.valueOf(s).length() + 21).append(AppUtils.decodeStringWithKey("", (short) (SeededRandom.nextInt() ^ 0xffffb8b8))).append(s).append(LegacyUtils.decodeStringOffset("", (short) (SeedProvider.seedValue() ^ 0xffffb72e))).toString();
    }
}
