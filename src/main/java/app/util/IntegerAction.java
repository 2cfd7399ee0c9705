package app.util;

/** Puts an int into a sink. */
public enum IntegerAction implements ValueAction<Integer> {
    INSTANCE;

    @Override
    public void accept(Integer from, PrimitiveSink into) {
        into.putInt(from);
    }
}
