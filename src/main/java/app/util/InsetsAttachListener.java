package app.util;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

/**
 * Class to listen to BeaconView's attach to the window. This will be used to
 * figure out bottom inset sizes.
 */
public class InsetsAttachListener implements ViewAttachListener {
  public final BeaconView owner;

  public InsetsAttachListener(BeaconView owner) {
    this.owner = owner;
  }

  @Override
  public void onViewAttachedToWindow(View v) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      WindowInsets windowInsets = owner.view.getRootWindowInsets();

      if (windowInsets != null) {
        BeaconView.setBottomInset(owner, windowInsets.getMandatorySystemGestureInsets().bottom);
        BeaconView.updateLayout(owner);
      }
    }
  }

  @Override
  public void onViewDetachedFromWindow(View v) {
    if (owner.shouldPost()) {
      BeaconView.handler.post(new ScheduledRunnable(this));
    }
  }
}
