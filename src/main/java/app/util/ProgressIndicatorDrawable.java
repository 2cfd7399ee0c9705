/*
 * Draws a horizontal progress bar: a faint bar across the full width plus two moving segments.
 * Each segment's offset and width scale come from a MutablePoint that one of the two animators
 * changes. The canvas is scaled so that a fixed logical space centred on zero fills the bounds,
 * and the base class's enabled flag picks the thick or thin layout. running controls whether the
 * faint bar is drawn, and the drawable is redrawn only when that value actually changes.
 */
package app.util;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class ProgressIndicatorDrawable extends BaseDrawable implements Marker6, BooleanFlag {
  public static final int SMALL_SIZE_DP = 4;

  public static final int LARGE_SIZE_DP = 16;

  /**
   * The logical space is 360 units wide and centred on 0. The thick layout is 8 units high and the
   * thin layout 2.
   */
  public static final RectF THIN_RECT = new RectF(-180.0f, -1.0f, 180.0f, 1.0f);

  public static final RectF THICK_RECT = new RectF(-180.0f, -4.0f, 180.0f, 4.0f);

  /**
   * The segment rectangle is 288 units wide before each track's scale is applied.
   */
  public static final RectF INNER_RECT = new RectF(-144.0f, -1.0f, 144.0f, 1.0f);

  /**
   * pointX is used as the horizontal offset and pointY as the horizontal scale factor. Each
   * drawable builds its own points from these specs for its animators to change.
   */
  public static final MutablePoint LARGE_TRACK_SPEC = new MutablePoint(-522.6f, 0.1f);

  public static final MutablePoint SMALL_TRACK_SPEC = new MutablePoint(-197.6f, 0.1f);

  public boolean running = true;

  public final MutablePoint largeTrack;

  public final MutablePoint smallTrack;

  public final int minHeight;

  public final int maxHeight;

  public float disabledAlpha;

  public ProgressIndicatorDrawable(Context context) {
    super(context);

    largeTrack = new MutablePoint(LARGE_TRACK_SPEC);
    smallTrack = new MutablePoint(SMALL_TRACK_SPEC);

    float deviceDensity = context.getResources().getDisplayMetrics().density;
    // Converts dp to pixels using the screen density: at density 2.0, 4 dp becomes 8 px and 16 dp
    // becomes 32 px.
    minHeight = Math.round(SMALL_SIZE_DP * deviceDensity);
    maxHeight = Math.round(deviceDensity * LARGE_SIZE_DP);
    // This factor dims the faint bar relative to the segments.
    disabledAlpha = ThemeUtils.getThemeFloat(android.R.attr.disabledAlpha, 0.0f, context);

    animators =
        new Animator[] {
          TrackAnimations.primaryAnimator(largeTrack),
          TrackAnimations.secondaryAnimator(smallTrack)
        };
  }

  @Override
  public boolean getFlag() {
    return running;
  }

  @Override
  public void setFlag2(boolean running) {
    if (this.running != running) {
      this.running = running;
      invalidateSelf();
    }
  }

  @Override
  public int getIntrinsicHeight() {
    // The enabled flag also selects the thick layout in drawContent, so the height and the layout
    // stay consistent.
    return enabled ? maxHeight : minHeight;
  }

  @Override
  public void configurePaint(Paint paint) {
    paint.setStyle(Paint.Style.FILL);
  }

  @Override
  public void drawContent(
      Canvas canvas, int canvasWidth, int canvasHeight, Paint paint) {
    if (enabled) {
      RectF fullRect = THICK_RECT;

      // For a 720 by 16 pixel area with the thick rectangle, the scale is 2 on both axes. The
      // translation by 180 and 4 then moves the logical origin to the centre, where the rectangles
      // are centred.
      canvas.scale(canvasWidth / fullRect.width(), canvasHeight / fullRect.height());
      canvas.translate(fullRect.width() / 2.0f, fullRect.height() / 2.0f);

    } else {
      RectF fullRect = THIN_RECT;

      canvas.scale(canvasWidth / fullRect.width(), canvasHeight / fullRect.height());
      canvas.translate(fullRect.width() / 2.0f, fullRect.height() / 2.0f);
    }

    if (running) {
      // At a baseAlpha of 255 and a factor of 0.38, the bar is drawn at round(96.9) = 97. The
      // alpha is then restored so the segments draw at full base alpha.
      paint.setAlpha(Math.round(baseAlpha * disabledAlpha));
      drawThinBar(canvas, paint);
      paint.setAlpha(baseAlpha);
    }

    // The small segment is drawn first, so the large one paints over it where they overlap.
    drawTrack(canvas, smallTrack, paint);
    drawTrack(canvas, largeTrack, paint);
  }

  /**
   * Always uses the thin rectangle, so in the thick layout it covers only 2 of the 8 logical units
   * of height.
   */
  public static void drawThinBar(Canvas canvas, Paint paint) {
    canvas.drawRect(THIN_RECT, paint);
  }

  public static void drawTrack(Canvas canvas, MutablePoint track, Paint paint) {
    // Saving and restoring the canvas keeps one track's offset and scale from carrying over to the
    // next track.
    int count = canvas.save();
    canvas.translate(track.pointX, 0.0f);
    canvas.scale(track.pointY, 1.0f);
    canvas.drawRect(INNER_RECT, paint);

    canvas.restoreToCount(count);
  }
}
