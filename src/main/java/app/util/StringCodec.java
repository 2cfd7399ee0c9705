/*
 * Converts keys, values and byte ranges to text, with subclasses supplying the encoding. Static
 * helpers convert between text and UTF-8 bytes.
 */
package app.util;

public abstract class StringCodec {
    /**
     * Defaults to text. Subclasses may override this to report binary output.
     */
    public boolean isBinary(){
        return false;
    }

    public abstract String encodeKey(ContentSource source);

    public abstract String encodeValue(ContentSource key, String name, String value);

    public abstract String decodeBytes(byte[] bytes, int offset, int length, String first, String second, String third);

    /** The UTF-8 bytes of a text. */
    public static byte[] toBytes(String text) {
        return text.getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }

    /** The text of UTF-8 bytes. */
    public static String fromBytes(byte[] bytes) {
        return new String(bytes, java.nio.charset.StandardCharsets.UTF_8);
    }
}
