package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class StreamSeedSource {

    public static int getSeed() {
        return 0;
    }
}
