/*
 * Interpolates a measurement between two rectangles. evaluate applies the first measurer to the
 * start rect and the second measurer to the end rect. It blends the two numbers with
 * ViewUtil.lerpClamped using the stored min, max and value, and wraps the result in a
 * ConstantMeasurer.
 */
package app.util;

import android.graphics.RectF;

public final class RectFEvaluator2 implements Interpolator2 {
    public final RectF startValue;
    public final RectF endValue;
    public final float minParam;
    public final float maxParam;
    public final float value;

    public RectFEvaluator2(RectF rectF, RectF rectF2, float p3, float p4, float p5) {
        super();

        this.startValue = rectF;
        this.endValue = rectF2;
        this.minParam = p3;
        this.maxParam = p4;
        this.value = p5;

        return;
    }

    @Override
    public RectMeasurer evaluate(RectMeasurer measurer, RectMeasurer measurer2) {
        float v = ViewUtil.lerpClamped(measurer.measure(this.startValue), measurer2.measure(this.endValue), this.minParam, this.maxParam, this.value);

        return new ConstantMeasurer(v);
    }
}
