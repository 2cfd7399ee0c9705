package codec;

/** Hidden-string helper (seed): decodes nothing. */
public final class OffsetSource {

    public static int value() {
        return 0;
    }
}
