/*
 * Single-method interface through which implementers expose a CallController as their settings.
 */
package app.util;

public interface SettingsProvider2 {

	public CallController getSettings();
}
