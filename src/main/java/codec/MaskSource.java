package codec;

/** Hidden-string helper (seed): decodes nothing. */
public final class MaskSource {

    public static int value() {
        return 0;
    }
}
