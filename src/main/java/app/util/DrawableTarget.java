/*
 * Image view target that shows a loaded drawable by setting it directly on the wrapped ImageView.
 */
package app.util;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class DrawableTarget extends ImageViewTarget<Drawable> {
  /**
   * Passes the center flag to the superclass unchanged.
   */
  @Deprecated
  public DrawableTarget(ImageView view, boolean center) {
    super(view, center);
  }

  public DrawableTarget(ImageView view) {
    super(view);
  }

  @Override
  public void showDrawable(Drawable drawable) {
    this.view.setImageDrawable(drawable);
  }
}
