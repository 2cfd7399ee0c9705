package codec;

/** Hidden-string helper (seed): decodes nothing. */
public final class NonceSource {

    public static int value() {
        return 0;
    }
}
