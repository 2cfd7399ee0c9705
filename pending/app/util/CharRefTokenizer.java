/*
 * Scans quoted literals and character content for the scanner held in the inherited scanner field,
 * and reports problems through reportError. readAttributeValue reads a quoted attribute value,
 * expands character references and a fixed set of named entities, and turns line breaks and
 * whitespace into spaces. It fills two outputs, the normalized value and the raw text as written,
 * and returns whether the two are equal. readQuotedString reads a quoted literal and collapses its
 * whitespace. readToken passes scanned content to the errorHeading handler and checks runs of ']'
 * for a following '>'. The four CharArrayBuilder fields are scratch space reused across calls, so
 * each method clears a buffer before filling it.
 */
package app.util;

import java.io.IOException;

public class CharRefTokenizer extends RequestContext2 {

    /**
     * Receives the content text that readToken asks the scanner to fill; that text goes to
     * errorHeading directly unless a line-break stop forces a copy into outputBuffer.
     */
    public ByteSource3 inputBuffer = new ByteSource3();
    /**
     * Shared by readAttributeValue (normalized value), readQuotedString (collapsed literal) and
     * readToken (line-break copy and ']' runs); each clears it first, so anything left here is
     * overwritten by the next such call.
     */
    public CharArrayBuilder outputBuffer = new CharArrayBuilder();
    /**
     * Holds the attribute value as written, with '&', '#', entity names, ';' and line breaks
     * appended back in, so readAttributeValue can return the unnormalized text in its second
     * argument.
     */
    public CharArrayBuilder rawBuffer = new CharArrayBuilder();
    /**
     * Holds one surrogate pair read by scanSurrogatePair before it is copied into outputBuffer
     * and, while availableCount is unchanged, into rawBuffer.
     */
    public CharArrayBuilder tempBuffer = new CharArrayBuilder();

    /**
     * Reads a quoted attribute value: byteSource3 ends up with the normalized value and
     * byteSource32 with the raw text, and the result is true when they match. The opening
     * character must be ' or " (39 or 34); anything else is reported but still consumed.
     * availableCount is sampled into incr at entry, and raw text is recorded, and the loop may
     * end, only while availableCount equals that sample. Fast path: if scanLiteral reaches the
     * closing quote and the chunk has no whitespace, both outputs get the same chunk and true is
     * returned at once.
     */
    @Override
    public boolean readAttributeValue(ByteSource3 byteSource3, ByteSource3 byteSource32, String originalStrL, boolean z, String str) throws IOException, WrappedException5 {
        int raw = this.scanner.peekChar();
        if (raw != 39 && raw != 34) {
            Object[] objArr = {str, originalStrL};
            String decoded = AppUtils.decodeStringOffset("", (short) (SeededRandom.nextInt() ^ 0xffffdd63));
            reportError(decoded, objArr);
        }
        this.scanner.scanChar();
        int incr = this.availableCount;
        int nextChar = this.scanner.scanLiteral(raw, byteSource3);
        String illegalCharacterException = CryptoUtils.decodeWithOffset("", (short) (SeedGenerator.getSeed() ^ 0xffffbc14), (short) (SeedGenerator.getSeed() ^ 0xffffe970));
        int size;
        if (nextChar == raw) {
            // A result of -1 means the chunk needs no rewriting; otherwise it is where
            // replaceWhitespaceFrom starts, e.g. the chunk "a b" gives 1.
            size = indexOfWhitespace(byteSource3);
            if (size == -1) {
                byteSource32.setValues(byteSource3);
                int charRaw = this.scanner.scanChar();
                if (charRaw != raw) {
                    reportError(illegalCharacterException, new Object[]{str, originalStrL});
                }
                return true;
            }
        } else {
            // The literal stopped on a special character, so whitespace is replaced across the
            // whole chunk.
            size = 0;
        }
        this.rawBuffer.clear();
        this.rawBuffer.appendSource(byteSource3);
        // Runs after the raw copy is taken, so rawBuffer keeps the original whitespace characters.
        replaceWhitespaceFrom(byteSource3, size);
        if (nextChar != raw) {
            // connectionState stays true for the whole expansion loop and is reset once the
            // closing quote ends it.
            this.connectionState = true;
            this.outputBuffer.clear();
            do {
                // Each pass first copies the plain text that scanLiteral collected before the
                // character that stopped it.
                this.outputBuffer.appendSource(byteSource3);
                if (nextChar == 38) {
                    this.scanner.skipChar('&');
                    // Raw text is recorded only while availableCount still equals its value at
                    // entry.
                    if (incr == this.availableCount) {
                        this.rawBuffer.appendChar('&');
                    }
                    if (this.scanner.skipChar('#')) {
                        if (incr == this.availableCount) {
                            this.rawBuffer.appendChar('#');
                        }
                        // Both buffers go to scanCharRef, which handles the reference that follows
                        // '&#'.
                        scanCharRef(this.outputBuffer, this.rawBuffer);
                    } else {
                        String entityName = this.scanner.scanName();
                        // A missing name is reported, and scanning still goes on to check for ';'.
                        if (entityName == null) {
                            short seed2 = (short) (XorShiftState.seedValue() ^ 0xffffa489);
                            short seed3 = (short) (XorShiftState.seedValue() ^ 0xffffbc70);
                            int[] iArr = new int["".length()];
                            CharCursor cursor = new CharCursor("");
                            int i = 0;
                            while (cursor.hasNext()) {
                                int code = cursor.nextChar();
                                Utf8Category category = Utf8Category.kindOf(code);
                                iArr[i] = category.encodeValue(category.decodeValue(code) - (seed2 + i) + seed3);
                                i++;
                            }
                            reportError(new String(iArr, 0, i), null);
                        } else if (incr == this.availableCount) {
                            this.rawBuffer.appendString(entityName);
                        }
                        if (this.scanner.skipChar(';')) {
                            if (incr == this.availableCount) {
                                this.rawBuffer.appendChar(';');
                            }
                        } else {
                            // A name without a closing ';' is reported with the name as its
                            // argument, and the name is still resolved below.
                            String decoded3 = LiteralDecoder.decodeWithSeed("", (short) (XorShiftState.seedValue() ^ 0xffffc83b));
                            reportError(decoded3, new Object[]{entityName});
                        }
                        // Predefined entities map directly to their characters.
                        String str2 = EntitySymbols.errorCount;
                        // Both sides are interned before the == tests, so reference equality here
                        // acts as string equality; the first EntitySymbols constant that matches
                        // selects &, ', <, > or " in that order.
                        String interned = CryptoUtils.internString(entityName);
                        if (interned == CryptoUtils.internString(str2)) {
                            this.outputBuffer.appendChar('&');
                        } else {
                            String str3 = EntitySymbols.batchSize;
                            String interned2 = CryptoUtils.internString(interned);
                            if (interned2 == CryptoUtils.internString(str3)) {
                                this.outputBuffer.appendChar('\'');
                            } else {
                                String str4 = EntitySymbols.lessThanName;
                                String interned3 = CryptoUtils.internString(interned2);
                                if (interned3 == CryptoUtils.internString(str4)) {
                                    this.outputBuffer.appendChar('<');
                                } else {
                                    String str5 = EntitySymbols.filterSpinner;
                                    String interned4 = CryptoUtils.internString(interned3);
                                    if (interned4 == CryptoUtils.internString(str5)) {
                                        this.outputBuffer.appendChar('>');
                                    } else {
                                        String str6 = EntitySymbols.availableSortText;
                                        String interned5 = CryptoUtils.internString(interned4);
                                        if (interned5 == CryptoUtils.internString(str6)) {
                                            this.outputBuffer.appendChar('\"');
                                        } else if (this.missingCount.isExternalEntity(interned5)) {
                                            Object[] objArr2 = {interned5};
                                            short seed4 = (short) (KeyProviderC.value() ^ 0xffff983a);
                                            int[] iArr = new int["".length()];
                                            CharCursor cursor = new CharCursor("");
                                            int i = 0;
                                            while (cursor.hasNext()) {
                                                int code = cursor.nextChar();
                                                Utf8Category category = Utf8Category.kindOf(code);
                                                iArr[i] = category.encodeValue(seed4 + seed4 + i + category.decodeValue(code));
                                                i++;
                                            }
                                            reportError(new String(iArr, 0, i), objArr2);
                                        } else {
                                            // An undeclared name is reported: when z is set it
                                            // goes to redirectDialog, and then only if missingTile
                                            // is true; otherwise it goes through reportError. In
                                            // both cases the name is then passed to markEntity,
                                            // and no replacement text is appended.
                                            if (!this.missingCount.isDeclaredEntity(interned5)) {
                                                short seed5 = (short) (XorShiftState.seedValue() ^ 0xfffffac2);
                                                int[] iArr = new int["".length()];
                                                CharCursor cursor = new CharCursor("");
                                                int i = 0;
                                                while (cursor.hasNext()) {
                                                    int code = cursor.nextChar();
                                                    Utf8Category category = Utf8Category.kindOf(code);
                                                    int decodeValue = category.decodeValue(code);
                                                    short[] table = ShortTable.table;
                                                    iArr[i] = category.encodeValue(decodeValue - (table[i % table.length] ^ seed5 + i));
                                                    i++;
                                                }
                                                String str7 = new String(iArr, 0, i);
                                                if (z) {
                                                    if (this.missingTile) {
                                                        this.redirectDialog.report(AppUtils.decodeStringMasked("", (short) (SeededRandom.nextInt() ^ 0xffffb05f)), str7, new Object[]{interned5}, (short) 1);
                                                    }
                                                } else {
                                                    reportError(str7, new Object[]{interned5});
                                                }
                                            }
                                            this.missingCount.markEntity(interned5, true);
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (nextChar == 60) {
                    String decoded5 = LiteralDecoder.decodeWithMask("", (short) (KeyProviderE.value() ^ 0x2685));
                    Object[] objArr3 = {str, originalStrL};
                    reportError(decoded5, objArr3);
                    this.scanner.scanChar();
                    if (incr == this.availableCount) {
                        this.rawBuffer.appendChar((char) nextChar);
                    }
                } else if (nextChar != 37 && nextChar != 93) {
                    // Line feed, carriage return, U+0085 and U+2028 each become a space in the
                    // value but '\n' in the raw text.
                    if (nextChar == 10 || nextChar == 13 || nextChar == 133 || nextChar == 8232) {
                        this.scanner.scanChar();
                        this.outputBuffer.appendChar(' ');
                        if (incr == this.availableCount) {
                            this.rawBuffer.appendChar('\n');
                        }
                    } else if (nextChar != -1 && CharClassifier.isLeadSurrogate(nextChar)) {
                        this.tempBuffer.clear();
                        if (scanSurrogatePair(this.tempBuffer)) {
                            this.outputBuffer.appendSource(this.tempBuffer);
                            if (incr == this.availableCount) {
                                this.rawBuffer.appendSource(this.tempBuffer);
                            }
                        }
                    } else if (nextChar != -1 && isNotNameChar(nextChar)) {
                        String decoded6 = TextCodec.decodeWithKeys("", (short) (SeedProvider.seedValue() ^ 0x19f), (short) (SeedProvider.seedValue() ^ 0x1d78));
                        Object[] objArr4 = {str, originalStrL, Integer.toString(nextChar, 16)};
                        reportError(decoded6, objArr4);
                        this.scanner.scanChar();
                        if (incr == this.availableCount) {
                            this.rawBuffer.appendChar((char) nextChar);
                        }
                    }
                } else {
                    this.scanner.scanChar();
                    CharArrayBuilder charArrayBuilder = this.outputBuffer;
                    charArrayBuilder.appendChar((char) nextChar);
                    if (incr == this.availableCount) {
                        this.rawBuffer.appendChar((char) nextChar);
                    }
                }
                // The next plain run is added to rawBuffer before normalizeWhitespace rewrites it
                // in place.
                nextChar = this.scanner.scanLiteral(raw, byteSource3);
                if (incr == this.availableCount) {
                    this.rawBuffer.appendSource(byteSource3);
                }
                normalizeWhitespace(byteSource3);
            } while (!(nextChar == raw && incr == this.availableCount));
            this.outputBuffer.appendSource(byteSource3);
            // The normalized value replaces the caller's chunk in byteSource3.
            byteSource3.setValues(this.outputBuffer);
            this.connectionState = false;
        }
        // Also reached when the literal ended at the quote but held whitespace; byteSource3 then
        // holds the chunk with spaces replaced and rawBuffer its original text.
        byteSource32.setValues(this.rawBuffer);
        int charRaw2 = this.scanner.scanChar();
        if (charRaw2 != raw) {
            reportError(illegalCharacterException, new Object[]{str, originalStrL});
        }
        // Any entity expansion or whitespace change makes the raw and normalized texts differ, so
        // this returns false.
        return byteSource32.contentEquals(byteSource3.chars, byteSource3.offset, byteSource3.length);
    }

    /**
     * Reads a literal quoted by ' or " that may contain only isPubidChar characters, collapsing
     * each run of space, LF, CR, U+0085 or U+2028 into one space and dropping leading and trailing
     * runs. Example: '  a  b ' yields "a b": the leading spaces are skipped, the run after each
     * letter appends one space, and the final space is removed at the closing quote. Returns false
     * when the opening character is not a quote or input ends first; an invalid character is
     * reported and skipped, and scanning goes on but the result becomes false.
     */
    @Override
    public boolean readQuotedString(ByteSource3 byteSource3) throws IOException, WrappedException5 {
        int quoteChar = this.scanner.scanChar();
        if (quoteChar != 39 && quoteChar != 34) {
            short seed2 = (short) (XorShiftState.seedValue() ^ 0xffffae99);
            short seed3 = (short) (XorShiftState.seedValue() ^ 0xffffc15f);
            int[] iArr = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int i = 0;
            while (cursor.hasNext()) {
                int code = cursor.nextChar();
                Utf8Category category = Utf8Category.kindOf(code);
                int decodeValue = category.decodeValue(code);
                short[] table = ShortTable.table;
                iArr[i] = category.encodeValue((table[i % table.length] ^ seed2 + seed2 + i * seed3) + decodeValue);
                i++;
            }
            String illegalCharacterException = new String(iArr, 0, i);
            reportError(illegalCharacterException, null);
            return false;
        }
        this.outputBuffer.clear();
        // z is the result flag; z2 is true when the previous character was whitespace or nothing
        // has been kept yet.
        boolean z = true;
        boolean z2 = true;
        while (true) {
            int nextChar = this.scanner.scanChar();
            if (nextChar == 32 || nextChar == 10 || nextChar == 13 || nextChar == 133 || nextChar == 8232) {
                if (!z2) {
                    this.outputBuffer.appendChar(' ');
                }
                z2 = true;
            } else if (nextChar == quoteChar) {
                // Removes the single trailing space left by a final whitespace run; the length
                // check keeps an all-whitespace literal from going below zero.
                if (z2 && this.outputBuffer.length > 0) {
                    CharArrayBuilder charArrayBuilder = this.outputBuffer;
                    charArrayBuilder.length--;
                }
                byteSource3.setValues(this.outputBuffer);
                return z;
            } else if (CharClassifier.isPubidChar(nextChar)) {
                this.outputBuffer.appendChar((char) nextChar);
                z2 = false;
            } else if (nextChar == -1) {
                String illegalCharacterException2 = ApkPathResolver.decodeXorText("", (short) (SeedGenerator.getSeed() ^ 0xffffbbd3));
                reportError(illegalCharacterException2, null);
                return false;
            } else {
                Object[] objArr = {Integer.toHexString(nextChar)};
                String illegalCharacterException3 = ApkPathResolver.decodeText("", (short) (KeyProviderC.value() ^ 0xffffcab5));
                reportError(illegalCharacterException3, objArr);
                z = false;
            }
        }
    }

    /**
     * Delegates to CharProperties.isDecimalDigit; the character tests below likewise each delegate
     * to a single CharProperties check.
     */
    @Override
    public boolean isLetterChar(int i) {
        return CharProperties.isDecimalDigit(i);
    }

    /**
     * True when s equals either of two strings built by the loops below; the second string is
     * built only when the first does not match.
     */
    @Override
    public boolean matchesKeyword(String s) {
        short seed2 = (short) (SeededRandom.nextInt() ^ 0xffff8f1f);
        int[] iArr = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int code = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(code);
            iArr[i] = category.encodeValue(category.decodeValue(code) - (seed2 + i));
            i++;
        }
        if (!s.equals(new String(iArr, 0, i))) {
            short seed3 = (short) (RandomBits.getSeed() ^ 0xffff8fa0);
            short seed4 = (short) (RandomBits.getSeed() ^ 0xffffc9fd);
            int[] iArr2 = new int["".length()];
            CharCursor cursor2 = new CharCursor("");
            int i2 = 0;
            while (cursor2.hasNext()) {
                int code = cursor2.nextChar();
                Utf8Category category = Utf8Category.kindOf(code);
                iArr2[i2] = category.encodeValue((i2 * seed4 ^ seed3) + category.decodeValue(code));
                i2++;
            }
            if (!s.equals(new String(iArr2, 0, i2))) {
                return false;
            }
        }
        return true;
    }

    /**
     * The returned name is rebuilt by the loop on every call; nothing is cached.
     */
    @Override
    public String getDefaultEncoding() {
        short seed2 = (short) (SeedProvider.seedValue() ^ 0x1887);
        short seed3 = (short) (SeedProvider.seedValue() ^ 0x2c3e);
        int[] iArr = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int nextChar = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(nextChar);
            int decodeValue = category.decodeValue(nextChar);
            short[] sArr = ShortTable.table;
            iArr[i] = category.encodeValue(decodeValue - (sArr[i % sArr.length] ^ i * seed3 + seed2));
            i++;
        }
        return new String(iArr, 0, i);
    }

    /**
     * Scans content up to a special character and returns it, or -1 when this call handled it. A
     * stop on CR, U+0085 or U+2028 is consumed and appended to a copy of the text, and that copy
     * is the text reported. A ']' at the very start of content is consumed along with any further
     * ']'; a following '>' is consumed too and reported as an error. Example: "]]]>" leaves "]]]"
     * in outputBuffer, consumes the '>' and reports it.
     */
    @Override
    public int readToken() throws IOException, WrappedException5 {
        int raw = -1;
        ByteSource3 byteSource3 = this.inputBuffer;
        int c = this.scanner.scanContent(byteSource3);
        if (c == 13 || c == 133 || c == 8232) {
            this.scanner.scanChar();
            this.outputBuffer.clear();
            this.outputBuffer.appendSource(this.inputBuffer);
            this.outputBuffer.appendChar((char) c);
            byteSource3 = this.outputBuffer;
            // Setting c to -1 also keeps the ']' branch from running after a line-break stop.
            c = -1;
        }
        // Nothing goes to errorHeading when it is null or the text is empty.
        if (this.errorHeading != null) {
            if (byteSource3.length > 0) {
                this.errorHeading.characters(byteSource3, null);
            }
        }
        if (c == 93 && this.inputBuffer.length == 0) {
            this.outputBuffer.clear();
            this.outputBuffer.appendChar((char) this.scanner.scanChar());
            // availableHeaders is true only while the ']' run is collected and reported.
            this.availableHeaders = true;
            if (this.scanner.skipChar(']')) {
                // The do loop appends the ']' consumed by the skipChar above, then one more for
                // each further ']' consumed.
                do {
                    this.outputBuffer.appendChar(']');
                } while (this.scanner.skipChar(']'));
                if (this.scanner.skipChar('>')) {
                    String cDataError = AppUtils.decodeStringWithKey("", (short) (SeedProvider.seedValue() ^ 0x152c));
                    reportError(cDataError, null);
                }
            }
            if (this.errorHeading != null && this.outputBuffer.length != 0) {
                this.errorHeading.characters(this.outputBuffer, null);
            }
            this.availableHeaders = false;
        } else {
            raw = c;
        }
        return raw;
    }

    @Override
    public boolean isDigitChar(int i) {
        return CharProperties.isIdentifierLetter(i);
    }

    @Override
    public boolean isEntityChar(int i) {
        return CharProperties.isIdentifierPart(i);
    }

    @Override
    public boolean isSpecialChar(int i) {
        return CharProperties.isHighSurrogate(i);
    }

    /**
     * Negates CharProperties.isPunctuationOnly; readAttributeValue reports the characters for
     * which this holds.
     */
    @Override
    public boolean isNotNameChar(int i) {
        return !CharProperties.isPunctuationOnly(i);
    }

    /**
     * Returns the position of the first isSpace character relative to offset, or -1 if there is
     * none; for chars "ab c" at any offset it returns 2.
     */
    @Override
    public int indexOfWhitespace(ByteSource3 byteSource3) {
        int i = byteSource3.offset + byteSource3.length;
        for (int i2 = byteSource3.offset; i2 < i; i2++) {
            if (CharClassifier.isSpace(byteSource3.chars[i2])) {
                return i2 - byteSource3.offset;
            }
        }
        return -1;
    }

    /**
     * Replaces each isSpace character with ' ' in place, starting i characters past offset;
     * readAttributeValue passes the indexOfWhitespace result, so the characters before that point
     * have already been checked.
     */
    @Override
    public void replaceWhitespaceFrom(ByteSource3 byteSource3, int i) {
        int i2 = byteSource3.offset + byteSource3.length;
        for (int i3 = byteSource3.offset + i; i3 < i2; i3++) {
            if (CharClassifier.isSpace(byteSource3.chars[i3])) {
                byteSource3.chars[i3] = ' ';
            }
        }
    }

    @Override
    public boolean isNameStartChar(int i) {
        return CharProperties.isNotPunctuation(i);
    }

    /**
     * The same in-place replacement as replaceWhitespaceFrom, applied to the whole chunk.
     */
    @Override
    public void normalizeWhitespace(ByteSource3 byteSource3) {
        int i = byteSource3.offset + byteSource3.length;
        for (int i2 = byteSource3.offset; i2 < i; i2++) {
            if (CharClassifier.isSpace(byteSource3.chars[i2])) {
                byteSource3.chars[i2] = ' ';
            }
        }
    }
}
