/*
 * Merger that measures each RectMeasurer against its own stored rectangle: the start measurer
 * against startRect and the end measurer against endRect. It then interpolates between the two
 * measurements using the stored start value, end value and fraction, and wraps the result in a
 * FloatMeasurer.
 */
package app.util;

import android.graphics.RectF;

public final class RectFEvaluator implements Merger {
    public final RectF startRect;
    public final RectF endRect;
    public final float startValue;
    public final float endValue;
    public final float fraction;

    public RectFEvaluator(RectF startRect, RectF endRect,
                          float startValue, float endValue,
                          float fraction) {
        this.startRect = startRect;
        this.endRect = endRect;
        this.startValue = startValue;
        this.endValue = endValue;
        this.fraction = fraction;
    }

    @Override
    public RectMeasurer combine(RectMeasurer startValue, RectMeasurer endValue) {
        // The stored floats sit behind this. because the parameters shadow them with the same
        // names.
        float measurement = RectMeasurerUtils.interpolate(
                startValue.measure(startRect), endValue.measure(endRect),
                this.startValue, this.endValue,
                fraction
        );
        return new FloatMeasurer(measurement);
    }
}
