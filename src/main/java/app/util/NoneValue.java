/*
 * Represents the end above every value: isLessThan is false for any value, and compareTo ranks it
 * above every other cut and equal only to itself. Value and bound queries throw, except that
 * greatestValueBelow returns the domain's maximum and describeAsUpperBound writes a description.
 * Both getInstance and deserialization yield the shared INSTANCE.
 */
package app.util;

/**
 * Singleton cut that compares greater than every other cut.
 *
 */
public final class NoneValue extends Cut<Comparable<?>> {
    /**
     * Fixed serial version; readResolve collapses deserialized copies to INSTANCE.
     */
    public static final long serialVersionUID = 0L;
    public static final NoneValue INSTANCE = new NoneValue();

    public static NoneValue getInstance() {
        return INSTANCE;
    }

    public NoneValue() {
        // Passes null as the endpoint because this cut has no concrete value.
        super(null);
    }

    @Override
    public Comparable<?> getValue() {
        // Decode the embedded message.
        short key = (short) (CipherShift.value() ^ 0xffffe97d);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CodePointCodec codec = CodePointCodec.forCodePoint(codePoint);
            // Each code point is lowered by twice the key plus its position, so the offset grows
            // by one per code point.
            codePoints[index] = codec.encode(codec.decode(codePoint) - (key + key + index));
            index++;
        }
        String message = new String(codePoints, 0, index);
        // The decoded text is thrown, not returned; this cut never yields a value.
        throw new IllegalStateException(message);
    }

    @Override
    public boolean isLessThan(Comparable<?> value) {
        // The cut sits above every value, so it is never less than one.
        return false;
    }

    @Override
    public BoundType typeAsLowerBound() {
        // Using this cut as a lower bound is an error; the message comes from TextDecoder with a
        // CipherMask-derived key.
        throw new AssertionError(TextDecoder.decode("",
                (short) (CipherMask.value() ^ 0x5446)));
    }

    @Override
    public BoundType typeAsUpperBound() {
        // Asking for this cut's upper-bound type throws IllegalStateException with no message.
        throw new IllegalStateException();
    }

    @Override
    public Cut<Comparable<?>> withLowerBound(BoundType boundType, DiscreteDomain<Comparable<?>> domain) {
        // Decode the embedded message.
        short key = (short) (CipherBase.value() ^ 0xffffaf72);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CodePointCodec codec = CodePointCodec.forCodePoint(codePoint);
            int value = codec.decode(codePoint);
            short[] table = KeyTable.values;
            // Here the table entry is XORed with (key + key + index) and the result is added,
            // rather than subtracted as in getValue.
            codePoints[index] = codec.encode((table[index % table.length] ^ key + key + index) + value);
            index++;
        }
        String message = new String(codePoints, 0, index);
        throw new AssertionError(message);
    }

    @Override
    public Cut<Comparable<?>> withUpperBound(BoundType boundType, DiscreteDomain<Comparable<?>> domain) {
        throw new IllegalStateException();
    }

    @Override
    public void describeAsLowerBound(StringBuilder sb) {
        throw new AssertionError();
    }

    @Override
    public void describeAsUpperBound(StringBuilder sb) {
        // Decode the embedded description.
        short key = (short) (CipherMask.value() ^ 0x4388);
        // shift is added after key + index is subtracted, so the net offset per code point is
        // shift - key - index.
        short shift = (short) (CipherMask.value() ^ 0x1bef);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CodePointCodec codec = CodePointCodec.forCodePoint(codePoint);
            codePoints[index] = codec.encode(codec.decode(codePoint) - (key + index) + shift);
            index++;
        }
        // Appends the decoded text to the caller's builder, where describeAsLowerBound throws.
        sb.append(new String(codePoints, 0, index));
    }

    @Override
    public Comparable<?> leastValueAbove(DiscreteDomain<Comparable<?>> domain) {
        throw new AssertionError();
    }

    @Override
    public Comparable<?> greatestValueBelow(DiscreteDomain<Comparable<?>> domain) {
        // With nothing above this cut, the greatest value below it is the domain's maximum.
        return domain.maxValue();
    }

    @Override
    public int hashCode() {
        // Identity hash, consistent with the identity test in compareTo.
        return System.identityHashCode(this);
    }

    @Override
    public int compareTo(Cut<Comparable<?>> o) {
        // Returns 0 only for this same object and 1 for every other cut, including any other
        // NoneValue instance.
        return (o == this) ? 0 : 1;
    }

    @Override
    public String toString() {
        return TextDecoder.unmask("", (short) (CipherBase.value() ^ 0xffffaf82));
    }

    private Object readResolve() {
        // Swaps a deserialized copy for INSTANCE so the identity checks in compareTo keep holding.
        return INSTANCE;
    }

}
