/*
 * A Joiner variant that writes the non-null elements of an iterator separated by the separator of
 * the wrapped joiner, converting each element through that joiner. Null elements are skipped
 * rather than printed, so there is no null placeholder. useForNull and withKeyValueSeparatorString
 * always throw UnsupportedOperationException with messages decoded from literals.
 */
package app.util;

import java.io.IOException;
import java.util.Iterator;

public class CustomJoiner extends Joiner {
    /**
     * Supplies both the element-to-text conversion and the separator used when appending.
     */
    public final Joiner joiner;

    public CustomJoiner(Joiner joiner, Joiner delegate) {
        super(delegate, null);
        this.joiner = joiner;
    }

    /**
     * Both arguments are null-checked, with messages built from literals using keys derived from
     * KeySalt and KeyOffset. The first loop stops after the first non-null element, so no
     * separator ever comes before it. The second loop prefixes each later non-null element with
     * the separator. For example, null, "a", null, "b" with separator "," appends "a,b". An
     * iterator of only nulls appends nothing.
     */
    @Override
    public <A extends Appendable> A appendIteratorTo(A appendable, Iterator<?> iterator) throws IOException {
        // Decode the obfuscated null-check messages.
        short key = (short) (KeySalt.value() ^ 0xffffe5a5);
        short step = (short) (KeySalt.value() ^ 0xffffeaa4);
        int[] codes = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            GlyphCodec codec = GlyphCodec.of(codePoint);
            codes[index] = codec.fromValue(codec.toValue(codePoint) - (index * step ^ key));
            index++;
        }
        Preconditions.checkNotNull(appendable, new String(codes, 0, index));
        short nextKey = (short) (KeyOffset.value() ^ 0xffffa78b);
        short nextShift = (short) (KeyOffset.value() ^ 0xffffceea);
        int[] nextCodes = new int["".length()];
        CodePointCursor nextCursor = new CodePointCursor("");
        int nextIndex = 0;
        while (nextCursor.hasNext()) {
            int codePoint = nextCursor.next();
            GlyphCodec codec = GlyphCodec.of(codePoint);
            nextCodes[nextIndex] = codec.fromValue(codec.toValue(codePoint) - (nextKey + nextIndex) + nextShift);
            nextIndex++;
        }
        Preconditions.checkNotNull(iterator, new String(nextCodes, 0, nextIndex));
        while (iterator.hasNext()) {
            Object object = iterator.next();
            if (object != null) {
                appendable.append(joiner.toCharSequence(object));
                break;
            }
        }
        while (iterator.hasNext()) {
            Object object = iterator.next();
            if (object != null) {
                appendable.append(CustomJoiner.getSeparator(joiner));
                appendable.append(joiner.toCharSequence(object));
            }
        }
        return appendable;
    }

    /**
     * Configuring a null substitute is always refused, since this joiner skips nulls.
     */
    @Override
    public Joiner useForNull(String nullText) {
        short key = (short) (KeyMask.value() ^ 0xffffd8af);
        int[] codes = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            GlyphCodec codec = GlyphCodec.of(codePoint);
            codes[index] = codec.fromValue(codec.toValue(codePoint) - (key + key + index));
            index++;
        }
        String message = new String(codes, 0, index);
        throw new UnsupportedOperationException(message);
    }

    /**
     * Always refused as well, so no MapJoiner can be derived from this joiner.
     */
    @Override
    public MapJoiner withKeyValueSeparatorString(String keyValueSeparator) {
        short key = (short) (KeyOffset.value() ^ 0xffff8b9c);
        int[] codes = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            GlyphCodec codec = GlyphCodec.of(codePoint);
            codes[index] = codec.fromValue(key + key + index + codec.toValue(codePoint));
            index++;
        }
        String message = new String(codes, 0, index);
        throw new UnsupportedOperationException(message);
    }

}
