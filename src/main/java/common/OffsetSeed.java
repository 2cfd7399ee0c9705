package common;

/** Hidden-string helper (seed): decodes nothing. */
public final class OffsetSeed {

    public static int value() {
        return 0;
    }
}
