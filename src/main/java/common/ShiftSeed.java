package common;

/** Hidden-string helper (seed): decodes nothing. */
public final class ShiftSeed {

    public static int value() {
        return 0;
    }
}
