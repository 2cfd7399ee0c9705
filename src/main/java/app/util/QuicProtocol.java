package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class QuicProtocol {

    public static int getVarintSize() {
        return 0;
    }
}
