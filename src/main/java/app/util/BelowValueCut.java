/*
 * Range boundary fixed just above one endpoint value. The endpoint itself falls below the cut, and
 * any greater value falls above it. It is printed as "(e" when it is a lower bound and "e]" when
 * it is an upper bound. Against a discrete domain it can be turned into an equivalent cut below
 * the next value.
 */
package app.util;

public final class BelowValueCut<C extends Comparable> extends Cut<C> {
    public static final long serialVersionUID = 0L;

    public BelowValueCut(C endpoint) {
        super(Preconditions6.checkNotNull(endpoint));
    }

    @Override
    public boolean isLessThan(C value) {
        // True only when the endpoint is strictly smaller. With endpoint 5, isLessThan(6) is true
        // and isLessThan(5) is false.
        return Range.compareValues(this.endpoint, value) < 0;
    }

    @Override
    public BoundType typeAsLowerBound() {
        return BoundType.OPEN;
    }

    @Override
    public BoundType typeAsUpperBound() {
        return BoundType.CLOSED;
    }

    @Override
    public Cut<C> withLowerBound(BoundType boundType, DiscreteDomain<C> domain) {
        switch (boundType) {
            case CLOSED:
                C next = domain.next(this.endpoint);
                // For integers with endpoint 5, a closed lower bound becomes the cut below 6. If
                // the domain has no next value, the result is the cut above everything.
                return next == null ? Cut.aboveAll() : Cut.belowValue(next);
            case OPEN:
                return this;
            default:
                throw new AssertionError();
        }
    }

    @Override
    public Cut<C> withUpperBound(BoundType boundType, DiscreteDomain<C> domain) {
        switch (boundType) {
            case CLOSED:
                return this;
            case OPEN:
                C next8 = domain.next(this.endpoint);
                // An open upper bound moves to the cut below the next value, or to the cut below
                // everything when the domain has no next value.
                return next8 == null ? Cut.belowAll() : Cut.belowValue(next8);
            default:
                throw new AssertionError();
        }
    }

    @Override
    public void describeAsLowerBound(StringBuilder builder) {
        builder.append('(').append(this.endpoint);
    }

    @Override
    public void describeAsUpperBound(StringBuilder builder) {
        builder.append(this.endpoint).append(']');
    }

    @Override
    public C leastValueAbove(DiscreteDomain<C> domain) {
        // For integers with endpoint 5 this is 6, or null when the domain has no value after the
        // endpoint.
        return domain.next(this.endpoint);
    }

    @Override
    public C greatestValueBelow(DiscreteDomain<C> domain) {
        // The endpoint is the greatest value below this cut, because the endpoint itself lies
        // below it.
        return this.endpoint;
    }

    @Override
    public Cut<C> canonical(DiscreteDomain<C> domain) {
        // Normalises to the cut below the next value, so endpoint 5 over the integers gives the
        // cut below 6.
        C next8 = leastValueAbove(domain);
        return next8 != null ? Cut.belowValue(next8) : Cut.belowAll();
    }

    @Override
    public int hashCode() {
        // Bitwise complement of the endpoint's hash, so an endpoint hash of 5 gives -6.
        return ~this.endpoint.hashCode();
    }

    @Override
    public String toString() {
        String valueString = String.valueOf(this.endpoint);
        // Capacity leaves two characters beyond the endpoint's text for the text added before and
        // after it.
        StringBuilder sb = new StringBuilder(String.valueOf(valueString).length() + 2);
        short seed = (short) (KeyProviderC.getKey() ^ -27971);
        int[] iArr = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int num = 0;
        while (cursor.hasNext()) {
            int charLong = cursor.nextChar();
            CharDecoder decoder = CharDecoder.kindOf(charLong);
            iArr[num] = decoder.decodeValue(seed + seed + seed + num + decoder.encodeValue(charLong));
            num++;
        }
        StringBuilder append = sb.append(new String(iArr, 0, num)).append(valueString);
        return append.append(StringCipher.decode("", (short) (RandomBits.getSeed() ^ 10328),
                (short) (RandomBits.getSeed() ^ 4768))).toString();
    }
}
