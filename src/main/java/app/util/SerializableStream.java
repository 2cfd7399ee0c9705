package app.util;

/** A message stream whose remaining size is known (see {@link ByteArrayStream}). */
public interface SerializableStream extends ByteArrayStream {
}
