package app.util;

/** Hidden-string helper (seed): decodes nothing. */
public final class StockSalt {

    public static int getSalt() {
        return 0;
    }
}
