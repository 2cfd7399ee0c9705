package decoder;

/** Hidden-string helper (seed): decodes nothing. */
public final class KeyBase {

    public static int value() {
        return 0;
    }
}
