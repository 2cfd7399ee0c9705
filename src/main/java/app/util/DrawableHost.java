/*
 * Declares a holder that wraps an Android Drawable and draws it on a Canvas, with alpha, level,
 * opacity and a BackgroundState scale type; drawableOf simply asks the host for its drawable.
 */
package app.util;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public interface DrawableHost extends CanvasDrawable {
   void reset();

   void setDrawable(Drawable drawable);

   Drawable getDrawable();

   void draw(Canvas canvas);

   void invalidateSelf();

   boolean isOpaque();

   void setAlpha(int alpha);

   int getLevel();

   void setScaleType(BackgroundState state);

   BackgroundState getScaleType();

   static Drawable drawableOf(DrawableHost host) {
      return host.getDrawable();
   }
}
