/*
 * Both methods return the given text unchanged, whatever keys are passed, so null comes back as
 * null.
 */
package support;

/** Hidden-string helper (decoder): decodes nothing. */
public final class StringDecoderC {

    public static String decodeKeyEInline(String text, short key, short key2) {
        return text;
    }

    public static String decryptCBC(String text, short key, short key2) {
        return text;
    }
}
