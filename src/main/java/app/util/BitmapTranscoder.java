package app.util;

/** Turns a resource of one type into a resource of another. */
public interface BitmapTranscoder<Z, R> {
    Recyclable<R> transform(Recyclable<Z> toTranscode, Options options);
}
