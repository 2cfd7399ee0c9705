/*
 * Declares a getter and a setter for a single boolean value.
 */
package app.util;

public interface BooleanFlag {
    boolean getFlag();

    void setFlag2(boolean z);
}
