package app.util;

/** Hidden-string helper (decoder): decodes nothing. */
public final class LockStateDecoder {

    public static String decodeLockState(String text, short key, short key2) {
        return text;
    }
}
