package app.util;

/** Puts the characters of a text into a sink. */
public enum CharSequenceAction implements ValueAction<CharSequence> {
    INSTANCE;

    @Override
    public void accept(CharSequence from, PrimitiveSink into) {
        into.putString(from);
    }
}
