/*
 * Static helpers for integer codes and byte buffers. The class holds named numeric constants and
 * XORs a key stream over every window of a ByteWindow. describeCode sorts codes into accepted
 * ones, for which it returns null, and rejected ones, for which it returns a message. checkCode
 * turns any such message into an IllegalArgumentException.
 */
package app.util;

public final class Codes {

    public static final int CODE_1005 = 1005;

    public static final long MASK_16BIT = 65535L;

    public static final int SHIFT_16 = 16;

    public static final int WIDTH_8 = 8;

    public static final int SIZE_128 = 128;

    public static final int CODE_1001 = 1001;

    public static final int SHIFT_8 = 8;

    public static final int MAX_BYTE = 127;

    public static final long LONG_125 = 125L;

    public static final int RADIX_10 = 10;

    public static final int MASK_15 = 15;

    public static final int COUNT_9 = 9;

    public static final int ZERO = 0;

    public static final int LIMIT_127 = 127;

    public static final int COUNT_1 = 1;

    public static final long LONG_123 = 123L;

    public static final int LIMIT_126 = 126;

    public static final int BUFFER_SIZE_128 = 128;

    public static final int COUNT_2 = 2;

    public static final int SIZE_32 = 32;

    public static final int SIZE_64 = 64;

    public static final String TEXT_CONSTANT;

    static {
        int mask = KeyProviderE.nextKey() ^ (0x611fc8c4 ^ 0x9b9156aa);
        TEXT_CONSTANT = StringDecoderB.decodeConstant("", (short) (KeySource.nextKey() ^ mask));
    }

    /**
     * Instantiation is blocked because the constructor always throws.
     */
    public Codes() {
        throw new AssertionError(StringDecoderC.decodeWithTwoKeys("", (short) (KeyProviderE.nextKey()
                ^ 0x6c18), (short) (KeyProviderE.nextKey() ^ 0x2088)));
    }

    /**
     * The key position carries across windows, so the key stream continues where the last window
     * stopped. With a 3-byte key and a first window of 4 bytes, those bytes use key indices
     * 0,1,2,0 and the next window starts at index 1. An empty key throws ArithmeticException as
     * soon as any byte is processed.
     */
    public static void xorInPlace(ByteWindow window, byte[] key) {
        int offset = 0;
        final int keyLen = key.length;

        // The loop is do-while, so the current window is processed before the first advance; an
        // advance result of -1 ends it.
        do {
            byte[] array = window.array;
            int idx = window.position;
            int end = window.limit;

            for (; idx < end; idx += 1) {
                int j = offset % keyLen;
                array[idx] ^= key[j];
                offset = j + 1;
            }
        } while (window.advance() != -1);
    }

    /**
     * Codes below 1000 or from 5000 up get the prefix message followed by the code. Accepted codes
     * are 1000–1003, 1007–1014 and 3000–4999. For example, 1001 passes the first test, lies
     * outside 1004–1006 and outside 1015–2999, and returns null. 1005 falls through to the message
     * built below.
     */
    public static String describeCode(int code) {
        if (code < 1000 || code >= 5000) {
            return MessageDecoder.decodePrefix("", (short) (KeySource.nextKey() ^ 0xffffc762)) + code;
        }

        // A code reaches the message builder only if it lies in 1004–1006 or in 1015–2999.
        if (code < 1004 || code > 1006) {
            if (code < 1015 || code > 2999) {
                return null;
            }
        }

        StringBuilder builder = new StringBuilder();
        short key = (short) (KeyProviderE.nextKey() ^ 0x33b);
        short step = (short) (KeyProviderE.nextKey() ^ 0x496);
        int[] chars = new int["".length()];
        CharCursor it = new CharCursor("");
        int idx = 0;
        while (it.hasNext()) {
            int ch = it.nextChar();
            Utf8Category type = Utf8Category.kindOf(ch);
            int delta = type.encodeValue(ch);
            short[] table = KeyTable.entries;
            chars[idx] = type.decodeValue((table[idx % table.length] ^ key + key + idx * step) + delta);
            idx++;
        }
        return builder.append(new String(chars, 0, idx))
                .append(code)
                .append(MessageDecoder.decodeSuffix("", (short) (SeedProvider.seedValue() ^ 0xffffb35b)))
                .toString();
    }

    /**
     * Null from describeCode means the code is accepted; any other result becomes the exception
     * message.
     */
    public static void checkCode(int code) {
        String msg = describeCode(code);
        if (msg != null) {
            throw new IllegalArgumentException(msg);
        }
    }

    /**
     * Appends generated text to the input, then returns the result after converting it to UTF-8
     * bytes with EncodedBytes, normalizing and converting back to text.
     */
    public static String decodeText(String text) {
        final StringBuilder sb = new StringBuilder().append(text);

        short key = (short) (SeededRandom.nextInt() ^ 0xffffd36e);

        int[] chars = new int["".length()];
        int idx = 0;
        CharCursor it = new CharCursor("");

        while (it.hasNext()) {
            int ch = it.nextChar();
            Utf8Category type = Utf8Category.kindOf(ch);
            chars[idx] = type.decodeValue(key + idx + type.encodeValue(ch));
            idx++;
        }

        sb.append(new String(chars, 0, idx));

        String raw = sb.toString();

        return EncodedBytes.copyFromUtf8(raw).normalize().toText();
    }
}
