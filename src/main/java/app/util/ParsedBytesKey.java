package app.util;

/** A metadata key whose values are ASCII text converted by a {@link Codec1}. */
public class ParsedBytesKey<T> extends MetadataKey<T> {
    public final Codec1<T> codec;

    public ParsedBytesKey(String name, boolean pseudo, Codec1<T> codec, KeyMarker marker) {
        super(name, pseudo, codec);
        this.codec = java.util.Objects.requireNonNull(codec);
    }

    @Override
    public byte[] toBytes(T value) {
        return codec.toAsciiString(value).getBytes(Encodings.KEY_CHARSET);
    }

    @Override
    public T parseBytes(byte[] serialized) {
        return codec.parseAsciiString(new String(serialized, Encodings.KEY_CHARSET));
    }
}
