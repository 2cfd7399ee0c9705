/*
 * Represents a directed edge whose source is the first endpoint and whose target is the second.
 * Equality needs the other edge to be ordered as well and to have equal source and equal target in
 * that order, so a->b differs from b->a and from an unordered pair of the same nodes. hashCode
 * hashes source then target, which agrees with that equality. toString surrounds the two endpoints
 * with fixed text built from seeded keys.
 */
package app.util;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class OrderedPair<N> extends IncidentEdge<N> {
    /**
     * The marker is not used; both arguments are cast unchecked to N.
     */
    public OrderedPair(Object x0, Object x1, Placeholder22 marker) {
        this((N) x0, (N) x1);
    }

    public OrderedPair(N source, N target) {
        // Passes null as the third argument of IncidentEdge.
        super(source, target, null);
    }

    @Override
    public N source() {
        return first();
    }

    @Override
    public N target() {
        return second();
    }

    @Override
    public boolean isOrdered() {
        return true;
    }

    @Override
    public boolean equals(@NullableDecl Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof IncidentEdge)) {
            return false;
        }
        IncidentEdge<?> that = (IncidentEdge) obj;
        // An ordered and an unordered edge are never equal, even with the same endpoints.
        if (isOrdered() != that.isOrdered()) {
            return false;
        }
        if (source().equals(that.source()) && target().equals(that.target())) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return EqualityUtil.hash(source(), target());
    }

    @Override
    public String toString() {
        String valueOf = String.valueOf(source());
        String valueOf2 = String.valueOf(target());
        // Sized for both endpoint strings plus 6 characters of fixed text.
        StringBuilder stringBuilder = new StringBuilder(((valueOf.length() + 6) + valueOf2.length()));
        short shift = (short) (KeyProviderE.seed() ^ 0x7504);
        short offset = (short) (KeyProviderE.seed() ^ 0x4607);
        int[] iArr = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            CharDecoder decoder = CharDecoder.kindOf(ch);
            // Each character gets shift plus its index added and offset subtracted.
            iArr[i] = decoder.decodeValue(shift + i + decoder.encodeValue(ch) - offset);
            i++;
        }
        return stringBuilder.append(new String(iArr, 0, i)).append(valueOf)
                .append(StringMasker.decode("", (short) (XorShiftState.seedValue() ^ 0xffff83f2), (short) (XorShiftState.seedValue() ^ 0xffff9b2e)))
                .append(valueOf2).append(LegacyUtils.decodePair("", (short) (BuildSeedSource.nextInt() ^ 0xffff95f1), (short) (BuildSeedSource.nextInt() ^ 0xffff8496)))
                .toString();
    }
}
