package app.util;

/** A trusted ASCII marshaller handed in by internal callers. */
public interface TrustedValueMarshaller<T> extends Codec2<T> {
}
