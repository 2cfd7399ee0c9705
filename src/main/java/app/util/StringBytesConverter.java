package app.util;

/**
 * Converts the input string to its underlying byte array representation and back.
 *
 **/
public final class StringBytesConverter extends BidiConverter<byte[], String> {
    @Override
    public byte[] doForward(String value) {
        return  value == null ? null: StringCodec.toBytes(value);
    }

    @Override
    public String doBackward(byte[] bytes) {
        return bytes == null ? null: StringCodec.fromBytes(bytes);
    }
}
