/*
 * Camera auto-focus callback that clears the owning SessionHost's focusing flag whenever a focus
 * attempt ends, whether it succeeded or not.
 */
package app.util;

import android.hardware.Camera;

public final class AutoFocusListener implements Camera.AutoFocusCallback {

  public final SessionHost owner;

  public AutoFocusListener(SessionHost  owner) {
    this.owner = owner;
  }

  /**
   * The marker argument is ignored.
   */
  public AutoFocusListener(SessionHost owner, ConstructorMarker marker) {
    this(owner);
  }
  
  @Override
  public void onAutoFocus(boolean success, Camera camera) {
    SessionHost.setFocusing(owner, false);
  }
}
