/*
 * Unordered pair of graph nodes: source and target always throw because neither end comes first.
 * equals and hashCode ignore which node is nodeU and which is nodeV, so the pair (a, b) equals (b,
 * a). An ordered IncidentEdge is never equal to one of these, even with the same nodes.
 */
package app.util;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class BoundedPair2<N> extends IncidentEdge<N> {
    /**
     * Casts both objects to N unchecked and ignores the Placeholder22 argument.
     */
    public BoundedPair2(Object obj, Object obj2, Placeholder22 placeholder) {
        this((N) obj, (N) obj2);
    }

    public BoundedPair2(N nodeU, N nodeV) {
        super(nodeU, nodeV, null);
    }

    @Override
    public N source() {
        throw new UnsupportedOperationException(AppUtils.decodeStringOffset("",
                (short) (RandomBits.getSeed() ^ 0x7160)));
    }

    @Override
    public N target() {
        throw new UnsupportedOperationException(CryptoUtils.decodeWithOffset("",
                (short) (SeedProvider.seedValue() ^ 0xfffffb53), (short) (SeedProvider.seedValue() ^ 0xffffdd4e)));
    }

    /**
     * Any IncidentEdge may match, not just this class, as long as both report the same isOrdered
     * value.
     */
    @Override
    public boolean equals(@NullableDecl Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof IncidentEdge)) {
            return false;
        }
        IncidentEdge other = (IncidentEdge) obj;
        if (isOrdered() != other.isOrdered()) {
            return false;
        }
        // Unordered: the nodes may match in either order.
        if (nodeU().equals(other.nodeU())) {
            return nodeV().equals(other.nodeV());
        }
        return nodeU().equals(other.nodeV()) && nodeV().equals(other.nodeU());
    }

    @Override
    public int hashCode() {
        // The sum gives the same value for both orders, which keeps it consistent with equals; int
        // overflow simply wraps.
        return nodeU().hashCode() + nodeV().hashCode();
    }

    @Override
    public String toString() {
        String nodeUText = String.valueOf(nodeU());
        String nodeVText = String.valueOf(nodeV());
        // Only a sizing hint: the node texts' lengths plus 4 for the fixed pieces; the
        // StringBuilder grows if the text is longer.
        int capacity = String.valueOf(nodeUText).length() + 4 + String.valueOf(nodeVText).length();
        // The result is a prefix, nodeU, a separator, nodeV and a closing piece, in that order.
        StringBuilder sb = new StringBuilder(capacity)
                .append(StringDecoderC.decode("", (short) (SeedProvider.seedValue() ^ 0xffffa176),
                        (short) (SeedProvider.seedValue() ^ 0xffffd7d3)))
                .append(nodeUText);
        // Decode the obfuscated separator literal.
        short seedValue = (short) (SeededRandom.nextInt() ^ 0xffffd990);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int nextChar = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(nextChar);
            codes[i] = category.decodeValue(category.encodeValue(nextChar) - (seedValue + seedValue + i));
            i++;
        }
        StringBuilder append = sb.append(new String(codes, 0, i)).append(nodeVText);
        // Decode the obfuscated closing literal.
        short seedValue2 = (short) (SeedProvider.seedValue() ^ 0xffffe212);
        int[] codes2 = new int["".length()];
        CharCursor cursor2 = new CharCursor("");
        int i2 = 0;
        while (cursor2.hasNext()) {
            int nextChar2 = cursor2.nextChar();
            Utf8Category category2 = Utf8Category.kindOf(nextChar2);
            codes2[i2] = category2.decodeValue(seedValue2 + seedValue2 + i2 + category2.encodeValue(nextChar2));
            i2++;
        }
        return append.append(new String(codes2, 0, i2)).toString();
    }

    @Override
    public boolean isOrdered() {
        return false;
    }
}
