package decoder;

/** Hidden-string helper (seed): decodes nothing. */
public final class KeySalt {

    public static int value() {
        return 0;
    }
}
