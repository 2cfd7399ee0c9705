/*
 * Animation evaluator that interpolates floats linearly and snaps any result below 0.1 to zero.
 */
package app.util;

import android.animation.FloatEvaluator;
import android.animation.TypeEvaluator;

public class ClampedFloatEvaluator implements TypeEvaluator<Float> {
    public final AnimatedView owner;
    public FloatEvaluator floatEvaluator = new FloatEvaluator();

    public ClampedFloatEvaluator(AnimatedView owner) {
        this.owner = owner;
    }

    @Override
    public Float evaluate(float fraction, Float startValue, Float endValue) {
        float a = this.floatEvaluator.evaluate(fraction, startValue, endValue);
        // Negative values from overshooting fractions also become 0; e.g. 0.05 gives 0, while 0.1
        // stays 0.1.
        return !(a < 0.1f) ? a : Float.valueOf(0);
    }
}
