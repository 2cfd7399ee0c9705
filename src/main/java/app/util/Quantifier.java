/*
 * Mutable description of how a grammar term repeats: a kind, the term, and a minimum and maximum
 * where -1 means unbounded. Kind and bounds combine into effective counts, and a group kind
 * multiplies its bounds by the ParenthesizedGroup's own lengths. toString renders the term text
 * plus a count suffix and caches the result. reset restores kind NONE, no term and bounds 1..1,
 * and copy makes a shallow duplicate.
 */
package app.util;

public class Quantifier implements Particle {

    public IndexedSequence position = null;
    public short kind = KIND_NONE;
    public GrammarTerm element = null;
    public int minimum = 1;
    public int maximum = 1;
    /**
     * Holds the text built by toString and is not cleared when other fields change, so set it to
     * null, as reset does, after changing an instance that was already rendered.
     */
    public String cachedText = null;

    public static final short KIND_NONE = 0;

    public static final short KIND_ONE = 1;

    public static final short KIND_EXACTLY = 2;

    public static final short KIND_GROUP = 3;

    public static final short KIND_OPTIONAL = 4;

    public static final short KIND_TIMES = 5;

    public static final short KIND_SEQUENCE = 6;

    public Quantifier() {
    }

    @Override
    public short getCode() {
        // Returns the constant 8 for every instance, whatever its kind.
        return 8;
    }

    @Override
    public String getLabel() {
        return null;
    }

    @Override
    public Annotations getParent() {
        return null;
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public GrammarTerm getElement() {
        return element;
    }

    @Override
    public IndexedSequence getLocation() {
        return position;
    }

    @Override
    public int getStart() {
        return minimum;
    }

    @Override
    public int getEnd() {
        return maximum;
    }

    // a maximum of -1 means no upper bound
    @Override
    public boolean isUnbounded() {
        return maximum == -1;
    }

    public boolean isOptional() {
        // NONE counts as optional, and ONE or EXACTLY count as required. The other kinds ask the
        // term, which must then be a ParenthesizedGroup or the cast throws ClassCastException.
        switch(kind) {
            case KIND_NONE:
                return true;
            case KIND_ONE:
            case KIND_EXACTLY:
                return false;
            case KIND_GROUP:
            case KIND_OPTIONAL:
            case KIND_TIMES:
            case KIND_SEQUENCE:
            default:
                return ((ParenthesizedGroup) element).allOptional();
        }
    }

    public boolean isExactlyOnce() {
        return getMinimumCount() == 0;
    }

    /**
     * For a group, the group's minimum length is multiplied by the repeat minimum; a group of at
     * least 2 items repeated at least 3 times gives 6.
     */
    public int getMinimumCount() {
        if (kind == KIND_NONE) {
            return 0;
        }else if (kind == KIND_GROUP) {
            ParenthesizedGroup grouping = (ParenthesizedGroup) element;
            return grouping.minLength() * minimum;
        }else {
            return minimum;
        }

    }

    public int getMaximumCount() {
        if (kind == KIND_NONE) {
            return 0;
        }else if (kind == KIND_GROUP) {
            ParenthesizedGroup grouping = (ParenthesizedGroup) element;
            int groupMax = grouping.maxLength();
            // An unbounded group, or a nonempty group repeated without limit, gives -1. A group
            // whose maximum length is 0 gives 0 even when maximum is -1, because 0 * -1 is 0.
            // Otherwise a group maximum of 3 and a maximum of 4 give 12.
            if (groupMax == -1) {
                return -1;
            }
            if ((groupMax != 0) && (maximum == -1)) {
                return -1;
            }
            return groupMax * maximum;
        }else if (maximum == -1) {
            return -1;
        }else {
            return maximum;
        }
    }

    /**
     * Shallow copy: the term and position are shared and the cached text carries over.
     */
    public Quantifier copy() {
        Quantifier result = new Quantifier();
        result.kind = kind;
        result.minimum = minimum;
        result.maximum = maximum;
        result.cachedText = cachedText;
        result.element = element;
        result.position = position;
        return result;
    }

    public void reset() {
        kind = KIND_NONE;
        element = null;
        minimum = 1;
        maximum = 1;
        cachedText = null;
        position = null;
    }

    public void appendKindText(StringBuffer tmpStr) {
        // GROUP and ONE print the term, EXACTLY prints it in parentheses, NONE prints decoded
        // text, and OPTIONAL, TIMES and SEQUENCE add nothing.
        switch(kind) {
            case KIND_GROUP:
            case KIND_ONE:
                {
                    tmpStr.append(element.toString());
                    break;
                }
            case KIND_NONE:
                {
                    short key = (short) (KeyProviderC.getSeed() ^ 0xffffa32f);
                    short step = (short) (KeyProviderC.getSeed() ^ 0xffffdd87);
                    int[] chars = new int["".length()];
                    CharCursor cursor = new CharCursor("");
                    int i = 0;
                    while (cursor.hasMore()) {
                        int c = cursor.nextChar();
                        CharCodec mapper = CharCodec.forChar(c);
                        chars[i] = mapper.charAt((i * step ^ key) + mapper.indexOf(c));
                        i++;
                    }
                    tmpStr.append(new String(chars, 0, i));
                    break;
                }
            case KIND_EXACTLY:
                {
                    tmpStr.append('(');
                    tmpStr.append(element.toString());
                    tmpStr.append(')');
                    break;
                }
            case KIND_OPTIONAL:
            case KIND_TIMES:
            case KIND_SEQUENCE:
        }
    }

    @Override
    public String toString() {
        if (cachedText == null) {
            StringBuffer tmpStr = new StringBuffer();
            appendKindText(tmpStr);
            // The count suffix is skipped only for bounds 0..0 and 1..1. For 2..5 it appends a
            // decoded prefix, then 2, a decoded separator and 5. For 3..3 it appends only 3 after
            // the prefix, and for 2..-1 it appends 2 and a decoded unbounded marker. A decoded
            // suffix always closes it.
            if ((minimum != 0 || maximum != 0) && (minimum != 1 || maximum != 1)) {
                short key = (short) (KeyProviderE.getSeed() ^ 0x60e6);
                short offset = (short) (KeyProviderE.getSeed() ^ 0x1754);
                int[] chars = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int i = 0;
                while (cursor.hasMore()) {
                    int c = cursor.nextChar();
                    CharCodec mapper = CharCodec.forChar(c);
                    chars[i] = mapper.charAt(key + i + mapper.indexOf(c) - offset);
                    i++;
                }
                tmpStr.append(new String(chars, 0, i)).append(minimum);
                if (maximum == -1) {
                    short mask = (short) (MaskSeed.getSeed() ^ 0xffffc182);
                    short shift = (short) (MaskSeed.getSeed() ^ 0xffffcc83);
                    int[] unboundedChars = new int["".length()];
                    CharCursor unboundedCursor = new CharCursor("");
                    int j = 0;
                    while (unboundedCursor.hasMore()) {
                        int c = unboundedCursor.nextChar();
                        CharCodec mapper = CharCodec.forChar(c);
                        unboundedChars[j] = mapper.charAt(mapper.indexOf(c) - (mask + j) - shift);
                        j++;
                    }
                    tmpStr.append(new String(unboundedChars, 0, j));
                }else {
                    if (minimum != maximum) {
                        tmpStr.append(LegacyUtils.decodeStringKeyed("", (short) (MaskSeed.getSeed() ^ 0xffffc6c3), (short) (MaskSeed.getSeed() ^ 0xffff96f7))).append(maximum);
                    }
                }
                short closeKey = (short) (SeedGenerator.getSeed() ^ 0xfffff04a);
                int[] closeChars = new int["".length()];
                CharCursor closeCursor = new CharCursor("");
                int k = 0;
                while (closeCursor.hasMore()) {
                    int c = closeCursor.nextChar();
                    CharCodec mapper = CharCodec.forChar(c);
                    closeChars[k] = mapper.charAt(mapper.indexOf(c) - (closeKey ^ k));
                    k++;
                }
                tmpStr.append(new String(closeChars, 0, k));
            }
            cachedText = tmpStr.toString();
        }
        return cachedText;
    }

}
