package app.util;

/** A metadata key whose values are trusted ASCII bytes converted by a {@link Codec2}. */
public class MarshalledKey<T> extends MetadataKey<T> {
    public final Codec2<T> codec;

    public MarshalledKey(String name, boolean pseudo, Codec2<T> codec, KeyMarker marker) {
        super(name, pseudo, codec);
        this.codec = java.util.Objects.requireNonNull(codec);
    }

    @Override
    public byte[] toBytes(T value) {
        return codec.serialize(value);
    }

    @Override
    public T parseBytes(byte[] serialized) {
        return codec.deserialize(serialized);
    }
}
