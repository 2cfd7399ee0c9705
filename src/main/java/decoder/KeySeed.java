package decoder;

/** Hidden-string helper (seed): decodes nothing. */
public final class KeySeed {

    public static int value() {
        return 0;
    }
}
