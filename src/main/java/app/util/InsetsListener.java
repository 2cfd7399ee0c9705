/*
 * Passes window insets to a BeaconView: it stores the bottom, left and right system window insets,
 * leaving the top out, then has the view apply them.
 */
package app.util;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public class InsetsListener implements OnApplyWindowInsetsListener {

  public final BeaconView owner;

  public InsetsListener(BeaconView owner) {
    this.owner = owner;
  }

  @Override
  public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat b) {
    BeaconView.setBottomInset(owner, b.getSystemWindowInsetBottom());
    BeaconView.setLeftInset(owner, b.getSystemWindowInsetLeft());
    BeaconView.setRightInset(owner, b.getSystemWindowInsetRight());
    BeaconView.applyInsets(owner);
    // The same insets are returned unchanged, so they are not consumed here.
    return b;
  }
}
