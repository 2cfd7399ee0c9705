/*
 * Draws an animated circular progress arc. The enabled flag from BaseDrawable picks one of two
 * sizes, 48 dp or 42 dp, for both intrinsic dimensions and the drawing viewport. The constructor
 * builds two animators that update sweepState and rotationState, and drawArc reads both on each
 * draw to position and size the arc.
 */
package app.util;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class ProgressSpinnerDrawable extends BaseDrawable implements Marker6 {
    public static final int SMALL_SIZE = 42;
    public static final int LARGE_SIZE = 48;
    public static final RectF SMALL_BOUNDS = new RectF(-21.0f, -21.0f, 21.0f, 21.0f);
    public static final RectF LARGE_BOUNDS = new RectF(-24.0f, -24.0f, 24.0f, 24.0f);
    /**
     * Radius 19 plus half the 4-unit stroke reaches 21, exactly the small bounds, so the stroke is
     * not clipped at either size.
     */
    public static final RectF ARC_BOUNDS = new RectF(-19.0f, -19.0f, 19.0f, 19.0f);
    public final SweepState sweepState = new SweepState(null);
    public final FloatBox rotationState = new FloatBox(null);
    public final int smallSizePx;
    public final int largeSizePx;

    /**
     * Returns the size in pixels, so the drawable stays square in both modes.
     */
    private int originalWidth() {
        return this.enabled ? this.largeSizePx : this.smallSizePx;
    }

    @Override
    public int getIntrinsicWidth() {
        return this.originalWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return this.originalWidth();
    }

    @Override
    public void configurePaint(Paint paint) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4.0f);
        paint.setStrokeCap(Paint.Cap.SQUARE);
        paint.setStrokeJoin(Paint.Join.MITER);
    }

    @Override
    public void drawShape(Canvas canvas, int n, int n2, Paint paint) {
        if (this.enabled) {
            // Maps the 48-unit viewport onto the n by n2 pixel area; with n = 96 the scale is 2.
            // The translate by 24 units then moves the origin to the centre, matching the centred
            // bounds.
            canvas.scale((float) n / LARGE_BOUNDS.width(), (float) n2 / LARGE_BOUNDS.height());
            canvas.translate(ProgressSpinnerDrawable.LARGE_BOUNDS.width() / 2.0f,
                    ProgressSpinnerDrawable.LARGE_BOUNDS.height() / 2.0f);

            this.drawArc(canvas, paint);
            return;
        }

        canvas.scale((float) n / SMALL_BOUNDS.width(), (float) n2 / SMALL_BOUNDS.height());
        canvas.translate(ProgressSpinnerDrawable.SMALL_BOUNDS.width() / 2.0f,
                ProgressSpinnerDrawable.SMALL_BOUNDS.height() / 2.0f);

        this.drawArc(canvas, paint);
    }

    private void drawArc(Canvas canvas, Paint paint) {
        // The save and restore keep the rotation from leaking into drawing after this call.
        int n = canvas.save();
        canvas.rotate(FloatBox.getValue(this.rotationState));
        // angles are stored as fractions of a full turn, starting at 12 o'clock
        float ft4 = -90.0f + (this.sweepState.startAngle + this.sweepState.offset) * 360.0f;
        // For example, with startAngle 0, endAngle 0.25 and offset 0, the arc starts at -90
        // degrees and sweeps 90 degrees clockwise.
        float ft3 = (this.sweepState.endAngle - this.sweepState.offset) * 360.0f;
        canvas.drawArc(ARC_BOUNDS, ft4, ft3, false, paint);
        canvas.restoreToCount(n);
    }

    public ProgressSpinnerDrawable(Context context) {
        super(context);
        // Converts dp to pixels; at a density of 2 the sizes become 96 and 84 pixels.
        float f = context.getResources().getDisplayMetrics().density;
        this.largeSizePx = Math.round(f * 48.0f);
        this.smallSizePx = Math.round(f * 42.0f);
        this.animators = new Animator[]{SpinnerAnimators.createSweepAnimator(this.sweepState), SpinnerAnimators.createRotationAnimator(this.rotationState)};
    }
}
