/*
 * Exposes a BackoffPolicy as this object's settings.
 */
package app.util;

public interface HasSettings {
  BackoffPolicy getSettings();
}
