/*
 * Describes a power-of-two character set for radix encoding. The constructor derives the bits per
 * character, the chunk sizes in characters and bytes, a 128-entry reverse lookup from ASCII code
 * to index, and the chunk positions where input may end. decode, canDecode and containsChar read
 * that lookup table, while isPadding and isValidLength read the padding flags. toLowerCase and
 * toUpperCase build a new instance from recased characters. All fields are final and set once in
 * the constructor, and equality depends only on the character array.
 */
package app.util;

import java.math.RoundingMode;
import java.util.Arrays;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class Alphabet {
    /**
     * Characters in index order; the character at position i encodes the value i.
     */
    public final char[] chars;
    /**
     * Always chars.length - 1, e.g. 31 for 32 characters, so it keeps the low bitsPerChar bits of
     * a value.
     */
    public final int mask;
    public final int bitsPerChar;
    /**
     * Smallest number of characters whose bits fill a whole number of bytes, e.g. 8 for 5-bit and
     * 4 for 6-bit alphabets.
     */
    public final int charsPerChunk;
    /**
     * Bytes carried by one full chunk, e.g. 5 for 5-bit and 3 for 6-bit alphabets.
     */
    public final int bytesPerChunk;
    /**
     * Indexed by ASCII code: -1 marks characters outside the alphabet, and any other value is that
     * character's index.
     */
    public final byte[] decodabet;
    /**
     * One flag per position within a chunk, so its length is charsPerChunk.
     */
    public final boolean[] padding;
    public final String name;

    public static char[] getChars(Alphabet alphabet) {
        return alphabet.chars;
    }

    public Alphabet(String str, char[] cArr) {
        this.name = Preconditions6.checkNotNull(str);
        this.chars = Preconditions6.checkNotNull(cArr);
        try {
            // Succeeds only for power-of-two lengths: 32 gives 5 and 64 gives 6, while 30 throws
            // ArithmeticException, which is rethrown with the length appended to the message.
            this.bitsPerChar = IntMath.log2(cArr.length, RoundingMode.UNNECESSARY);
        } catch (ArithmeticException e) {
            int length = cArr.length;
            StringBuilder sb = new StringBuilder(35);
            short key = (short) (XorShiftState.seedValue() ^ 0xffffb013);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int n = 0;
            while (cursor.hasNext()) {
                int cp = cursor.nextChar();
                CharDecoder decoder = CharDecoder.kindOf(cp);
                codes[n] = decoder.decodeValue(decoder.encodeValue(cp) - (key + n));
                n++;
            }
            sb.append(new String(codes, 0, n));
            sb.append(length);
            throw new IllegalArgumentException(sb.toString(), e);
        }
        // Worked sizes: 6 bits gives lowestOneBit 2, so 4 chars per 3 bytes; 5 bits gives 1, so 8
        // chars per 5 bytes; 4 bits gives 4, so 2 chars per byte. A one-character alphabet has 0
        // bits, so min is 0 and the division below throws.
        int min = Math.min(8, Integer.lowestOneBit(this.bitsPerChar));
        try {
            this.charsPerChunk = 8 / min;
            this.bytesPerChunk = this.bitsPerChar / min;
        } catch (ArithmeticException e) {
            // Reached only when min is 0; the message is a prefix followed by the alphabet's
            // characters.
            short key = (short) (SeedProvider.seedValue() ^ 0xffff992c);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int n = 0;
            while (cursor.hasNext()) {
                int cp = cursor.nextChar();
                CharDecoder decoder = CharDecoder.kindOf(cp);
                codes[n] = decoder.decodeValue(decoder.encodeValue(cp) - (key + key + key + n));
                n++;
            }
            String prefix = new String(codes, 0, n);
            String charsText = new String(cArr);
            String message = charsText.length() != 0 ? prefix.concat(charsText) : new String(prefix);
            throw new IllegalArgumentException(message, e);
        }
        this.mask = cArr.length - 1;
        byte[] bArr = new byte[128];
        // Slots stay -1 unless a character claims them, which is how canDecode and decode tell
        // members from non-members.
        Arrays.fill(bArr, (byte) -1);
        for (int i = 0; i < cArr.length; i++) {
            char c = cArr[i];
            // Each character must be ASCII (below 128) to fit the table.
            Preconditions6.checkArgument(c < 128, CryptoUtils.decodeWithKeyTable("", (short) (XorShiftState.seedValue() ^ 0xffff8a71), (short) (XorShiftState.seedValue() ^ 0xffff80b5)), c);
            boolean unused = bArr[c] == -1;
            short key = (short) (SeedGenerator.getSeedInt() ^ 0xfffffdc1);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int n = 0;
            while (cursor.hasNext()) {
                int cp = cursor.nextChar();
                CharDecoder decoder = CharDecoder.kindOf(cp);
                codes[n] = decoder.decodeValue((key ^ n) + decoder.encodeValue(cp));
                n++;
            }
            // A character already seen has a non-negative slot, so duplicates are rejected here
            // instead of overwriting the earlier index.
            Preconditions6.checkArgument(unused, new String(codes, 0, n), c);
            bArr[c] = (byte) i;
        }
        this.decodabet = bArr;
        // marks the chunk positions at which padding may start
        boolean[] zArr = new boolean[this.charsPerChunk];
        for (int i2 = 0; i2 < this.bytesPerChunk; i2++) {
            // i2 whole bytes need ceil(i2*8/bitsPerChar) characters, so that count is a valid
            // place for a chunk to end. For 6 bits, i2 = 0, 1, 2 give 0, 2 and 3, so position 1
            // stays false because one character carries only 6 bits.
            zArr[IntMath.divide(i2 * 8, this.bitsPerChar, RoundingMode.CEILING)] = true;
        }
        this.padding = zArr;
    }

    public char charAt(int i) {
        return this.chars[i];
    }

    public boolean isPadding(int i) {
        // Reduces the position modulo the chunk size, e.g. with 4 characters per chunk, position 6
        // reads flag 2.
        return this.padding[i % this.charsPerChunk];
    }

    /** Whether input of this many characters may end here (be complete or be followed by padding). */
    public boolean isValidLength(int i) {
        // For example, a 6-bit alphabet given 5 characters reduces to position 1, which is false.
        return isPadding(i);
    }

    public boolean canDecode(char c) {
        // The c <= 127 check keeps the lookup inside the 128-entry table.
        return c <= 127 && this.decodabet[c] != -1;
    }

    public int decode(char c) throws WrappedIOException {
        // Prefix shared by the two hex-coded error messages below.
        String BU = StringDecoderC.decode("", (short) (KeyProviderE.keyValue() ^ 21617), (short) (KeyProviderE.keyValue() ^ 28642));
        if (c <= 127) {
            byte b = this.decodabet[c];
            if (b != -1) {
                return b;
            }
            // Space, control characters and DEL are reported by their hex code. Other ASCII
            // non-members are reported as the character itself.
            if (c <= ' ' || c == 127) {
                StringBuilder sb = new StringBuilder(BU.length() + 8);
                sb.append(BU);
                sb.append(Integer.toHexString(c));
                throw new WrappedIOException(sb.toString());
            }
            StringBuilder sb2 = new StringBuilder(25);
            short seedValue = (short) (SeedProvider.seedValue() ^ 0xffffb6d5);
            short seedValue2 = (short) (SeedProvider.seedValue() ^ 0xffff80ab);
            int[] iArr = new int["".length()];
            CharCursor charCursor = new CharCursor("");
            int i = 0;
            while (charCursor.hasNext()) {
                int cp = charCursor.nextChar();
                CharDecoder kindOf = CharDecoder.kindOf(cp);
                iArr[i] = kindOf.decodeValue(((i + seedValue) + kindOf.encodeValue(cp)) - seedValue2);
                i++;
            }
            sb2.append(new String(iArr, 0, i));
            sb2.append(c);
            throw new WrappedIOException(sb2.toString());
        }
        // Characters above 127 are also reported by hex code.
        StringBuilder sb3 = new StringBuilder(BU.length() + 8);
        sb3.append(BU);
        sb3.append(Integer.toHexString(c));
        throw new WrappedIOException(sb3.toString());
    }

    private boolean hasUpperCase() {
        for (char c : this.chars) {
            if (Truncator.isUpperCase(c)) {
                return true;
            }
        }
        return false;
    }

    private boolean hasLowerCase() {
        for (char c : this.chars) {
            if (Truncator.isLowerCase(c)) {
                return true;
            }
        }
        return false;
    }

    public Alphabet toLowerCase() {
        // Returns this same instance when there is nothing to lower.
        if (!hasUpperCase()) {
            return this;
        }
        boolean noLowerCase = !hasLowerCase();
        short seedValue = (short) (XorShiftState.seedValue() ^ 0xffffa84d);
        int[] stateCodes = new int["".length()];
        CharCursor stateCursor = new CharCursor("");
        int i = 0;
        while (stateCursor.hasNext()) {
            int cp = stateCursor.nextChar();
            CharDecoder kindOf = CharDecoder.kindOf(cp);
            stateCodes[i] = kindOf.decodeValue(kindOf.encodeValue(cp) - (seedValue ^ i));
            i++;
        }
        // An alphabet holding both cases fails here with IllegalStateException, so only purely
        // upper-case alphabets are lowered.
        Preconditions6.checkState(noLowerCase, new String(stateCodes, 0, i));
        char[] lowered = new char[this.chars.length];
        int i2 = 0;
        while (true) {
            char[] source = this.chars;
            if (i2 >= source.length) {
                break;
            }
            lowered[i2] = Truncator.toLowerCase(source[i2]);
            i2++;
        }
        String valueOf = String.valueOf(this.name);
        short key = (short) (KeyProviderC.keyValue() ^ 0xffffb4cf);
        short step = (short) (KeyProviderC.keyValue() ^ 0xffff83a6);
        int[] iArr = new int["".length()];
        CharCursor charCursor = new CharCursor("");
        int i3 = 0;
        while (charCursor.hasNext()) {
            int cp = charCursor.nextChar();
            CharDecoder kindOf2 = CharDecoder.kindOf(cp);
            iArr[i3] = kindOf2.decodeValue(kindOf2.encodeValue(cp) - ((i3 * step) ^ key));
            i3++;
        }
        // The result is named after this alphabet with a fixed suffix, and it passes through the
        // full constructor checks again.
        return new Alphabet(valueOf.concat(new String(iArr, 0, i3)), lowered);
    }

    public Alphabet toUpperCase() {
        // Returns this same instance when there is nothing to raise; a mixed-case alphabet fails
        // the state check below.
        if (!hasLowerCase()) {
            return this;
        }
        Preconditions6.checkState(!hasUpperCase(), ApkPathResolver.decodeTextWithKey("", (short) (RandomBits.getSeed() ^ 0x7bb8), (short) (RandomBits.getSeed() ^ 0x3eea)));
        char[] raised = new char[this.chars.length];
        int i = 0;
        while (true) {
            char[] source = this.chars;
            if (i >= source.length) {
                break;
            }
            raised[i] = Truncator.toUpperCase(source[i]);
            i++;
        }
        String valueOf = String.valueOf(this.name);
        short key = (short) (KeyProviderE.keyValue() ^ 0x5936);
        short step = (short) (KeyProviderE.keyValue() ^ 0x75a9);
        int[] iArr = new int["".length()];
        CharCursor charCursor = new CharCursor("");
        int i2 = 0;
        while (charCursor.hasNext()) {
            int cp = charCursor.nextChar();
            CharDecoder kindOf = CharDecoder.kindOf(cp);
            short[] table = ShortTable.table;
            iArr[i2] = kindOf.decodeValue(kindOf.encodeValue(cp) - (table[i2 % table.length] ^ (i2 * step + key)));
            i2++;
        }
        return new Alphabet(valueOf.concat(new String(iArr, 0, i2)), raised);
    }

    public boolean containsChar(char c) {
        byte[] bArr = this.decodabet;
        // Bounded by the table length of 128, so this gives the same answer as canDecode.
        return c < bArr.length && bArr[c] != -1;
    }

    @Override
    public String toString() {
        return this.name;
    }

    @Override
    public boolean equals(@NullableDecl Object obj) {
        if (!(obj instanceof Alphabet)) {
            return false;
        }
        // Compares the characters only, so names are ignored; null fails the instanceof test.
        return Arrays.equals(this.chars, ((Alphabet) obj).chars);
    }

    @Override
    public int hashCode() {
        // Hashes the same array that equals compares, so the two stay consistent.
        return Arrays.hashCode(this.chars);
    }
}
