package app.util;

/** A provider of one entry's value in a map of providers. */
public interface Supplier<T> extends ValueProvider<T> {
}
