/*
 * Wraps one long in a final field; noOp does nothing.
 */
package app.util;

public final class LongWrapper {
    public final long value;

    public LongWrapper(long value) {
        this.value = value;
    }

    @Deprecated
    public void noOp() {
    }
}
