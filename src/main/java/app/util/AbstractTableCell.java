/*
 * Gives table cells value semantics: two cells are equal when their row keys, column keys and
 * values each match under EqualityUtil.equal, and the hash is built from the same three parts, so
 * equal cells hash alike. Subclasses supply only the three getters. toString joins the
 * String.valueOf forms of those parts, with separator text between them.
 */
package app.util;

/**
 * Implementation of {@link Cell} whose {@link #equals(Object)} and {@link #hashCode()} are defined in
 * terms of {@link #getRowKey()}, {@link #getColumnKey()} and {@link #getValue()}.
 */
public abstract class AbstractTableCell<R, C, V>
        implements Cell<R, C, V> {
    @Override
    public boolean equals(Object obj) {
        // An identity match returns at once, without calling any of the getters.
        if (obj == this) {
            return true;
        }
        // Accepts any Cell, not only subclasses of this class, so a cell from another
        // implementation is equal when all three parts match.
        if (obj instanceof Cell) {
            Cell<?, ?, ?> other = (Cell<?, ?, ?>) obj;
            return EqualityUtil.equal(getRowKey(), other.getRowKey())
                    && EqualityUtil.equal(getColumnKey(), other.getColumnKey())
                    && EqualityUtil.equal(getValue(), other.getValue());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the three parts that equals compares, so the equals/hashCode contract
        // holds.
        return EqualityUtil.hash(getRowKey(), getColumnKey(), getValue());
    }

    @Override
    public String toString() {
        String rowKey = String.valueOf(getRowKey());
        String columnKey = String.valueOf(getColumnKey());
        String value = String.valueOf(getValue());
        // The capacity covers the three parts plus 4 characters for the fixed text. It is only a
        // sizing hint, and the builder still grows if the separators are longer.
        StringBuilder builder = new StringBuilder(rowKey.length() + 4 + columnKey.length() + value.length());
        short prefixSeed = (short) (BetaSeed.value() ^ 0xfffff76c);
        int[] prefix = new int["".length()];
        CodePointCursor prefixCursor = new CodePointCursor("");
        int prefixLength = 0;
        while (prefixCursor.hasNext()) {
            int codePoint = prefixCursor.next();
            GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
            int offset = mapper.toIndex(codePoint);
            short[] mask = MaskTable.VALUES;
            prefix[prefixLength] = mapper.fromIndex((mask[prefixLength % mask.length] ^ prefixSeed + prefixSeed + prefixLength) + offset);
            prefixLength++;
        }
        // The output order is the prefix text, the row key, a separator and the column key,
        // followed below by a second separator and the value.
        builder.append(new String(prefix, 0, prefixLength)).append(rowKey)
                .append(TextCodec.decode("6", (short) (GammaSeed.value() ^ 0xffffaa1d))).append(columnKey);
        short first = (short) (DeltaSeed.value() ^ 0x514d);
        short second = (short) (DeltaSeed.value() ^ 0x5b76);
        int[] separator = new int["".length()];
        CodePointCursor separatorCursor = new CodePointCursor("");
        int separatorLength = 0;
        while (separatorCursor.hasNext()) {
            int codePoint = separatorCursor.next();
            GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
            separator[separatorLength] = mapper.fromIndex(first + separatorLength + mapper.toIndex(codePoint) + second);
            separatorLength++;
        }
        return builder.append(new String(separator, 0, separatorLength)).append(value).toString();
    }
}
