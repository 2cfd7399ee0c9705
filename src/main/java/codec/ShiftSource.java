package codec;

/** Hidden-string helper (seed): decodes nothing. */
public final class ShiftSource {

    public static int value() {
        return 0;
    }
}
