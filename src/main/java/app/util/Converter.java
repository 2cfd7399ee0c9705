package app.util;

/** Writes a decoded resource to a disk-cache file and says which form of it is cached. */
public interface Converter<T> extends FileEncoder<Recyclable<T>> {
    Token getEncodeStrategy(Options options);
}
