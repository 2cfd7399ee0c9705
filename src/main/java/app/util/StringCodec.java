package app.util;

public abstract class StringCodec {
    public boolean isBinary(){
        return false;
    }

    public abstract String encodeKey(ContentSource source);

    public abstract String encodeValue(ContentSource key, String name, String value);

    public abstract String decodeBytes(byte[] bytes, int offset, int length, String first, String second, String third);
}
