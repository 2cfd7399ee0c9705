package common;

/** Hidden-string helper (seed): decodes nothing. */
public final class BaseSeed {

    public static int value() {
        return 0;
    }
}
