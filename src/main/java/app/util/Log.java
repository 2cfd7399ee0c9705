package app.util;

/** The app logger under the name the JSON bundle reader uses; {@code v} logs at the level it is given. */
public final class Log extends Logger3 {

    public static void v(String tag, String message, int level) {
        log(tag, message, level);
    }
}
