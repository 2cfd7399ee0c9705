package decoder;

/** Hidden-string helper (seed): decodes nothing. */
public final class KeyShift {

    public static int value() {
        return 0;
    }
}
