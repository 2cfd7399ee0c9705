/*
 * Prints a message built from three parts decoded at run time. A prefix and a suffix come from
 * decoding helpers. The middle part is decoded here by shifting each code point with a key from
 * DeviceSeedSource.getSeed().
 */
package app.util;

public class Greeter {
    public static String getSuffix() {
        return StringDecoderA.decodeWithKeyTable("", (short) (SeedHolder.getSeedInt() ^ 0xffffe4f9), (short) (SeedHolder.getSeedInt() ^ 0xffff8187));
    }

    public static String getPrefix() {
        return StringDecoderC.decodeWithKeys("", (short) (SeedHolder.getSeedInt() ^ 0xffff950f), (short) (SeedHolder.getSeedInt() ^ 0xffff9634));
    }

    public static String buildMessage() {
        StringBuffer message = new StringBuffer();
        message.append(getPrefix());
        short xorKey = (short) (DeviceSeedSource.getSeed() ^ 0x4d37);
        int[] decoded = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int raw = cursor.nextChar();
            Utf8Category cipher = Utf8Category.kindOf(raw);
            int encoded = cipher.encodeValue(raw);
            // The offset added to each code point grows by one with its position i.
            int shift = xorKey + i;
            decoded[i] = cipher.decodeValue(shift + encoded);
            i++;
        }
        message.append(new String(decoded, 0, i));
        message.append(getSuffix());
        return message.toString();
    }

    /**
     * Entry point that writes buildMessage's result to standard output.
     */
    public static void main(String[] args) {
        System.out.println(buildMessage());
    }
}
