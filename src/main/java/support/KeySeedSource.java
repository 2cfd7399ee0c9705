package support;

/** Hidden-string helper (seed): decodes nothing. */
public final class KeySeedSource {

    public static int getSeed() {
        return 0;
    }
}
