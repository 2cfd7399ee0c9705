package app.util;

/** A {@link ValueProvider} that the component graph wires into its factories. */
public interface Provider<T> extends ValueProvider<T> {
}
