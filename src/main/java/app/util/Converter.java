package app.util;

/**
 * Writes a decoded resource to a file, and tells how it stores it (the resource itself, or its
 * source data).
 *
 * @param <T> the type of the resource's data
 */
public interface Converter<T> extends FileEncoder<Recyclable<T>> {

    Token getEncodeStrategy(Options options);
}
