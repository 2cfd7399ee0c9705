package app.util;

/** A reusable pair of values. */
public class PooledEntry {
    public int first;
    public int second;
}
