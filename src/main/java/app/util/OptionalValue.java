/*
 * Immutable pair of a Payload, possibly null, and a boolean flag; the one-argument constructor
 * leaves the payload null.
 */
package app.util;

public final class OptionalValue {
    public final Payload value;
    public final boolean flag;

    public OptionalValue(boolean flag) {
        this(null, flag);
    }

    public OptionalValue(Payload value, boolean flag) {
        this.flag = flag;
        this.value = value;
    }

    public Payload getValue() {
        return value;
    }

    public boolean getFlag() {
        return flag;
    }
}
