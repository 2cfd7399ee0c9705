/*
 * Callback with a single method that receives a boolean when a license change is reported.
 */
package app.util;

public interface LicenseChangeListener {
  void onLicenseChange(boolean paramBoolean);
}
