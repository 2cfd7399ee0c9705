/*
 * A global-layout callback that, after each layout pass, updates a NavigationMenuView's top and
 * navigation-bar inset visibility from its position on screen and from the hosting activity's
 * window.
 */
package app.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.ViewTreeObserver;

public class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  public final NavigationMenuView view;
  
  public LayoutListener(NavigationMenuView view) { this.view = view; }

  @Override
  public void onGlobalLayout() {
    this.view.getLocationOnScreen(NavigationMenuView.screenLocation(this.view));
    // screenLocation returns the array that getLocationOnScreen just filled, and index 1 is the y
    // coordinate, so a value of 0 means the view touches the top of the screen.
    boolean atTopOfScreen = (NavigationMenuView.screenLocation(this.view)[1] == 0);
    NavigationMenuView.getInsetsHelper(this.view).setHidden(atTopOfScreen);
    this.view.setTopInsetsVisible(atTopOfScreen);
    Activity activity = ContextUtils.getActivity(this.view.getContext());

    // On API 21 and later, the navigation-bar insets are shown only when the content view is as
    // tall as this view and the navigation bar colour has a nonzero alpha; the negated OR equals
    // isLandscape && hasLight.
    if (activity != null && Build.VERSION.SDK_INT >= 21) {
      boolean isLandscape = (activity.findViewById(android.R.id.content).getHeight() == this.view.getHeight());
      boolean hasLight = (Color.alpha(activity.getWindow().getNavigationBarColor()) != 0);
      this.view.setNavBarInsetsVisible(!(!isLandscape || !hasLight));
    } 
  }
}
