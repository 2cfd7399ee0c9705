package app.util;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

import androidx.core.graphics.drawable.TintAwareDrawable;

public interface TintableDrawable extends TintAwareDrawable {
  /**
   * Specifies the tint which will be applied to the drawable.
   *
   * @param color Color to use for tinting this drawable
   * @see #setTintList(ColorStateList)
   */
  @Override
  void setTint(int color);

  /**
   * Specifies a tint for this drawable as a color state list.
   *
   * @param tint Color state list to use for tinting this drawable
   */
  @Override
  void setTintList(ColorStateList tint);

  /**
   * Specifies a tint blending mode for this drawable.
   *
   * @param tintMode A Porter-Duff blending mode
   */
  @Override
  void setTintMode(PorterDuff.Mode tintMode);
}
