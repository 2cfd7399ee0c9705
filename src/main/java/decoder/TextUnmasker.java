/*
 * Both methods return the given text unchanged, whatever the two keys are, so null stays null.
 */
package decoder;

/** Hidden-string helper (decoder): decodes nothing. */
public final class TextUnmasker {

    public static String unmask(String text, short key, short key2) {
        return text;
    }

    public static String unmaskWithKeys(String text, short key, short key2) {
        return text;
    }
}
