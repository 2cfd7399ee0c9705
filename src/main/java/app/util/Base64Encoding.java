/*
 * Base64 codec over a 64-character alphabet. encodeBlock turns every 3 input bytes into 4 alphabet
 * characters and passes any 1–2 byte tail to the inherited encodeRemainder. decodeBlock strips
 * padding, lets the alphabet vet the remaining length, then rebuilds bytes from 6 bits per
 * character. newInstance lets the parent spec derive variants with another alphabet or padding
 * character.
 */
package app.util;

import java.io.IOException;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class Base64Encoding
        extends EncodingSpec {
    public Base64Encoding(String name, String chars, @NullableDecl Character paddingChar) {
        this(new Alphabet(name, chars.toCharArray()), paddingChar);
    }

    public Base64Encoding(Alphabet alphabet, @NullableDecl Character paddingChar) {
        super(alphabet, paddingChar);
        // Exactly 64 symbols are required so that every 6-bit value from 0 to 63 maps to one
        // character.
        Preconditions6.checkArgument(Alphabet.getChars(alphabet).length == 64);
    }

    @Override
    public void encodeBlock(Appendable target, byte[] input, int off, int len) throws IOException {
        Preconditions6.checkNotNull(target);
        int end = off + len;
        // Rejects an off/len range that falls outside the input before any character is appended.
        Preconditions6.checkPositionIndexes(off, end, input.length);
        while (len >= 3) {
            // Pack three bytes into 24 bits and emit them as four 6-bit characters.
            int bits = (input[off++] & 255) << 16;
            bits |= (input[off++] & 255) << 8;
            bits |= input[off++] & 255;
            // Example: bytes 0x4D 0x61 0x6E give bits 0x4D616E, whose four 6-bit groups are 19,
            // 22, 5 and 46.
            target.append(this.alphabet.charAt(bits >>> 18));
            target.append(this.alphabet.charAt(bits >>> 12 & 63));
            target.append(this.alphabet.charAt(bits >>> 6 & 63));
            target.append(this.alphabet.charAt(bits & 63));
            len -= 3;
        }
        // A tail of 1 or 2 bytes left by the loop goes to encodeRemainder, which handles the
        // partial group.
        if (off < end) {
            this.encodeRemainder(target, input, off, end - off);
        }
    }

    @Override
    public int decodeBlock(byte[] target, CharSequence chars) throws WrappedIOException {
        Preconditions6.checkNotNull(target);
        CharSequence trimmedChars = this.trimPadding(chars);
        // If alphabet.isPadding rejects the trimmed length, a WrappedIOException is thrown whose
        // message ends with that length.
        if (!this.alphabet.isPadding(trimmedChars.length())) {
            int n = trimmedChars.length();
            String string = ApkPathResolver.decodeText("", (short) (KeyProviderC.getKey() ^ -2823));
            String string2 = string + n;
            throw new WrappedIOException(string2);
        }
        int bytesWritten = 0;
        int charIdx = 0;
        // Each pass reads two characters for one byte, then a third and a fourth only if present,
        // each adding a byte. So 2, 3 or 4 characters give 1, 2 or 3 bytes, and target must have
        // room for that many.
        while (charIdx < trimmedChars.length()) {
            int bits = this.alphabet.decode(trimmedChars.charAt(charIdx++)) << 18;
            bits |= this.alphabet.decode(trimmedChars.charAt(charIdx++)) << 12;
            target[bytesWritten++] = (byte) (bits >>> 16);
            if (charIdx < trimmedChars.length()) {
                bits |= this.alphabet.decode(trimmedChars.charAt(charIdx++)) << 6;
                target[bytesWritten++] = (byte) (bits >>> 8 & 255);
                if (charIdx < trimmedChars.length()) {
                    bits |= this.alphabet.decode(trimmedChars.charAt(charIdx++));
                    target[bytesWritten++] = (byte) (bits & 255);
                }
            }
        }
        return bytesWritten;
    }

    @Override
    public CodecFactory4 newInstance(Alphabet alphabet, @NullableDecl Character paddingChar) {
        return new Base64Encoding(alphabet, paddingChar);
    }
}
