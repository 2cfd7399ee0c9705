/*
 * Shape builder that scales both ends of a transition to a common interpolated size. It also
 * narrows a rectangle evenly from both sides as progress grows.
 */
package app.util;

import android.graphics.RectF;

public final class ScaleCalculator implements RectShapeBuilder {

   @Override
   public ScaleSpec createQuad(float fraction, float start, float end, float startOffset, float startSize, float endOffset, float endSize) {
      // Example: startSize 100, endSize 200 and an interpolated 150 give startScale 1.5 and
      // endScale 0.75, and each offset is scaled by its own factor. A zero size makes the division
      // infinite or NaN.
      float scaled = Interpolator2.interpolate(startSize, endSize, start, end, fraction);
      float startScale = scaled / startSize;
      float endScale = scaled / endSize;
      return new ScaleSpec(startScale, endScale, startOffset * startScale, scaled, endOffset * endScale, scaled);
   }

   @Override
   public boolean containsShape(QuadShape mush) {
      return mush.endWidth > mush.startWidth;
   }

   @Override
   public void fillRectPath(RectF rect, float progress, QuadShape shape) {
      // Half the width difference, times progress, is trimmed from each side. For widths 100 and
      // 60 at progress 0.5, 10 comes off the left and 10 off the right.
      float horizontalDiff = Math.abs(shape.startWidth - shape.endWidth) / 2.0F * progress;
      rect.left = rect.left + horizontalDiff;
      rect.right = rect.right - horizontalDiff;
   }
}
