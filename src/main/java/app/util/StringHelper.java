package app.util;

/** The User-Agent the HTTP client sends when the request has none. */
public final class StringHelper {

    private StringHelper() {
    }

    public static String get() {
        return "okhttp/3.14.9";
    }
}
