/*
 * Supplies the current settings as a SerialTag.
 */
package app.util;

public interface SettingsProvider {
    SerialTag getSettings();
}
