/*
 * Computes two interpolated values for a fraction, then packs them with IdFlagPair.major. The
 * first runs from value to a split point and the second from that split point to endValue.
 */
package app.util;

public final class GradientFactory implements InterpolatorFactory {

    @Override
    public IdFlagPair evaluate(float fraction, float value,
                                   float endValue) {
        // The split sits 35% of the way from value to endValue, so value 0 and endValue 100 give
        // 35.
        float halfValue = value + (endValue - value) * 0.35f;
        int start = Interpolator2.interpolate(255, 0, value, halfValue, fraction);
        int end = Interpolator2.interpolate(0, 255, halfValue, endValue, fraction);
        return IdFlagPair.major(start, end);
    }
}
