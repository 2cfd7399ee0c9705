package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class SequenceSeedSource {

    public static int seedSeq() {
        return 0;
    }
}
