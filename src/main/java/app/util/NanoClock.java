/*
 * Abstract clock whose subclasses report elapsed time in nanoseconds.
 */
package app.util;

public abstract class NanoClock {

    public abstract long elapsedNanos();
}
