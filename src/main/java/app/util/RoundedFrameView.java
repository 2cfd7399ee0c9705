package app.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

/*
 * Fills everything outside a frame of fixed aspect ratio and strokes the frame's corners,
 * optionally rounded. The frame is centred horizontally; verticalBias sets its vertical position.
 * Bounds are recalculated on measure/layout and when size-related settings change.
 */
public final class RoundedFrameView extends View {

  public int borderWidth = 0;
  public int cornerRadius = 0;
  public float aspectWidth = 1;
  public float aspectHeight = 1;
  public float sizeScale = .75f;
  public float verticalBias = 0.5f;

  public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  public final Paint strokePaint;

  public final Path path;

  public IntRect bounds;

  /**
   * Instantiates a new frame view.
   *
   * @param context the context
   */
  public RoundedFrameView(Context context) {
    super(context);

    fillPaint.setStyle(Paint.Style.FILL);
    strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    strokePaint.setStyle(Paint.Style.STROKE);
    path = new Path();
    path.setFillType(Path.FillType.EVEN_ODD);
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    computeBounds(getMeasuredWidth(), getMeasuredHeight());
  }

  @Override
  public void onLayout(boolean changed, int left, int top, int right, int bottom) {
    computeBounds(right - left, bottom - top);
  }


  private void computeBounds(int viewWidth, int viewHeight) {
    if (viewWidth > 0 && viewHeight > 0) {
      float w = (float) viewWidth;
      float h = (float) viewHeight;
      float aspectRatio = aspectWidth / aspectHeight;

      int boundsWidth;
      int boundsHeight;

      if (w / h <= aspectRatio) {
        // height is proportionally taller: the width is scaled and the height follows
        // from the aspect ratio
        boundsWidth = Math.round(w * sizeScale);
        boundsHeight = Math.round(boundsWidth / aspectRatio);
      } else {
        // width is proportionally wider: the height is scaled and the width follows
        // from the aspect ratio
        boundsHeight = Math.round(h * sizeScale);
        boundsWidth = Math.round((boundsHeight * aspectRatio)); // use aspect ratio
      }

      // this should center (horizontally) the image area box
      int boundsLeft = (viewWidth - boundsWidth) / 2;

      // the share verticalBias of the free vertical space goes above the box
      int boundsTop = Math.round((viewHeight - boundsHeight) * verticalBias);
      bounds = new IntRect(boundsLeft, boundsTop, boundsWidth + boundsLeft,
          boundsHeight + boundsTop);
    }
  }

  @Override
  public void onDraw(Canvas canvas) {
    if (bounds == null) {
      return;
    }

    int width = getWidth();
    int height = getHeight();

    float boundsTop = (float) bounds.getTop();
    float boundsLeft = (float) bounds.getLeft();
    float boundsRight = (float) bounds.getRight();
    float boundsBottom = (float) bounds.getBottom();
    float localStroke = (float) borderWidth;
    float localRadius = (float) cornerRadius;
    if (localRadius > 0) {
      float radius = Math.min(localRadius, Math.max(localStroke - 1, 0));

      path.reset();
      // Make path for rounded rectangle
      path.moveTo(boundsLeft, boundsTop + radius);
      path.quadTo(boundsLeft, boundsTop, boundsLeft + radius, boundsTop); // top left
      path.lineTo(boundsRight - radius, boundsTop);
      path.quadTo(boundsRight, boundsTop, boundsRight, boundsTop + radius); // top right
      path.lineTo(boundsRight, boundsBottom - radius);
      path.quadTo(boundsRight, boundsBottom, boundsRight - radius, boundsBottom); // bottom right
      path.lineTo(boundsLeft + radius, boundsBottom);
      path.quadTo(boundsLeft, boundsBottom, boundsLeft, boundsBottom - radius); // bottom left
      path.lineTo(boundsLeft, boundsTop + radius);
      // Now make the outer part of the mask
      // Rect for the entire view
      path.moveTo(0, 0);
      path.lineTo(width, 0);
      path.lineTo(width, height);
      path.lineTo(0, height);
      path.lineTo(0, 0);
      // Fill (even-odd: only the area outside the frame)
      canvas.drawPath(path, fillPaint);
      // Stroke
      path.reset();
      path.moveTo(boundsLeft, boundsTop + localStroke);
      path.lineTo(boundsLeft, boundsTop + radius);
      path.quadTo(boundsLeft, boundsTop, boundsLeft + radius, boundsTop); // top left
      path.lineTo(boundsLeft + localStroke, boundsTop);
      path.moveTo(boundsRight - localStroke, boundsTop);
      path.lineTo(boundsRight - radius, boundsTop);
      path.quadTo(boundsRight, boundsTop, boundsRight, boundsTop + radius); // top right
      path.lineTo(boundsRight, boundsTop + localStroke);
      path.moveTo(boundsRight, boundsBottom - localStroke);
      path.lineTo(boundsRight, boundsBottom - radius);
      path.quadTo(boundsRight, boundsBottom, boundsRight - radius, boundsBottom); // bottom right
      path.lineTo(boundsRight - localStroke, boundsBottom);
      path.moveTo(boundsLeft + localStroke, boundsBottom);
      path.lineTo(boundsLeft + radius, boundsBottom);
      path.quadTo(boundsLeft, boundsBottom, boundsLeft, boundsBottom - radius); // bottom left
      path.lineTo(boundsLeft, boundsBottom - localStroke);
      canvas.drawPath(path, strokePaint);
    } else {
      path.reset();
      // DRAW A PLAIN RECT RATHER THAN A ROUNDED RECT
      path.moveTo(boundsLeft, boundsTop);
      path.lineTo(boundsRight, boundsTop);
      path.lineTo(boundsRight, boundsBottom);
      path.lineTo(boundsLeft, boundsBottom);
      path.lineTo(boundsLeft, boundsTop);
      // Now make the outer part of the mask
      // Rect for the entire view
      path.moveTo(0, 0);
      path.lineTo(width, 0);
      path.lineTo(width, height);
      path.lineTo(0, height);
      path.lineTo(0, 0);
      // Fill (even-odd: only the area outside the frame)
      canvas.drawPath(path, fillPaint);
      // Stroke
      // stroke square corners rather than rounded ones
      path.reset();
      path.moveTo(boundsLeft, boundsTop + localStroke);
      path.lineTo(boundsLeft, boundsTop);
      path.lineTo(boundsLeft + localStroke, boundsTop);
      path.moveTo(boundsRight - localStroke, boundsTop);
      path.lineTo(boundsRight, boundsTop);
      path.lineTo(boundsRight, boundsTop + localStroke);
      path.moveTo(boundsRight, boundsBottom - localStroke);
      path.lineTo(boundsRight, boundsBottom);
      path.lineTo(boundsRight - localStroke, boundsBottom);
      path.moveTo(boundsLeft + localStroke, boundsBottom);
      path.lineTo(boundsLeft, boundsBottom);
      path.lineTo(boundsLeft, boundsBottom - localStroke);
      canvas.drawPath(path, strokePaint);
    }
  }

  /**
   * Gets bounds.
   *
   * @return the bounds
   */
  public IntRect getBounds() {
    return bounds;
  }


  /**
   * Sets aspect ratio.
   *
   * @param aspectWidth the aspect width
   * @param aspectHeight the aspect height
   */
  public void setAspectRatio(float aspectWidth, float aspectHeight) {
    this.aspectWidth = aspectWidth;
    this.aspectHeight = aspectHeight;
    refreshBounds();
    if (isLaidOut()) {
      invalidate();
    }
  }

  /**
   * Gets aspect width.
   *
   * @return the aspect width
   */
  public float getAspectWidth() {
    return aspectWidth;
  }

  /**
   * Sets aspect width.
   *
   * @param aspectWidth the aspect width
   */
  public void setAspectWidth(float aspectWidth) {
    this.aspectWidth = aspectWidth;
    refreshBounds();
    if (isLaidOut()) {
      invalidate();
    }
  }

  /**
   * Gets aspect height.
   *
   * @return the aspect height
   */
  public float getAspectHeight() {
    return aspectHeight;
  }

  /**
   * Sets aspect height.
   *
   * @param aspectHeight the aspect height
   */
  public void setAspectHeight(float aspectHeight) {
    this.aspectHeight = aspectHeight;
    refreshBounds();
    if (isLaidOut()) {
      invalidate();
    }
  }

  /**
   * Gets fill color.
   *
   * @return the fill color
   */
  public int getFillColor() {
    return fillPaint.getColor();
  }

  /**
   * Sets fill color.
   *
   * @param fillColor the fill color
   */
  public void setFillColor(int fillColor) {
    fillPaint.setColor(fillColor);
    if (isLaidOut()) {
      invalidate();
    }
  }

  /**
   * Gets stroke color.
   *
   * @return the stroke color
   */
  public int getStrokeColor() {
    return strokePaint.getColor();
  }

  /**
   * Sets stroke color.
   *
   * @param strokeColor the stroke color
   */
  public void setStrokeColor(int strokeColor) {
    strokePaint.setColor(strokeColor);
    if (isLaidOut()) {
      invalidate();
    }
  }

  /**
   * Gets stroke width.
   *
   * @return the stroke width
   */
  public int getStrokeWidth() {
    return (int) strokePaint.getStrokeWidth();
  }

  /**
   * Sets stroke width.
   *
   * @param strokeWidth the stroke width
   */
  public void setStrokeWidth(int strokeWidth) {
    strokePaint.setStrokeWidth(strokeWidth);
    if (isLaidOut()) {
      invalidate();
    }
  }


  /**
   * Gets border width.
   *
   * @return the border width
   */
  public int getBorderWidth() {
    return borderWidth;
  }

  /**
   * Sets border width.
   *
   * @param borderWidth the border width
   */
  public void setBorderWidth(int borderWidth) {
    this.borderWidth = borderWidth;
    if (isLaidOut()) {
      invalidate();
    }
  }

  /**
   * Gets corner radius.
   *
   * @return the corner radius
   */
  public int getCornerRadius() {
    return cornerRadius;
  }

  /**
   * Sets corner radius.
   *
   * @param cornerRadius the corner radius
   */
  public void setCornerRadius(int cornerRadius) {
    this.cornerRadius = cornerRadius;
    if (isLaidOut()) {
      invalidate();
    }
  }

  /**
   * Gets size scale.
   *
   * @return the size scale
   */
  public float getSizeScale() {
    return sizeScale;
  }

  /**
   * Sets size scale.
   *
   * @param sizeScale the size scale
   */
  public void setSizeScale(float sizeScale) {
    this.sizeScale = sizeScale;
    refreshBounds();
    if (isLaidOut()) {
      invalidate();
    }
  }

  /**
   * Gets vertical bias.
   *
   * @return the vertical bias
   */
  public float getVerticalBias() {
    return verticalBias;
  }

  /**
   * Sets vertical bias.
   *
   * @param verticalBias the vertical bias
   */
  public void setVerticalBias(float verticalBias) {
    this.verticalBias = verticalBias;
    refreshBounds();
    if (isLaidOut()) {
      invalidate();
    }
  }

  /**
   * Refresh bounds.
   */
  private void refreshBounds() {
    computeBounds(getWidth(), getHeight());
  }
}
