package codec;

/** Hidden-string helper (seed): decodes nothing. */
public final class SaltSource {

    public static int value() {
        return 0;
    }
}
