package decoder;

/** Hidden-string helper (seed): decodes nothing. */
public final class KeyOffset {

    public static int value() {
        return 0;
    }
}
