package app.util;

import java.io.ByteArrayInputStream;

/** A binary metadata key whose values are converted through streams by a {@link StreamCodec}. */
public class StreamKey<T> extends MetadataKey<T> {
    public final StreamCodec<T> codec;

    public StreamKey(String name, StreamCodec<T> codec, KeyMarker marker) {
        super(name, false, codec);
        this.codec = java.util.Objects.requireNonNull(codec);
    }

    @Override
    public byte[] toBytes(T value) {
        return TypedBundle.readAll(codec.toStream(value));
    }

    @Override
    public T parseBytes(byte[] serialized) {
        return codec.parse(new ByteArrayInputStream(serialized));
    }

    @Override
    public boolean isBinary() {
        return true;
    }
}
