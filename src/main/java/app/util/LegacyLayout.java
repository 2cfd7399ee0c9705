/*
 * Deprecated ContainerLayout subclass that adds no behavior; its one-argument constructor passes
 * null attributes.
 */
package app.util;

import android.content.Context;
import android.util.AttributeSet;

@Deprecated
public class LegacyLayout extends ContainerLayout {

  public LegacyLayout(Context context) {
    this(context, null);
  }

  public LegacyLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
