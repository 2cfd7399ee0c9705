package app.util;

public class Sentinel {
    /** The value of a slot that was never set. */
    public static final Sentinel UNINITIALIZED = new Sentinel();
}
