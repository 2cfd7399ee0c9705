package app.util;

/**
 * A percent-escaper for URL parts: letters, digits and the given safe characters stay, a space may
 * become '+', and every other code point becomes the %XX escapes of its UTF-8 bytes.
 */
public class Marker extends SurrogateAwareEscaper {
    /** The hex digits of the escapes. */
    public static final char[] SHARED = "0123456789ABCDEF".toCharArray();

    public final boolean plusForSpace;

    public final boolean[] safeOctets;

    public Marker(String safeChars, boolean plusForSpace) {
        Preconditions6.checkNotNull(safeChars);
        if (plusForSpace && safeChars.indexOf(' ') >= 0) {
            throw new IllegalArgumentException(safeChars);
        }
        this.plusForSpace = plusForSpace;
        String allSafe = safeChars + "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        int maxChar = -1;
        for (int i = 0; i < allSafe.length(); i++) {
            maxChar = Math.max(allSafe.charAt(i), maxChar);
        }
        this.safeOctets = new boolean[maxChar + 1];
        for (int i = 0; i < allSafe.length(); i++) {
            this.safeOctets[allSafe.charAt(i)] = true;
        }
    }

    @Override
    public char[] escapeCodePoint(int codePoint) {
        if (codePoint < safeOctets.length && safeOctets[codePoint]) {
            return null;
        } else if (codePoint == ' ' && plusForSpace) {
            return new char[] {'+'};
        }
        byte[] bytes = new String(Character.toChars(codePoint)).getBytes(java.nio.charset.StandardCharsets.UTF_8);
        char[] dest = new char[bytes.length * 3];
        for (int i = 0; i < bytes.length; i++) {
            dest[i * 3] = '%';
            dest[i * 3 + 1] = SHARED[(bytes[i] >> 4) & 0xF];
            dest[i * 3 + 2] = SHARED[bytes[i] & 0xF];
        }
        return dest;
    }
}
