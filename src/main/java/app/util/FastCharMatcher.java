package app.util;

/** A character matcher whose test is already cheap, so it needs no precomputed table. */
public abstract class FastCharMatcher extends CharMatcher {

    public FastCharMatcher() {
    }
}
