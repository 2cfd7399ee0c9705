package app.util;

/** Puts the bytes of an array into a sink. */
public enum ByteArrayAction implements ValueAction<byte[]> {
    INSTANCE;

    @Override
    public void accept(byte[] from, PrimitiveSink into) {
        into.putBytes(from);
    }
}
