package support;

/** Hidden-string helper (seed): decodes nothing. */
public final class BuildSeedSource {

    public static int getSeed() {
        return 0;
    }
}
