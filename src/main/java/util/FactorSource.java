package util;

/** Hidden-string helper (seed): decodes nothing. */
public final class FactorSource {

    public static int value() {
        return 0;
    }
}
