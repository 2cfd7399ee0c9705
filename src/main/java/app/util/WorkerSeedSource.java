package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class WorkerSeedSource {

    public static int nextInt() {
        return 0;
    }
}
