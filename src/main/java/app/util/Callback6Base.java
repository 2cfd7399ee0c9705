package app.util;

/** A provider that builds its value from the providers it was made with. */
public interface Callback6Base<T> extends Provider<T> {
}
