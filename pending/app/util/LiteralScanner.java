package app.util;

import java.io.IOException;

/**
 * A concrete subclass of {@link TextScanner} that supplies the character
 * classification and quoted literal scanning rules.
 *
 * <p>
 * Spans are rewritten in place in the character buffer of a {@link ByteSource3}.
 */

public class LiteralScanner extends TextScanner {
    /**
     * Scratch buffer used while reading the body of quoted literals.
     */
    public CharArrayBuilder buffer = new CharArrayBuilder();

    public LiteralScanner() {
    }


    public LiteralScanner(ScanHandler handler, XmlErrorReporter errorReporter, Config config) {
        super(handler, errorReporter, config);
    }

    /**
     * Checks whether a character is a decimal digit.
     *
     * @param c the character to check.
     * @return the result of {@link CharProperties#isDecimalDigit(int)}.
     */


    @Override
    public boolean isDigitChar(int c) {
        return CharProperties.isDecimalDigit(c);
    }

    /**
     * Returns the label of this scanner.
     *
     * @return the decoded label.
     */


    @Override
    public String getLabel() {
        short key = (short) (KeySeed.get() ^ 0xffffde8b);
        int[] codePoints = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int decoded = codec.decode(codePoint);
            short[] table = CipherTable.table;
            codePoints[count] = codec.encode(decoded - (table[count % table.length] ^ key + count));
            count++;
        }
        return new String(codePoints, 0, count);
    }

    /**
     * Checks whether a character is an identifier letter.
     *
     * @param c the character to check.
     * @return the result of {@link CharProperties#isIdentifierLetter(int)}.
     */


    @Override
    public boolean isLetterChar(int c) {
        return CharProperties.isIdentifierLetter(c);
    }

    /**
     * Checks whether a character is not a punctuation-only character.
     *
     * @param c the character to check.
     * @return {@code true} if {@link CharProperties#isPunctuationOnly(int)} rejects the character.
     */


    @Override
    public boolean isAcceptedChar(int c) {
        return !CharProperties.isPunctuationOnly(c);
    }

    /**
     * Replaces space-like characters with a plain space, starting at an offset into the span.
     *
     * @param stream the source whose span should be normalized.
     * @param from   the starting offset relative to the span start.
     */


    @Override
    public void normalizeWhitespaceFrom(ByteSource3 stream, int from) {
        int pos1 = stream.offset + stream.length;
        for (int pos = stream.offset + from; pos < pos1; pos++) {
            if (XmlCharUtil.isReplaceableSpace(stream.chars[pos])) {
                stream.chars[pos] = ' ';
            }
        }
    }

    /**
     * Finds the first space-like character in the span.
     *
     * @param stream the source to inspect.
     * @return the offset relative to the span start, or {@code -1} if there is none.
     */


    @Override
    public int findReplaceableSpace(ByteSource3 stream) {
        int pos1 = stream.offset + stream.length;
        for (int pos = stream.offset; pos < pos1; pos++) {
            if (XmlCharUtil.isReplaceableSpace(stream.chars[pos])) {
                return pos - stream.offset;
            }
        }
        return -1;
    }

    /**
     * Checks whether a code unit is a UTF-16 high surrogate.
     *
     * @param c the code unit to check.
     * @return {@code true} if the code unit is a high surrogate.
     */


    @Override
    public boolean isHighSurrogateChar(int c) {
        return CharProperties.isHighSurrogate(c);
    }

    /**
     * Checks whether a character may continue an identifier.
     *
     * @param c the character to check.
     * @return the result of {@link CharProperties#isIdentifierPart(int)}.
     */


    @Override
    public boolean isIdentifierPartChar(int c) {
        return CharProperties.isIdentifierPart(c);
    }

    /**
     * Reads a single- or double-quoted literal into the given source.
     *
     * <p>
     * Runs of whitespace are collapsed into one space, and leading and trailing
     * whitespace is dropped. Illegal characters are reported and skipped.
     *
     * @param stream the source that receives the literal.
     * @return {@code true} if the literal was read without errors; {@code false} otherwise.
     */


    @Override
    public boolean scanQuotedLiteral(ByteSource3 stream) throws IOException, WrappedException5 {
        int quote = searchItemsArrayId.readChar();
        String message;
        if (quote == '\'' || quote == '"') {
            buffer.clear();
            boolean seenSpace = true;
            boolean valid = true;
            while (true) {
                int c = searchItemsArrayId.readChar();

                if (c == ' ' || c == '\n' || c == '\r' || c == 0x85 || c == 0x2028) {
                    if (!seenSpace) {
                        buffer.append(' ');
                        seenSpace = true;
                    }
                    continue;
                }
                if (c == quote) {
                    // Trailing space should not be added.
                    if (seenSpace && buffer.length > 0) {
                        buffer.length--;
                    }
                    stream.assign(buffer);
                    return valid;
                }
                if (XmlCharUtil.isLegalChar(c)) {
                    buffer.append((char) c);
                    seenSpace = false;
                    continue;
                }
                if (c == -1) {
                    // input ended inside the literal
                    short key = (short) (KeySeed.get() ^ 0xffffec7f);
                    int[] codePoints = new int["".length()];
                    CodePointCursor cursor = new CodePointCursor("");
                    int count = 0;
                    while (cursor.hasNext()) {
                        int codePoint = cursor.next();
                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                        codePoints[count] = codec.encode(key + key + key + count + codec.decode(codePoint));
                        count++;
                    }
                    message = new String(codePoints, 0, count);
                    break;
                }
                // invalid char
                Object[] args = {Integer.toHexString(c)};
                short key = (short) (KeyMask.get() ^ 0xffffe48b);
                short key2 = (short) (KeyMask.get() ^ 0xfffff01d);
                int[] codePoints = new int["".length()];
                CodePointCursor cursor = new CodePointCursor("");
                int count = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    codePoints[count] = codec.encode(key + count + codec.decode(codePoint) + key2);
                    count++;
                }
                handleException(new String(codePoints, 0, count), args);
                valid = false;
            }
        } else {
            short key = (short) (KeyShift.get() ^ 0x542b);
            int[] codePoints = new int["".length()];
            CodePointCursor cursor = new CodePointCursor("");
            int count = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                int decoded = codec.decode(codePoint);
                short[] table = CipherTable.table;
                codePoints[count] = codec.encode((table[count % table.length] ^ key + key + count) + decoded);
                count++;
            }
            message = new String(codePoints, 0, count);
        }
        handleException(message, null);
        return false;
    }

    /**
     * Checks whether the supplied string equals one of the two accepted values.
     *
     * @param candidate the candidate string to validate.
     * @return {@code true} if the candidate is accepted; {@code false} otherwise.
     */


    @Override
    public boolean isAcceptedValue(String candidate) {
        short key = (short) (KeyBase.get() ^ 0xfffff7dd);
        int[] codePoints = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            codePoints[count] = codec.encode(key + count + codec.decode(codePoint));
            count++;
        }
        if (!candidate.equals(new String(codePoints, 0, count))) {
            short key2 = (short) (KeyOffset.get() ^ 0xffffab46);
            short key3 = (short) (KeyOffset.get() ^ 0xffffc6b8);
            int[] altCodePoints = new int["".length()];
            CodePointCursor altCursor = new CodePointCursor("");
            int altCount = 0;
            while (altCursor.hasNext()) {
                int codePoint = altCursor.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                int decoded = codec.decode(codePoint);
                short[] table = CipherTable.table;
                altCodePoints[altCount] = codec.encode((table[altCount % table.length] ^ key2 + key2 + altCount * key3) + decoded);
                altCount++;
            }
            if (!candidate.equals(new String(altCodePoints, 0, altCount))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Checks whether a character is not a restricted character.
     *
     * @param c the character to check.
     * @return {@code true} if {@link CharProperties#isRestricted(int)} rejects the character.
     */


    @Override
    public boolean isUnrestrictedChar(int c) {
        return !CharProperties.isRestricted(c);
    }

    /**
     * Replaces every space-like character in the span with a plain space.
     *
     * @param stream the source whose span should be normalized.
     */


    @Override
    public void normalizeWhitespace(ByteSource3 stream) {
        int pos1 = stream.offset + stream.length;
        for (int pos = stream.offset; pos < pos1; pos++) {
            if (XmlCharUtil.isReplaceableSpace(stream.chars[pos])) {
                stream.chars[pos] = ' ';
            }
        }
    }
}
