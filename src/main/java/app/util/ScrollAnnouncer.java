/*
 * Keeps a label in step with scrolling: each scroll event picks the item at the leading edge and
 * reports it to the host, and puts its title in the label. When scrolling stops, the label text is
 * read out for accessibility.
 */
package app.util;

import android.os.Build;
import android.view.accessibility.AccessibilityEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Shows the title of the item at the leading edge of the scroll in a label and
 * announces it once scrolling stops.
 */
public class ScrollAnnouncer extends RecyclerView.OnScrollListener {

  public final CategoryAdapter adapter;
  public final ActionDelegate host;
  public final LabelView label;
  
  public ScrollAnnouncer(ActionDelegate host, CategoryAdapter adapter, LabelView label) {
    this.host = host;
    this.adapter = adapter;
    this.label = label;
  }
  
  @Override
  public void onScrolled(RecyclerView view, int dx, int dy) {
    // A negative dx picks the first visible position; a positive or zero dx picks the last.
    int edgeVisible = (dx < 0) ?
        host.getLayoutManager().findFirstVisibleItemPosition() : host.getLayoutManager().findLastVisibleItemPosition();

    ActionDelegate.setVisibleItem(host, adapter.getItem(edgeVisible));
    label.setText(adapter.getItemTitle(edgeVisible));
  }
  
  @Override
  public void onScrollStateChanged(RecyclerView view, int newState) {
    // Announcing only at idle avoids speaking on every scroll frame.
    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
      CharSequence announcement = label.getText();
      // announceForAccessibility exists only from Jelly Bean on; older versions get a
      // content-changed event.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
        view.announceForAccessibility(announcement);
      } else {
        view.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
      }
    }
  }
}
