package core;

/** Hidden-string helper (seed): decodes nothing. */
public final class KeyHotel {

    public static int value() {
        return 0;
    }
}
