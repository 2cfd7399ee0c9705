package codec;

/** Hidden-string helper (seed): decodes nothing. */
public final class SeedSource {

    public static int value() {
        return 0;
    }
}
