package support;

/** Hidden-string helper (seed): decodes nothing. */
public final class KeyProviderB {

    public static int getSeed() {
        return 0;
    }
}
