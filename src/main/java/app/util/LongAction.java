package app.util;

/** Puts a long into a sink. */
public enum LongAction implements ValueAction<Long> {
    INSTANCE;

    @Override
    public void accept(Long from, PrimitiveSink into) {
        into.putLong(from);
    }
}
