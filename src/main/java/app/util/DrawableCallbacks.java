/*
 * A contract for adding and removing Drawable instances.
 */
package app.util;

import android.graphics.drawable.Drawable;

public interface DrawableCallbacks {
  public void add(Drawable whom);
  public void remove(Drawable whom);
}
