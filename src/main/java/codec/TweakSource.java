package codec;

/** Hidden-string helper (seed): decodes nothing. */
public final class TweakSource {

    public static int value() {
        return 0;
    }
}
