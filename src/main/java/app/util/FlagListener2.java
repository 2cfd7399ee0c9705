/*
 * Holder of a boolean flag that can be set and queried.
 */
package app.util;

public interface FlagListener2 {
    void setFlag(boolean value);

    boolean isFlagSet();
}
