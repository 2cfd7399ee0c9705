package common;

/** Hidden-string helper (seed): decodes nothing. */
public final class DriftSeed {

    public static int value() {
        return 0;
    }
}
