/*
 * Wraps a double parsed from text, with three reserved spellings and a cached string form. Numeric
 * text is parsed directly. Other text is compared against three strings built by keyed code-point
 * transforms, which map in that order to positive infinity, negative infinity and NaN; anything
 * else throws. Comparison, equals and hashCode treat any two NaNs as equal, unlike primitive ==.
 * toString computes its text once under the object's lock and turns plain decimal output into a
 * one-digit-mantissa exponent form.
 */
package app.util;

public final class DoubleValue2 implements ValueSource {

    /**
     * Null until the first toString call, which fills it; later calls return the stored text.
     */
    public String stringForm;

    public double value;

    public DoubleValue2(final String x) throws NumberFormatException {
        // Numeric text skips the reserved-spelling checks completely.
        if (NumericValues.isNumeric(x)) {
            this.value = Double.parseDouble(x);
        } else {
            final short firstKey = (short) (SecondaryKeySource.key() ^ 0xffffa046);
            final int[] firstCodePoints = new int["".length()];
            final CodePointReader firstReader = new CodePointReader("");
            int firstLength = 0;
            while (firstReader.hasNext()) {
                final int codePoint = firstReader.next();
                final CodePointCodec codec = CodePointCodec.forCodePoint(codePoint);
                firstCodePoints[firstLength] = codec.encode(firstKey + firstKey + firstLength + codec.decode(codePoint));
                firstLength++;
            }
            // Matching uses exact equals, so case and surrounding whitespace must match.
            if (x.equals(new String(firstCodePoints, 0, firstLength))) {
                this.value = Double.POSITIVE_INFINITY;
            } else {
                final short secondKey = (short) (MaskKeySource.key() ^ 0xffffb0b4);
                final int[] secondCodePoints = new int["".length()];
                final CodePointReader secondReader = new CodePointReader("");
                int secondLength = 0;
                while (secondReader.hasNext()) {
                    final int codePoint = secondReader.next();
                    final CodePointCodec codec = CodePointCodec.forCodePoint(codePoint);
                    final int decoded = codec.decode(codePoint);
                    final short[] table = KeyTable.KEYS;
                    secondCodePoints[secondLength] = codec.encode(decoded - (table[secondLength % table.length] ^ secondKey + secondLength));
                    secondLength++;
                }
                if (x.equals(new String(secondCodePoints, 0, secondLength))) {
                    this.value = Double.NEGATIVE_INFINITY;
                } else {
                    final short thirdKey = (short) (TableKeySource.key() ^ 0xffffbdb6);
                    final int[] thirdCodePoints = new int["".length()];
                    final CodePointReader thirdReader = new CodePointReader("");
                    int thirdLength = 0;
                    while (thirdReader.hasNext()) {
                        final int codePoint = thirdReader.next();
                        final CodePointCodec codec = CodePointCodec.forCodePoint(codePoint);
                        final int decoded = codec.decode(codePoint);
                        final short[] table = KeyTable.KEYS;
                        thirdCodePoints[thirdLength] = codec.encode((table[thirdLength % table.length] ^ thirdKey + thirdKey + thirdLength) + decoded);
                        thirdLength++;
                    }
                    if (!x.equals(new String(thirdCodePoints, 0, thirdLength))) {
                        // Text that matches none of the three spellings fails with the input
                        // itself as the message.
                        throw new NumberFormatException(x);
                    }
                    this.value = Double.NaN;
                }
            }
        }
    }

    /**
     * Returns -1, 0 or 1 for ordered values and 0 when both are NaN. When exactly one side is NaN
     * it returns 2, which compare passes on unchanged.
     */
    private int compareTo(final DoubleValue2 doubleValue2) {
        final double other = doubleValue2.value;
        final double value = this.value;
        if (value < other) {
            return -1;
        }
        if (value > other) {
            return 1;
        }
        if (value == other) {
            return 0;
        }
        // Reaching here means at least one side is NaN, because every ordered pair has already
        // returned.
        if (value != value && other != other) {
            return 0;
        }
        return 2;
    }

    public static int compare(final DoubleValue2 doubleValue2, final DoubleValue2 obj) {
        return doubleValue2.compareTo(obj);
    }

    @Override
    public double getValue() {
        return this.value;
    }

    @Override
    public int hashCode() {
        final double value = this.value;
        // Both 0.0 and -0.0 hash to 0, matching equals, where 0.0 == -0.0 is true. Other values
        // fold the 64 bits by XORing the high half into the low half; doubleToLongBits gives every
        // NaN the same bits.
        if (value == 0.0) {
            return 0;
        }
        final long doubleToLongBits = Double.doubleToLongBits(value);
        return (int) (doubleToLongBits ^ doubleToLongBits >>> 32);
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DoubleValue2)) {
            return false;
        }
        final double value = this.value;
        final double value2 = ((DoubleValue2) o).value;
        // NaN equals NaN here, and 0.0 equals -0.0.
        return value == value2 || (value != value && value2 != value2);
    }

    public boolean isSameValue(final DoubleValue2 doubleValue2) {
        if (doubleValue2 == this) {
            return true;
        }
        final double value = this.value;
        final double value2 = doubleValue2.value;
        // Stricter than equals: zeros must also have matching bit patterns, so 0.0 and -0.0
        // differ, while any two NaNs still match.
        return (value == value2 && (value != 0.0 || Double.doubleToLongBits(value) == Double.doubleToLongBits(doubleValue2.value))) || (value != value && value2 != value2);
    }

    /**
     * The lock covers both the null check and the store of stringForm, so concurrent first calls
     * do not interleave.
     */
    @Override
    public synchronized String toString() {
        if (this.stringForm == null) {
            final double value = this.value;
            if (value == Double.POSITIVE_INFINITY) {
                final short key = (short) (SecondaryKeySource.key() ^ 0xfffff23a);
                final int[] codePoints = new int["".length()];
                final CodePointReader reader = new CodePointReader("");
                int count = 0;
                while (reader.hasNext()) {
                    final int codePoint = reader.next();
                    final CodePointCodec codec = CodePointCodec.forCodePoint(codePoint);
                    codePoints[count] = codec.encode(key + key + key + count + codec.decode(codePoint));
                    count++;
                }
                this.stringForm = new String(codePoints, 0, count);
            } else if (value == Double.NEGATIVE_INFINITY) {
                final short key = (short) (OffsetKeySource.key() ^ 0x37f1);
                final short offset = (short) (OffsetKeySource.key() ^ 0x1684);
                final int[] codePoints = new int["".length()];
                final CodePointReader reader = new CodePointReader("");
                int count = 0;
                while (reader.hasNext()) {
                    final int codePoint = reader.next();
                    final CodePointCodec codec = CodePointCodec.forCodePoint(codePoint);
                    codePoints[count] = codec.encode(key + count + codec.decode(codePoint) + offset);
                    count++;
                }
                this.stringForm = new String(codePoints, 0, count);
            } else if (value != value) {
                this.stringForm = TableStringDecoder.decode("", (short) (ShiftKeySource.key() ^ 0xffffb010));
            } else if (value == 0.0) {
                final short key = (short) (StreamKeySource.key() ^ 0xfffff47a);
                final short step = (short) (StreamKeySource.key() ^ 0xffffbdc4);
                final int[] codePoints = new int["".length()];
                final CodePointReader reader = new CodePointReader("");
                int count = 0;
                while (reader.hasNext()) {
                    final int codePoint = reader.next();
                    final CodePointCodec codec = CodePointCodec.forCodePoint(codePoint);
                    final int decoded = codec.decode(codePoint);
                    final short[] table = KeyTable.KEYS;
                    codePoints[count] = codec.encode((table[count % table.length] ^ key + key + count * step) + decoded);
                    count++;
                }
                this.stringForm = new String(codePoints, 0, count);
            } else {
                // Double.toString already uses E notation below 1e-3 and from 1e7 up, so only
                // plain forms reach the rewrite, and their exponents fit one digit.
                this.stringForm = Double.toString(value);
                // plain decimal form is rewritten as one leading digit and a single-digit exponent
                if (this.stringForm.indexOf(69) == -1) {
                    int length = this.stringForm.length();
                    // The three extra slots hold the 'E', the '-' of a negative exponent and the
                    // exponent digit.
                    final char[] array = new char[length + 3];
                    this.stringForm.getChars(0, length, array, 0);
                    // digitStart is where the new decimal point goes: right after the first digit,
                    // or one later when a '-' leads.
                    final int digitStart = (array[0] == '-') ? 2 : 1;
                    if (value >= 1.0 || value <= -1.0) {
                        int index;
                        int pointIndex;
                        // Shifts the digits before the old point right by one. For "123.45":
                        // pointIndex 3, the shift gives "1.2345", and the exponent is 3 - 1 = 2,
                        // giving "1.2345E2".
                        for (index = (pointIndex = this.stringForm.indexOf(46)); index > digitStart; --index) {
                            array[index] = array[index - 1];
                        }
                        array[digitStart] = '.';
                        // Drops trailing zeros. For "100.0" this leaves "1." after shifting; the
                        // check below keeps one zero, giving "1.0E2".
                        while (array[length - 1] == '0') {
                            --length;
                        }
                        if (array[length - 1] == '.') {
                            ++length;
                        }
                        final int exponentIndex = length + 1;
                        array[length] = 'E';
                        final int end = exponentIndex + 1;
                        // The exponent equals how many places the point moved; adding 48 turns 0
                        // to 9 into '0' to '9'.
                        array[exponentIndex] = (char) (pointIndex - digitStart + 48);
                        length = end;
                    } else {
                        // Skips leading zeros after the point. For "0.00345", i stops at 4,
                        // exponent 3, and the digits move left, giving "3.45E-3".
                        int i = digitStart + 1;
                        while (array[i] == '0') {
                            ++i;
                        }
                        final int exponent = i - digitStart;
                        array[digitStart - 1] = array[i];
                        array[digitStart] = '.';
                        ++i;
                        int target = digitStart + 1;
                        while (i < length) {
                            array[target] = array[i];
                            ++i;
                            ++target;
                        }
                        int end;
                        // With only one significant digit, a '0' is padded after the point: "0.5"
                        // becomes "5.0E-1".
                        if ((end = length - exponent) == digitStart + 1) {
                            array[end] = '0';
                            ++end;
                        }
                        final int signIndex = end + 1;
                        array[end] = 'E';
                        final int digitIndex = signIndex + 1;
                        array[signIndex] = '-';
                        length = digitIndex + 1;
                        array[digitIndex] = (char) (exponent + 48);
                    }
                    this.stringForm = new String(array, 0, length);
                }
            }
        }
        return this.stringForm;
    }

}
