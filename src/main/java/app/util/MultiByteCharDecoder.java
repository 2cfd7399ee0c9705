package app.util;

/** Hidden-string helper: the multi-byte {@link CharDecoder} kind; decodes nothing. */
final class MultiByteCharDecoder extends CharDecoder {

    @Override
    public boolean isValid(int encoded) {
        return false;
    }

    @Override
    public int decodeValue(int encoded) {
        return 0;
    }

    @Override
    public int encodeValue(int charValue) {
        return 0;
    }

    @Override
    public int initialState() {
        return 0;
    }
}
