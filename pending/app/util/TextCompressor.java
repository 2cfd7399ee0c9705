/*
 * Encodes ASCII text in a compact base-40 form. encodeChar maps each character to one or two
 * values below 40, using 0, 1 and 2 as prefixes that select a character set, and each group of
 * three values is packed into two chars. dispatch reads characters from the scanner until the
 * input ends or, at a triplet boundary, TextEncoder.findMode picks another mode. finish then
 * writes the whole triplets, pads a partial one or steps back over it, and may append the 254
 * marker. The scanner's index, output length and chunk capacity are shared state that every step
 * reads or moves.
 */
package app.util;

public class TextCompressor implements ResultHandler {
    // Packs three base-40 values into two byte-sized chars.
    public static String packTriplet(CharSequence triplet) {
        // Example: values 14, 3 and 4 give 14*1600 + 3*40 + 4 + 1 = 22525, which splits into
        // 22525/256 = 87 and 22525%256 = 253. The largest triplet, 39, 39, 39, gives 64000, which
        // still fits in two byte-sized chars. The +1 makes the triplet 0, 0, 0 encode as 1 rather
        // than 0.
        int value = (triplet.charAt(0) * 1600) + (triplet.charAt(1) * 40) + triplet.charAt(2) + 1;
        char firstChar = (char) (value / 256);
        char secondChar = (char) (value % 256);
        return new String(new char[]{firstChar, secondChar});
    }

    @Override // app.util.ResultHandler
    public void dispatch(Latin1Scanner scanner) {
        StringBuilder buffer = new StringBuilder();
        while (scanner.hasRemaining()) {
            char current = scanner.currentChar();
            scanner.index++;
            // consumed holds how many values this character added, 1 or 2, so the tail handling
            // below can remove exactly that character.
            int consumed = encodeChar(current, buffer);
            // Each complete triplet becomes two output chars; for example, 7 buffered values hold
            // 2 triplets and need 4 more chars.
            int addLength = (buffer.length() / 3) << 1;
            int requiredLength = scanner.getOutputLength() + addLength;
            scanner.ensureChunkCapacity(requiredLength);
            // The number of chunk slots left once the pending triplets are written; the
            // end-of-input and finish cases depend on it.
            int available = scanner.getChunk().getCapacity() - requiredLength;
            if (!scanner.hasRemaining()) {
                // Input exhausted: back out trailing characters of an incomplete triplet.
                StringBuilder backbuf = new StringBuilder();
                if (buffer.length() % 3 == 2 && available != 2) {
                    consumed = backtrack(scanner, buffer, backbuf, consumed);
                }
                // backtrack returns the value count encodeChar reports for the character now at
                // the index, so each call steps back over one character.
                while (buffer.length() % 3 == 1 && (consumed > 3 || available != 1)) {
                    consumed = backtrack(scanner, buffer, backbuf, consumed);
                }
                break;
            }
            // The mode can change only at a triplet boundary, where no values are pending. If
            // findMode prefers a different mode for the text from the current index on, reading
            // stops here.
            if (buffer.length() % 3 == 0 && TextEncoder.findMode(scanner.getText(), scanner.index, getPriority()) != getPriority()) {
                scanner.setMark(0);
                break;
            }
        }
        finish(scanner, buffer);
    }

    /**
     * Deletes the last consumed values from buffer, moves the scanner index back one so that
     * character counts as unread, and resets the scanner's chunk.
     */
    private int backtrack(Latin1Scanner scanner, StringBuilder buffer, StringBuilder backbuf, int consumed) {
        buffer.delete(buffer.length() - consumed, buffer.length());
        scanner.index--;
        int consumed2 = encodeChar(scanner.currentChar(), backbuf);
        scanner.clearChunk();
        return consumed2;
    }

    /**
     * Needs at least three buffered values, since packTriplet reads positions 0 to 2. It writes
     * them as two chars and drops them from the buffer.
     */
    public static void emitBlock(Latin1Scanner scanner, StringBuilder buffer) {
        scanner.appendString(packTriplet(buffer));
        buffer.delete(0, 3);
    }

    public void finish(Latin1Scanner scanner, StringBuilder buffer) {
        int addLength = (buffer.length() / 3) << 1;
        int remainder = buffer.length() % 3;
        int requiredLength = scanner.getOutputLength() + addLength;
        scanner.ensureChunkCapacity(requiredLength);
        int available = scanner.getChunk().getCapacity() - requiredLength;
        // With two values left, a zero value pads the triplet so it can be packed; for example, 5,
        // 9 becomes 5, 9, 0.
        if (remainder == 2) {
            buffer.append((char) 0);
            while (buffer.length() >= 3) {
                emitBlock(scanner, buffer);
            }
            if (scanner.hasRemaining()) {
                scanner.appendChar((char) 254);
            }
        } else if (available == 1 && remainder == 1) {
            while (buffer.length() >= 3) {
                emitBlock(scanner, buffer);
            }
            if (scanner.hasRemaining()) {
                scanner.appendChar((char) 254);
            }
            scanner.index--;
        } else if (remainder != 0) {
            short seed = (short) (SeedHolder.seed() ^ 0x5f82);
            int[] decoded = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int written = 0;
            while (cursor.hasNext()) {
                int charVal = cursor.nextChar();
                Utf8Category category = Utf8Category.kindOf(charVal);
                decoded[written] = category.decodeValue((seed ^ written) + category.encodeValue(charVal));
                written++;
            }
            throw new IllegalStateException(new String(decoded, 0, written));
        } else {
            while (buffer.length() >= 3) {
                emitBlock(scanner, buffer);
            }
            if (available > 0 || scanner.hasRemaining()) {
                scanner.appendChar((char) 254);
            }
        }
        scanner.setMark(0);
    }

    /**
     * Returns how many values it appended. Space, digits and capitals take 1 value; other ASCII
     * takes 2, where the first value (0, 1 or 2) selects the set. Example: 'a' appends 2 and then
     * 'a' - '`' = 1, and '!' appends 1 and then 0.
     */
    public int encodeChar(char c, StringBuilder buffer) {
        if (c == ' ') {
            buffer.append((char) 3);
            return 1;
        } else if (c >= '0' && c <= '9') {
            buffer.append((char) ((c - '0') + 4));
            return 1;
        } else if (c >= 'A' && c <= 'Z') {
            buffer.append((char) ((c - 'A') + 14));
            return 1;
        } else if (c < ' ') {
            buffer.append((char) 0);
            buffer.append(c);
            return 2;
        } else if (c <= '/') {
            buffer.append((char) 1);
            buffer.append((char) ((c - '!') + 0));
            return 2;
        } else if (c <= '@') {
            buffer.append((char) 1);
            buffer.append((char) ((c - ':') + 15));
            return 2;
        } else if (c <= '_') {
            buffer.append((char) 1);
            buffer.append((char) ((c - '[') + 22));
            return 2;
        } else if (c <= 127) {
            buffer.append((char) 2);
            buffer.append((char) (c - '`'));
            return 2;
        } else {
            buffer.append(CryptoUtils.decodeWithKeyTable("", (short) (SeedHolder.seed() ^ 0x6fe3), (short) (SeedHolder.seed() ^ 0x5644)));
            return encodeChar((char) (c - 128), buffer) + 2;
        }
    }

    @Override // app.util.ResultHandler
    public int getPriority() {
        return 1;
    }
}
