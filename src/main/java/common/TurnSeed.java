package common;

/** Hidden-string helper (seed): decodes nothing. */
public final class TurnSeed {

    public static int value() {
        return 0;
    }
}
