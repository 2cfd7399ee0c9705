/*
 * Both methods hand back the given text as it is, whatever the key, so null stays null.
 */
package common;

/** Hidden-string helper (decoder): decodes nothing. */
public final class StepDecoder {

    public static String decode(String text, short key) {
        return text;
    }

    public static String unmask(String text, short key) {
        return text;
    }
}
