/*
 * Models a group of grammar elements joined as a choice, a sequence or a prefixed sequence, with
 * kind choosing how lengths, precedence and text are derived. Choice groups take the smallest
 * minimum and the largest maximum over their elements, and the other kinds add them up. A maximum
 * of -1 stands for unbounded and makes the whole result -1. Only the first count entries of
 * elements are read, so count must not exceed the array length. toString caches its text in
 * cachedText, which reset clears along with the elements.
 */
package app.util;

public class ParenthesizedGroup implements GrammarNode {
    public static final short CHOICE_KIND = 101;
    public static final short SEQUENCE_KIND = 102;
    public static final short PREFIXED_KIND = 103;
    /**
     * Holds one of the three *_KIND constants, and reset sets it back to SEQUENCE_KIND. Any value
     * other than CHOICE_KIND is summed like a sequence.
     */
    public short kind;
    public Quantifier[] elements = null;
    public int count = 0;
    public IndexedSequence elementList = null;
    public String cachedText = null;

    /** Returns the smallest minimum count among the elements. */
    private int minOfMinLengths() {
        // With no elements the result stays 0. Otherwise, seeding it from element 0 lets the loop
        // start at index 1.
        int shortest = 0;
        if (count > 0) {
            shortest = elements[0].getMinimumCount();
        }
        for (int i = 1; i < count; i++) {
            int length = elements[i].getMinimumCount();
            if (length < shortest) {
                shortest = length;
            }
        }
        return shortest;
    }

    /** Returns the sum of the elements' minimum counts. */
    private int sumOfMinLengths() {
        int minimum = 0;
        for (int i = 0; i < count; i++) {
            minimum += elements[i].getMinimumCount();
        }
        return minimum;
    }

    /** Returns the sum of the elements' maximum counts, or -1 as soon as one of them is -1. */
    private int sumOfMaxLengths() {
        int maximum = 0;
        for (int i = 0; i < count; i++) {
            final int length = elements[i].getMaximumCount();
            // One unbounded element makes the whole sum unbounded. For example, counts 2, -1 and 3
            // return -1, not 4.
            if (length == -1) {
                return length;
            }
            maximum += length;
        }
        return maximum;
    }

    /** Returns the largest maximum count among the elements, or -1 as soon as one of them is -1. */
    private int maxOfMaxLengths() {
        int longest = 0;
        if (count > 0) {
            longest = elements[0].getMaximumCount();
            if (longest == -1) { return longest; }
        }
        for (int i = 1; i < count; i++) {
            final int length = elements[i].getMaximumCount();
            if (length == -1) { return length; }
            if (length > longest) {
                longest = length;
            }
        }
        return longest;
    }

    @Override
    public IndexedSequence newCursor() {
        return new NodeList2(elements, count);
    }

    @Override
    public short getCode() {
        return 7;
    }

    @Override
    public String getLabel() {
        return null;
    }

    @Override
    public short getPrecedence() {
        // Choice groups get 2, sequence groups get 1, and every other kind, PREFIXED_KIND
        // included, gets 3.
        return (short) (kind == CHOICE_KIND ? 2 : kind == SEQUENCE_KIND ? 1 : 3);
    }

    public boolean allOptional() {
        // An empty group returns true, because the loop finds no required element.
        for (int i = 0; i < count; i++) {
            if (!elements[i].isOptional()) {
                return false;
            }
        }
        return true;
    }

    public int maxLength() {
        // For example, maxima 3 and 5 give 5 for a choice and 8 for a sequence or prefixed group.
        final int maxBytesNeeded = kind == CHOICE_KIND ? maxOfMaxLengths() : sumOfMaxLengths();
        return maxBytesNeeded;
    }

    @Override
    public Annotations getParent() {
        return null;
    }

    @Override
    public String getName() {
        return null;
    }

    public void reset() {
        this.kind = SEQUENCE_KIND;
        this.elements = null;
        this.count = 0;
        this.cachedText = null;
        this.elementList = null;
    }

    @Override
    public OptionSpec getFirstElement() {
        // Reads elementList rather than elements, so it needs elementList to have been set. reset
        // clears it.
        return (OptionSpec) this.elementList.elementAt(0);
    }

    @Override
    public IndexedSequence getElements() {
        return this.elementList;
    }

    @Override
    public String toString() {
        // The text is built once and then reused, so changing elements afterwards only shows after
        // reset or after clearing cachedText.
        if (this.cachedText == null) {
            final StringBuffer buffer = new StringBuffer();
            // A prefixed group opens with text built from code points instead of a plain '(', and
            // both forms end with ')'.
            if (this.kind == PREFIXED_KIND) {
                final short base = (short) (SeedProvider.seedValue() ^ 0xfffff2ae);
                final short step = (short) (SeedProvider.seedValue() ^ 0xffff92f4);
                int[] codePoints = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int index = 0;
                while (cursor.hasNext()) {
                    int current = cursor.nextChar();
                    Utf8Category category = Utf8Category.kindOf(current);
                    int encoded = category.encodeValue(current);
                    codePoints[index] = category.decodeValue(encoded - (base ^ step * index));
                    index++;
                }
                buffer.append(new String(codePoints, 0, index));

            } else {
                buffer.append('(');
            }
            if (count > 0) {
                buffer.append(elements[0].toString());
            }

            for (int i = 1; i < count; i++) {
                // For example, elements a and b print as (a|b) in a choice and as (a,b) in a
                // sequence.
                buffer.append(kind == CHOICE_KIND ? '|' : ',');
                buffer.append(elements[i].toString());
            }
            buffer.append(')');
            cachedText = buffer.toString();
        }
        return cachedText;
    }

    public int minLength() {
        // For example, minima 1 and 4 give 1 for a choice and 5 for the other kinds.
        final int minBytesNeeded = kind == CHOICE_KIND ? minOfMinLengths() : sumOfMinLengths();
        return minBytesNeeded;
    }
}
