/*
 * Chooses one of two shared rectangle-scaling strategies. Strategy 1 forces the fit strategy and 2
 * forces crop. Strategy 0 decides by comparing the aspect ratios of the source and destination.
 * Any other value throws IllegalArgumentException.
 */
package app.util;

import android.graphics.RectF;

public class ScaleStrategy {

    public static final RectShapeBuilder FIT_STRATEGY = new BoundsStrategy();

    public static final RectShapeBuilder CROP_STRATEGY = new ScaleCalculator();

    public static RectShapeBuilder select(int strategy, boolean fill, RectF src, RectF dst) {
        switch (strategy) {
            case 1:
                return FIT_STRATEGY;

            case 2:
                return CROP_STRATEGY;

            case 0:
                return fitsAspect(fill, src, dst) ? FIT_STRATEGY : CROP_STRATEGY;

            default:
                throw new IllegalArgumentException(StringDecoderB.decode("", (short) (RandomBits.getSeed() ^ 0x3085)) + strategy);
        }
    }

    /**
     * For a 100x50 source and a 200x200 destination, fill=false gives 200*50/100=100, which is
     * below 200, so crop is chosen. fill=true gives 200*100/200=100, which is at least 50, so fit
     * is chosen. A zero-width rectangle yields an infinite or NaN ratio instead of an exception.
     */
    public static boolean fitsAspect(boolean fill, RectF src, RectF dst) {
        float sx = src.width();
        float sy = src.height();
        float dx = dst.width();
        float dy = dst.height();
        return fill ? dy * sx / dx >= sy : dx * sy / sx >= dy;
    }
}
