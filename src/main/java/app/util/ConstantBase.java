package app.util;

/** A character matcher whose test is already fast (a constant or a table lookup): nothing to precompute. */
public abstract class ConstantBase extends CharMatcher {
}
