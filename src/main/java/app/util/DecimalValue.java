/*
 * Parses a signed decimal text into a sign, digit strings, digit counts and a power-of-ten
 * exponent, and compares or matches such values. The constructor first tests the text against four
 * key-derived marker texts. A match with the first sets sign to 0 as an unordered value. A match
 * with any of the other three keeps the text in integerPart as a special value, and text matching
 * none of those three goes to parse. compareTo2 settles unordered values and the greatest and
 * least markers first, then signs, then magnitudes via compareMagnitudes, compareIntegerParts and
 * compareDigits; equals follows compareTo2, while isEquivalentTo demands identical fields unless
 * both hold a matching marker.
 */
package app.util;

public class DecimalValue {

    /**
     * 1 unless parse sees a leading '-', which makes it -1; 0 marks the unordered value that
     * compareTo2 answers with 2.
     */
    public int sign = 1;
    /**
     * Sum of integerDigits and fractionDigits, set at the end of parse; stays 0 for special
     * values.
     */
    public int totalDigits = 0;
    /**
     * Counts integer digits after leading zeros are skipped, so "007.5" gives 1 and "0.5" gives 0.
     */
    public int integerDigits = 0;
    public int fractionDigits = 0;

    /**
     * Integer digits without leading zeros, empty when there are none (as for "0.25"), or the
     * whole special text when the constructor skips parsing.
     */
    public String integerPart = "";
    /**
     * Digits after the '.', trailing zeros kept, so "1.50" stores "50".
     */
    public String fractionPart = "";
    /**
     * Power of ten from an 'e' or 'E' suffix, "1.5e3" giving 3; digits are not shifted at parse
     * time, and compareMagnitudes accounts for it instead.
     */
    public int exponent = 0;

    /**
     * Filled lazily by toString through buildString; null until the first call.
     */
    public String cachedString;

    public DecimalValue(String value) throws NumberFormatException {
        // Builds the first marker text one code point at a time, shifting each through CharCodec
        // by the key XOR its index; the later blocks repeat this pattern with other keys and shift
        // formulas.
        short firstKey = (short) (CipherKeys.current() ^ 0x688a);
        int[] firstChars = new int["".length()];
        CodePointIterator firstReader = new CodePointIterator("");
        int firstLength = 0;
        while (firstReader.hasNext()) {
            int codePoint = firstReader.next();
            CharCodec mapper = CharCodec.of(codePoint);
            firstChars[firstLength] = mapper.fromValue(mapper.toValue(codePoint) - (firstKey ^ firstLength));
            firstLength++;
        }
        // Unordered special value
        if (value.equals(new String(firstChars, 0, firstLength))) {
            this.integerPart = value;
            this.sign = 0;
        }

        // Second marker: the shift for index i is i times the step, XORed with the mask.
        short secondMask = (short) (MaskKeys.current() ^ 0xffffaa4e);
        short secondStep = (short) (MaskKeys.current() ^ 0xffff9b22);
        int[] secondChars = new int["".length()];
        CodePointIterator secondReader = new CodePointIterator("");
        int secondLength = 0;
        while (secondReader.hasNext()) {
            int codePoint = secondReader.next();
            CharCodec mapper = CharCodec.of(codePoint);
            secondChars[secondLength] = mapper.fromValue(mapper.toValue(codePoint) - (secondLength * secondStep ^ secondMask));
            secondLength++;
        }
        // Each nested test runs only when the text differed from the previous marker, so parse is
        // reached only when none of the second, third and fourth markers match; a match with any
        // of them drops to the special-value assignment below.
        if (!value.equals(new String(secondChars, 0, secondLength))) {
            short thirdOffset = (short) (OffsetKeys.current() ^ 0x1d43);
            short thirdBase = (short) (OffsetKeys.current() ^ 0x2bb5);
            int[] thirdChars = new int["".length()];
            CodePointIterator thirdReader = new CodePointIterator("");
            int thirdLength = 0;
            while (thirdReader.hasNext()) {
                int codePoint = thirdReader.next();
                CharCodec mapper = CharCodec.of(codePoint);
                thirdChars[thirdLength] = mapper.fromValue(mapper.toValue(codePoint) - (thirdOffset + thirdLength) + thirdBase);
                thirdLength++;
            }
            if (!value.equals(new String(thirdChars, 0, thirdLength))) {
                short fourthShift = (short) (CipherKeys.current() ^ 0x1e40);
                int[] fourthChars = new int["".length()];
                CodePointIterator fourthReader = new CodePointIterator("");
                int fourthLength = 0;
                while (fourthReader.hasNext()) {
                    int codePoint = fourthReader.next();
                    CharCodec mapper = CharCodec.of(codePoint);
                    fourthChars[fourthLength] = mapper.fromValue(mapper.toValue(codePoint) - (fourthShift + fourthShift + fourthLength));
                    fourthLength++;
                }
                if (!value.equals(new String(fourthChars, 0, fourthLength))) {
                    // Regular number parsing
                    parse(value);
                    // Returning here skips the special-value assignment, so parsed numbers keep
                    // the digits parse stored in integerPart.
                    return;
                }
            }
        }
        // Special values keep their text without a leading '+'
        this.integerPart = value.charAt(0) == '+' ? value.substring(1) : value;
    }

    /**
     * Callers pass integer strings of equal length, so String order matches numeric order, "123"
     * against "129" giving -1; only when they tie are the fractions compared.
     */
    private int compareDigits(String int1, String int2, String frac1, String frac2) {
        int comp = int1.compareTo(int2);
        if (comp != 0) {
            return (comp > 0) ? 1 : -1;
        }

        if (frac1.equals(frac2)) {
            return 0;
        }

        // Copies let trailing zeros be stripped without changing the fields; afterwards "5" and
        // "50" tie, and "5" sorts above "49" just as 0.5 is above 0.49.
        StringBuffer sb1 = new StringBuffer(frac1);
        StringBuffer sb2 = new StringBuffer(frac2);
        stripTrailingZeros(sb1, sb2);

        comp = sb1.toString().compareTo(sb2.toString());
        if (comp == 0) {
            return 0;
        } else if (comp > 0) {
            return 1;
        } else {
            return -1;
        }
    }

    /**
     * Unlike compareDigits it returns String.compareTo's raw difference, which can be any positive
     * or negative int rather than only 1 or -1.
     */
    private int compareFractionParts(DecimalValue other) {
        // Quick check for identical fraction parts
        if (this.fractionPart.equals(other.fractionPart)) {
            return 0;
        }

        // Create copies for comparison
        StringBuffer thisFraction = new StringBuffer(this.fractionPart);
        StringBuffer otherFraction = new StringBuffer(other.fractionPart);

        // Remove trailing zeros from both fractions
        stripTrailingZeros(thisFraction, otherFraction);

        // Compare the fraction parts
        return thisFraction.toString().compareTo(otherFraction.toString());
    }

    /**
     * With leading zeros stripped, more integer digits means a larger magnitude, so "120" beats
     * "99" by count alone; equal counts fall to compareDigits, which also weighs the fractions.
     */
    private int compareIntegerParts(DecimalValue other) {
        if (this.integerDigits != other.integerDigits) {
            // If different number of digits, compare by count
            return (this.integerDigits > other.integerDigits) ? 1 : -1;
        } else {
            // Compare digit by digit
            return compareDigits(this.integerPart, other.integerPart, this.fractionPart, other.fractionPart);
        }
    }

    /**
     * Each loop walks back from the end and stops at the first non-zero, editing the buffer in
     * place, so "1200" becomes "12" and "000" becomes empty.
     */
    private void stripTrailingZeros(StringBuffer a, StringBuffer b) {
        // Remove trailing zeros from first StringBuffer
        for (int i = a.length() - 1; i >= 0; i--) {
            if (a.charAt(i) == '0') {
                a.deleteCharAt(i);
            } else {
                break;
            }
        }

        // Remove trailing zeros from second StringBuffer
        for (int i = b.length() - 1; i >= 0; i--) {
            if (b.charAt(i) == '0') {
                b.deleteCharAt(i);
            } else {
                break;
            }
        }
    }

    private int compareMagnitudes(DecimalValue other) {
        // If both numbers have zero exponents, we can do direct comparison
        if (this.exponent == 0 && other.exponent == 0) {
            return compareIntegerParts(other);
        }

        // Equal exponents also allow direct comparison
        if (this.exponent == other.exponent) {
            return compareIntegerParts(other);
        }

        // Calculate adjusted magnitudes based on exponents
        int thisAdjDigits = this.integerDigits + this.exponent;
        int otherAdjDigits = other.integerDigits + other.exponent;

        // Compare by adjusted magnitude
        if (thisAdjDigits != otherAdjDigits) {
            return (thisAdjDigits > otherAdjDigits) ? 1 : -1;
        }

        // Magnitudes are equal, need to compare digits by aligning the decimal points
        if (this.exponent > other.exponent) {
            int skip = this.exponent - other.exponent;

            // Create aligned numbers by moving decimal point
            StringBuffer thisIntAligned = new StringBuffer(this.integerPart);
            StringBuffer thisFracAligned = new StringBuffer(this.fractionPart);

            // Move digits from fraction to integer part
            for (int i = 0; i < skip; i++) {
                if (i < this.fractionDigits) {
                    thisIntAligned.append(this.fractionPart.charAt(i));
                    thisFracAligned.deleteCharAt(0);
                } else {
                    thisIntAligned.append('0');
                }
            }

            // Compare the aligned numbers
            return compareDigits(thisIntAligned.toString(), other.integerPart, thisFracAligned.toString(), other.fractionPart);
        } else {
            // Mirror of the branch above: for 12.5e1 against 1.25e2 skip is 1, the other side
            // becomes "12" with fraction "5", and compareDigits returns 0.
            int skip = other.exponent - this.exponent;

            // Create aligned numbers by moving decimal point
            StringBuffer otherIntAligned = new StringBuffer(other.integerPart);
            StringBuffer otherFracAligned = new StringBuffer(other.fractionPart);

            // Move digits from fraction to integer part
            for (int i = 0; i < skip; i++) {
                if (i < other.fractionDigits) {
                    otherIntAligned.append(other.fractionPart.charAt(i));
                    otherFracAligned.deleteCharAt(0);
                } else {
                    otherIntAligned.append('0');
                }
            }

            // Compare the aligned numbers
            return compareDigits(this.integerPart, otherIntAligned.toString(), this.fractionPart, otherFracAligned.toString());
        }
    }

    /**
     * Returns -1, 0 or 1 for ordered values and 2 when this value is unordered; only this value's
     * sign is tested for that.
     */
    public int compareTo2(DecimalValue other) {
        // An unordered value is not equal to anything, including itself
        if (this.sign == 0) {
            return 2;
        }

        // Greatest and least marker texts decoded from keys; while either side holds one, the sign
        // and magnitude comparison is skipped.
        String greatest = TextDecoder.decode("", (short) (MarkerKeys.current() ^ 0xffffd68c));
        if (!this.integerPart.equals(greatest) && !other.integerPart.equals(greatest)) {
            String least = StringDecoder.decodeAlt("", (short) (CipherKeys.current() ^ 0x73e0));
            if (!this.integerPart.equals(least) && !other.integerPart.equals(least)) {
                // If signs differ, the negative number is smaller
                if (this.sign != other.sign) {
                    // For parsed values signs are 1 or -1, so 1 against -1 gives 1 without looking
                    // at digits.
                    return (this.sign > other.sign) ? 1 : -1;
                }

                // Both numbers have the same sign, compare magnitudes and adjust by sign
                int magnitudeComparison = compareMagnitudes(other);
                return this.sign * magnitudeComparison; // Multiply by sign to handle negative numbers correctly
            }
            // Reached when either side holds the least marker: two least markers tie, otherwise
            // the side holding it is smaller.
            if (this.integerPart.equals(other.integerPart)) {
                return 0;
            }
            return this.integerPart.equals(least) ? -1 : 1;
        }

        // Either side holds the greatest marker: two of them tie, otherwise the side holding it is
        // larger.
        if (this.integerPart.equals(other.integerPart)) {
            return 0;
        }
        return this.integerPart.equals(greatest) ? 1 : -1;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof DecimalValue)) {
            return false;
        }

        // An unordered value makes compareTo2 return 2, so it is equal only to itself through the
        // identity check above.
        DecimalValue other = (DecimalValue) obj;

        // Use compareTo2 for checking equality to ensure consistent behavior
        return this.compareTo2(other) == 0;
    }

    /**
     * Shifts each code point by twice the key plus its index and stores the resulting text as the
     * cached string.
     */
    private void buildString() {
        short key = (short) (LabelKeys.current() ^ 0xfffff24f);
        int[] chars = new int["".length()];
        CodePointIterator reader = new CodePointIterator("");
        int length = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec mapper = CharCodec.of(codePoint);
            chars[length] = mapper.fromValue(key + key + length + mapper.toValue(codePoint));
            length++;
        }
        this.cachedString = new String(chars, 0, length);
    }

    @Override
    public synchronized String toString() {
        // Synchronization keeps two threads from building at once; after the first call the same
        // String instance is returned.
        if (cachedString == null) {
            buildString();
        }
        return cachedString;
    }

    /**
     * Static form of compareTo2, usable as a method reference; a null first argument throws
     * NullPointerException.
     */
    public static int compare(DecimalValue a, DecimalValue b) {
        return a.compareTo2(b);
    }

    public boolean equalTo(DecimalValue other) {
        return isEquivalentTo(other);
    }

    /**
     * Stricter than equals: "1.0" and "1.00" compare equal through compareTo2 but differ here
     * because fractionDigits is 1 against 2.
     */
    public boolean isEquivalentTo(DecimalValue other) {
        // Special values with the same text are equivalent
        if (this.integerPart.equals(other.integerPart)) {
            // Three marker texts make two values equivalent on matching text alone, whatever their
            // other fields hold.
            short firstKey = (short) (MarkerKeys.current() ^ 0xffffbb5f);
            int[] firstChars = new int["".length()];
            CodePointIterator firstReader = new CodePointIterator("");
            int firstLength = 0;
            while (firstReader.hasNext()) {
                int codePoint = firstReader.next();
                CharCodec mapper = CharCodec.of(codePoint);
                firstChars[firstLength] = mapper.fromValue(firstKey + firstKey + firstKey + firstLength + mapper.toValue(codePoint));
                firstLength++;
            }
            if (this.integerPart.equals(new String(firstChars, 0, firstLength))) {
                return true;
            }

            short secondOffset = (short) (OffsetKeys.current() ^ 0xed8);
            short secondBase = (short) (OffsetKeys.current() ^ 0x4298);
            int[] secondChars = new int["".length()];
            CodePointIterator secondReader = new CodePointIterator("");
            int secondLength = 0;
            while (secondReader.hasNext()) {
                int codePoint = secondReader.next();
                CharCodec mapper = CharCodec.of(codePoint);
                secondChars[secondLength] = mapper.fromValue(secondOffset + secondLength + mapper.toValue(codePoint) + secondBase);
                secondLength++;
            }
            if (this.integerPart.equals(new String(secondChars, 0, secondLength))
                    || this.integerPart.equals(StringDecoder.decode("", (short) (ExtraKeys.current() ^ 0xffffb0e7)))) {
                return true;
            }
        }
        // More strict equality check
        return this.sign == other.sign && this.integerDigits == other.integerDigits && this.fractionDigits == other.fractionDigits && this.exponent == other.exponent && this.integerPart.equals(other.integerPart) && this.fractionPart.equals(other.fractionPart);
    }

    /**
     * Scans an optional sign, integer digits, then either '.' with fraction digits and an optional
     * exponent, or an exponent directly, writing the results into the fields.
     */
    public void parse(String value) throws NumberFormatException {
        int start, end;
        int exponentPartBegin = 0;  // Default value
        int fractionPartBegin = 0;  // Default value
        int fractionPartEnd = 0;    // Default value
        int len = value.length();

        // Validate basic requirements
        if (len == 0) {
            throw new NumberFormatException();
        }

        start = 0;
        if (value.charAt(start) == '+') {
            start++;
        } else if (value.charAt(start) == '-') {
            sign = -1;
            start++;
        }
        // Recorded before leading zeros are skipped, so "000" still counts as having digits for
        // the check below even though integerDigits ends up 0.
        int digitsBegin = start;

        // Skip leading zeros
        while (start < len && value.charAt(start) == '0') {
            start++;
        }

        // Find end of integer part
        end = start;
        while (end < len && CharChecks.isDigit(value.charAt(end))) {
            end++;
        }

        // Check for fraction and exponent parts
        if (end < len) {
            if (value.charAt(end) == '.') {
                fractionPartBegin = end + 1;
                fractionPartEnd = fractionPartBegin;
                while (fractionPartEnd < len && CharChecks.isDigit(value.charAt(fractionPartEnd))) {
                    fractionPartEnd++;
                }
            } else if (value.charAt(end) == 'E' || value.charAt(end) == 'e') {
                exponentPartBegin = end + 1;
                String exponentString = value.substring(exponentPartBegin, len);
                // Integer.parseInt throws NumberFormatException for an empty or non-numeric
                // exponent, as in "1e" or "1e+x".
                exponent = Integer.parseInt(exponentString);
            } else {
                throw new NumberFormatException();
            }
        }

        // Validate number (must have at least one digit)
        if (digitsBegin == end && fractionPartBegin == fractionPartEnd) {
            throw new NumberFormatException();
        }

        // Validate fraction part
        for (int i = fractionPartBegin; i < fractionPartEnd; i++) {
            if (!CharChecks.isDigit(value.charAt(i))) {
                throw new NumberFormatException();
            }
        }

        // Store parsed components
        integerDigits = end - start;
        fractionDigits = fractionPartEnd - fractionPartBegin;

        // integerPart stays empty when every integer digit was a zero.
        if (integerDigits > 0) {
            integerPart = value.substring(start, end);
        }

        // fractionPartBegin is at least 1 whenever '.' was seen, so 0 here means no fraction; "1."
        // still stores an empty fraction.
        if (fractionPartBegin > 0) {
            fractionPart = value.substring(fractionPartBegin, fractionPartEnd);

            // Parse exponent if present
            if (fractionPartEnd < len) {
                if (Character.toUpperCase(value.charAt(fractionPartEnd)) != 'E') {
                    throw new NumberFormatException();
                }
                String exponentString = value.substring(fractionPartEnd + 1, len);
                exponent = Integer.parseInt(exponentString);
            }
        }

        totalDigits = integerDigits + fractionDigits;
    }
}
