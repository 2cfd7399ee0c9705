package decoder;

/** Hidden-string helper (seed): decodes nothing. */
public final class KeyMask {

    public static int value() {
        return 0;
    }
}
