package common;

/** Hidden-string helper (seed): decodes nothing. */
public final class StepSeed {

    public static int value() {
        return 0;
    }
}
