package app.util;

/** A transition supplier that the request options are built from. */
public interface TransitionFactory<R> extends TransitionSupplier<R> {
}
