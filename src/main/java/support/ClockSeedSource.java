package support;

/** Hidden-string helper (seed): decodes nothing. */
public final class ClockSeedSource {

    public static int getSeed() {
        return 0;
    }
}
