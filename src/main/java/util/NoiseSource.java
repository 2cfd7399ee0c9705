package util;

/** Hidden-string helper (seed): decodes nothing. */
public final class NoiseSource {

    public static int key() {
        return 0;
    }
}
