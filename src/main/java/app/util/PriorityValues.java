package app.util;

public final class PriorityValues {

    private PriorityValues() {
    }

    /** The number a priority is stored and passed on as. */
    public static int toInt(Key2 priority) {
        return priority.ordinal();
    }
}
