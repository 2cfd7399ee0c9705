package common;

/** Hidden-string helper (seed): decodes nothing. */
public final class SpinSeed {

    public static int value() {
        return 0;
    }
}
