/*
 * Encodes bytes as alphabet characters that each carry bitsPerChar bits, and decodes them back.
 * encodeBlock splits the input into chunks of bytesPerChunk bytes and passes each one to
 * encodeRemainder, which packs the chunk into a long and reads it out bitsPerChar bits at a time,
 * padding a short last chunk when a padding character is set. decodeBlock strips trailing padding,
 * checks the length with the alphabet, then rebuilds each chunk and writes only the bytes that its
 * characters cover.
 */
package app.util;

import java.io.IOException;
import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** An encoding over an alphabet of 2^n characters, with an optional padding character. */
public class EncodingSpec extends CodecFactory4 {

    public final Alphabet alphabet;
    @NullableDecl
    public final Character paddingChar;

    public EncodingSpec(Alphabet alphabet, @NullableDecl Character paddingChar) {
        this.alphabet = Preconditions6.checkNotNull(alphabet);
        // The padding character must not be an alphabet character, or trimPadding could strip real
        // data.
        Preconditions6.checkArgument(paddingChar == null || !alphabet.containsChar(paddingChar));
        this.paddingChar = paddingChar;
    }

    @Override
    public int maxEncodedSize(int bytes) {
        return alphabet.charsPerChunk * chunks(bytes, alphabet.bytesPerChunk);
    }

    @Override
    public void encodeBlock(Appendable target, byte[] bytes, int off, int len) throws IOException {
        Preconditions6.checkNotNull(target);
        Preconditions6.checkPositionIndexes(off, off + len, bytes.length);
        for (int i = 0; i < len; i += alphabet.bytesPerChunk) {
            encodeRemainder(target, bytes, off + i, Math.min(alphabet.bytesPerChunk, len - i));
        }
    }

    /** Encodes one chunk (or the short last one) and pads it to a whole chunk of characters. */
    public void encodeRemainder(Appendable target, byte[] bytes, int off, int len) throws IOException {
        Preconditions6.checkNotNull(target);
        Preconditions6.checkPositionIndexes(off, off + len, bytes.length);
        Preconditions6.checkArgument(len <= alphabet.bytesPerChunk);
        // Each byte is ORed in and then shifted, so the loop ends with 8 spare zero bits at the
        // bottom; the (len + 1) in bitOffset allows for them, and they fill out a last character
        // that runs past the data.
        long bitBuffer = 0;
        for (int i = 0; i < len; ++i) {
            bitBuffer |= bytes[off + i] & 0xFF;
            bitBuffer <<= 8;
        }
        // With 6 bits per character, 3 bytes per chunk and the single byte 0xFF, the buffer is
        // 0xFF00 and bitOffset is 10; shifts of 10 and 4 give indexes 63 and 48, and two padding
        // characters then bring the total to 24 bits.
        int bitOffset = (len + 1) * 8 - alphabet.bitsPerChar;
        int bitsProcessed = 0;
        while (bitsProcessed < len * 8) {
            int charIndex = (int) (bitBuffer >>> (bitOffset - bitsProcessed)) & alphabet.mask;
            target.append(alphabet.charAt(charIndex));
            bitsProcessed += alphabet.bitsPerChar;
        }
        if (paddingChar != null) {
            while (bitsProcessed < alphabet.bytesPerChunk * 8) {
                target.append(paddingChar.charValue());
                bitsProcessed += alphabet.bitsPerChar;
            }
        }
    }

    @Override
    public int maxDecodedSize(int chars) {
        // Rounds up: 4 characters of 6 bits are 24 bits, and (24 + 7) / 8 gives 3 bytes; the long
        // product keeps large counts from overflowing int.
        return (int) ((alphabet.bitsPerChar * (long) chars + 7L) / 8L);
    }

    @Override
    public CharSequence trimPadding(CharSequence chars) {
        Preconditions6.checkNotNull(chars);
        if (paddingChar == null) {
            return chars;
        }
        int l = chars.length() - 1;
        while (l >= 0 && chars.charAt(l) == paddingChar.charValue()) {
            l--;
        }
        return chars.subSequence(0, l + 1);
    }

    @Override
    public int decodeBlock(byte[] target, CharSequence chars) throws WrappedIOException {
        Preconditions6.checkNotNull(target);
        chars = trimPadding(chars);
        // The alphabet must accept the trimmed length; otherwise the length is reported in
        // WrappedIOException.
        if (!alphabet.isPadding(chars.length())) {
            throw new WrappedIOException(String.valueOf(chars.length()));
        }
        int bytesWritten = 0;
        for (int charIdx = 0; charIdx < chars.length(); charIdx += alphabet.charsPerChunk) {
            long chunk = 0;
            int charsProcessed = 0;
            // The chunk is shifted even for characters a short last chunk lacks, so the characters
            // it has sit in the high bits, as in a full chunk.
            for (int i = 0; i < alphabet.charsPerChunk; i++) {
                chunk <<= alphabet.bitsPerChar;
                if (charIdx + i < chars.length()) {
                    chunk |= alphabet.decode(chars.charAt(charIdx + charsProcessed++));
                }
            }
            // Only bytes fully covered by real characters are written: with 6-bit characters, 3
            // bytes per chunk and 2 characters, minOffset is 24 − 12 = 12, so only the byte at
            // offset 16 is written.
            int minOffset = alphabet.bytesPerChunk * 8 - charsProcessed * alphabet.bitsPerChar;
            for (int offset = (alphabet.bytesPerChunk - 1) * 8; offset >= minOffset; offset -= 8) {
                target[bytesWritten++] = (byte) ((chunk >>> offset) & 0xFF);
            }
        }
        return bytesWritten;
    }

    @Override
    public CodecFactory4 newInstance(Alphabet alphabet, @NullableDecl Character paddingChar) {
        return new EncodingSpec(alphabet, paddingChar);
    }
}
