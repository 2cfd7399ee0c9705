package app.util;

/** A pair of ints. */
public interface PairValue {
}
