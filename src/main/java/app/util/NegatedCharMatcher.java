/*
 * Inverts a wrapped CharMatcher; every query is answered from the delegate's result, and negate
 * hands back the delegate itself.
 */
package app.util;

import java.util.BitSet;

/**
 * Matches exactly the characters that the wrapped matcher does not match.
 */
public class NegatedCharMatcher extends CharMatcher {
    public final CharMatcher delegate;

    public NegatedCharMatcher(CharMatcher original) {
        this.delegate = Preconditions6.checkNotNull(original);
    }

    @Override
    public boolean matches(char c) {
        return !delegate.matches(c);
    }

    @Override
    public boolean matchesAllOf(CharSequence sequence) {
        // Every char fails the delegate exactly when the delegate matches none of them, so the two
        // checks swap.
        return delegate.matchesNoneOf(sequence);
    }

    @Override
    public boolean matchesNoneOf(CharSequence sequence) {
        return delegate.matchesAllOf(sequence);
    }

    @Override
    public int countIn(CharSequence sequence) {
        // Complement count: length 10 with 3 delegate matches gives 7.
        return sequence.length() - delegate.countIn(sequence);
    }

    @Override
    public void setBits(BitSet table) {
        BitSet tmp = new BitSet();
        delegate.setBits(tmp);
        // The flip covers all 65536 char values because its upper bound, MAX_VALUE + 1, is
        // exclusive; or keeps any bits already set in table.
        tmp.flip(Character.MIN_VALUE, Character.MAX_VALUE + 1);
        table.or(tmp);
    }

    @Override
    public CharMatcher negate() {
        return delegate;
    }

    @Override
    public String toString() {
        return delegate + OffsetDecoder.decodeWithOffset("", (short) (MaskSeed.get() ^ 0x2bcf), (short) (MaskSeed.get() ^ 0x1feb));
    }

}
