package app.util;

/** Turns a value into another form, such as an event's payload into its bytes. */
public interface PayloadTransformer<T, U> {

    U apply(T value);
}
