package app.util;

import java.util.BitSet;

public final class ExcludingCharMatcher extends vyU {
    public final char excluded;

    public ExcludingCharMatcher(char match) {
        this.excluded = match;
    }

    @Override
    public boolean tUt(char c) {
        return c != this.excluded;
    }

    @Override
    public zur jrt(zur other) {
        return other.tUt(this.excluded) ? super.jrt(other) : other;
    }

    @Override
    public zur hrt(zur other) {
        return other.tUt(this.excluded) ? zur.vr() : this;
    }

    @Override
    public void FUt(BitSet table) {
        table.set(0, this.excluded);
        table.set(this.excluded + 1, 65536);
    }

    @Override
    public zur frt() {
        return zur.QU(this.excluded);
    }

    @Override
    public String toString() {
        String s = zur.KU(this.excluded);
        return new StringBuilder(String.valueOf(s).length() + 21).append(AppUtils.decodeStringWithKey("", (short) (SeededRandom.nextInt() ^ 0xffffb8b8))).append(s).append(LegacyUtils.decodeStringOffset("", (short) (SeedProvider.seedValue() ^ 0xffffb72e))).toString();
    }
}
