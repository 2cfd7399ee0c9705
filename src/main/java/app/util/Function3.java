package app.util;

/** A function object that a holder hands on as its delegate. */
public interface Function3<R> {
}
