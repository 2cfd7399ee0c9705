package app.util;

/** Hidden-string helper (intern): decodes nothing. */
public final class StringInterner {

    public static String intern(String text) {
        return text == null ? null : text.intern();
    }
}
