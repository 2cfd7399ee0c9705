package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class NextIdGenerator {

    public static int getNextId() {
        return 0;
    }
}
