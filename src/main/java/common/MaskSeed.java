package common;

/** Hidden-string helper (seed): decodes nothing. */
public final class MaskSeed {

    public static int value() {
        return 0;
    }
}
