package codec;

/** Hidden-string helper (seed): decodes nothing. */
public final class KeySource {

    public static int value() {
        return 0;
    }
}
