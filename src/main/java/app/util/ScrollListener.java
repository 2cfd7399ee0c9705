/*
 * Forwards each view-tree scroll change to the ScrollHost's onHostScrolled callback.
 */
package app.util;

import android.view.ViewTreeObserver;

public class ScrollListener implements ViewTreeObserver.OnScrollChangedListener {
  public final ScrollHost owner;

  public ScrollListener(ScrollHost host) {
    this.owner = host;
  }

  @Override
  public void onScrollChanged() {
    this.owner.onHostScrolled();
  }
}
