/*
 * Decodes text in which each input character carries six bits, turning every four such characters
 * into three 8-bit chars on the scanner's output. dispatch reads characters from the
 * Latin1Scanner, maps each one through appendDecoded, and emits a group through decodeGroup every
 * time four values have built up. After each group it asks TextEncoder.findMode whether this mode
 * (priority 4) still applies at the new index, and stops if it does not. flush then deals with the
 * leftover partial group, which carries an appended 0x1f char. Both the early exit and flush's
 * finally block reset the scanner mark to 0.
 */
package app.util;

public final class PackedTextDecoder implements ResultHandler {

    @Override
    public void dispatch(Latin1Scanner parser) {
        int multiple;
        StringBuilder data = new StringBuilder();
        while (parser.hasRemaining()) {
            appendDecoded(parser.currentChar(), data);
            parser.index++;
            // Decoded values build up in data until a full group of four is ready; fewer than four
            // just go on reading.
            if (data.length() < 4) continue;
            multiple = 4;
            parser.appendString(PackedTextDecoder.decodeGroup(data));
            // Only the four consumed values are removed, so data is empty again before the next
            // group starts.
            data.delete(0, multiple);
            // Decoding continues only while findMode still picks this decoder's priority at the
            // current position; any other mode ends the loop after resetting the mark.
            if (TextEncoder.findMode(parser.getText(), parser.index, this.getPriority()) == this.getPriority()) continue;
            parser.setMark(0);
            break;
        }
        // The 0x1f char is appended after the leftover values (0 to 3 of them), so flush always
        // sees a length of at least 1 and treats length minus one as the count of real leftovers.
        PackedTextDecoder.flush(parser, data.append('\u001f'));
    }

    public static void flush(Latin1Scanner parser, CharSequence text) {
        try {
            int length = text.length();
            if (length == 0) {
                return;
            }
            // useRaw decides between dropping the leftovers and rewinding the input over them, or
            // writing their decoded chars to the output.
            boolean useRaw = true;
            if (length == 1) {
                parser.ensureChunk();
                int available = parser.getChunk().getCapacity() - parser.getOutputLength();
                int remaining = parser.remaining();
                if (remaining > available) {
                    parser.ensureChunkCapacity(parser.getOutputLength() + 1);
                    available = parser.getChunk().getCapacity() - parser.getOutputLength();
                }
                // A single trailing value that still fits needs no explicit output
                if (remaining <= available && available <= 2) {
                    return;
                }
            }
            if (length > 4) {
                short seed = (short) (SeedProvider.getSeed() ^ 0x63d4);
                int[] codePoints = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int count = 0;
                while (cursor.hasNext()) {
                    int next = cursor.nextChar();
                    Utf8Category category = Utf8Category.kindOf(next);
                    codePoints[count] = category.decodeValue(category.encodeValue(next) - (seed + count));
                    count++;
                }
                throw new IllegalStateException(new String(codePoints, 0, count));
            }
            // used is the number of real leftover values, since the last char of text is the 0x1f
            // marker added by dispatch.
            int used = length - 1;
            String result = PackedTextDecoder.decodeGroup(text);
            // Leftovers are always written when input remains or when three leftovers exist;
            // otherwise the chunk-capacity checks below decide.
            if (parser.hasRemaining() || used > 2) {
                useRaw = false;
            }
            if (used <= 2) {
                parser.ensureChunkCapacity(parser.getOutputLength() + used);
                // Writing is chosen only when at least three free slots remain in the chunk after
                // growing it by used.
                if (parser.getChunk().getCapacity() - parser.getOutputLength() >= 3) {
                    parser.ensureChunkCapacity(parser.getOutputLength() + result.length());
                    useRaw = false;
                }
            }
            if (useRaw) {
                // On the raw path the chunk is cleared and the index moves back by used, so those
                // input characters are read again.
                parser.clearChunk();
                parser.index = parser.index - used;
            } else {
                parser.appendString(result);
            }
        } finally {
            parser.setMark(0);
        }
    }

    public static void appendDecoded(char value, StringBuilder data) {
        // ' ' through '?' (0x20 to 0x3F) pass through unchanged, and '@' through '^' (0x40 to
        // 0x5E) drop by 64 to 0 through 30, so 'A' becomes 1. Together these values fit in six
        // bits, and any other char goes to throwUnsupported.
        if (value >= ' ' && value <= '?') {
            data.append(value);
            return;
        }
        if (value >= '@' && value <= '^') {
            data.append((char)(value - 64));
            return;
        }
        TextEncoder.throwUnsupported(value);
    }

    public static String decodeGroup(CharSequence text) {
        int length = text.length();
        if (length == 0) {
            short seed = (short) (SeedSource.getSeed() ^ 0xffffbf85);
            int[] codePoints = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int count = 0;
            while (cursor.hasNext()) {
                int next = cursor.nextChar();
                Utf8Category category = Utf8Category.kindOf(next);
                codePoints[count] = category.decodeValue(category.encodeValue(next) - (seed + seed + seed + count));
                count++;
            }
            throw new IllegalStateException(new String(codePoints, 0, count));
        }
        // Positions past the end count as 0, so a short group still packs into the same 24-bit
        // layout.
        char a = (char)(length >= 2 ? text.charAt(1) : 0);
        char b = (char)(length >= 3 ? text.charAt(2) : 0);
        char c = (char)(length >= 4 ? text.charAt(3) : 0);
        // Four six-bit values form one 24-bit number. For example, values 1, 2, 3 and 4 give
        // 270532 (0x420C4), which splits into the chars 0x04, 0x20 and 0xC4.
        int value = (text.charAt(0) << 18) + (a << 12) + (b << 6) + c;
        char bits1 = (char)(value >> 16 & 255);
        char bits2 = (char)(value >> 8 & 255);
        char bits3 = (char)(value & 255);
        StringBuilder builder = new StringBuilder(3);
        builder.append(bits1);
        // A group of length 1 yields one char and length 2 yields two, while lengths 3 and 4 both
        // yield three.
        if (length >= 2) {
            builder.append(bits2);
        }
        if (length >= 3) {
            builder.append(bits3);
        }
        return builder.toString();
    }

    /**
     * The priority is compared with TextEncoder.findMode in dispatch to tell whether this decoder
     * should go on.
     */
    @Override
    public int getPriority() {
        return 4;
    }
}
