package common;

/** Hidden-string helper (seed): decodes nothing. */
public final class BuildSeedSource {

    public static int nextInt() {
        return 0;
    }
}
