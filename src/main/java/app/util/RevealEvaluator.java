/*
 * Interpolates each of centre x, centre y and radius with the same fraction, building a new
 * RevealInfo for every frame and leaving start and end untouched.
 */
package app.util;

import android.animation.TypeEvaluator;

/** Interpolates centre and radius of a circular reveal. */
public class RevealEvaluator implements TypeEvaluator<RevealInfo> {
    public static final RevealEvaluator INSTANCE = new RevealEvaluator();

    @Override
    public RevealInfo evaluate(float fraction, RevealInfo start, RevealInfo end) {
        return new RevealInfo(Interpolator2.lerp(start.centerX, end.centerX, fraction),
                Interpolator2.lerp(start.centerY, end.centerY, fraction),
                Interpolator2.lerp(start.radius, end.radius, fraction));
    }
}
