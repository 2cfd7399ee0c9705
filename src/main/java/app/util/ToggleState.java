/*
 * Settings contract adding one enabled flag that can be read and set.
 */
package app.util;

public interface ToggleState extends BaseSettings {
    void setEnabled(boolean enabled);

    boolean isEnabled();
}
