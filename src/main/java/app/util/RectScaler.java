/*
 * Wraps a measurer as a RatioHeight relative to a fixed rectangle's height.
 */
package app.util;

import android.graphics.RectF;

public final class RectScaler implements ElementConverter {
    public final RectF rect;

    public RectScaler(RectF rect) {
        this.rect = rect;
    }

    @Override
    public RectMeasurer convert(RectMeasurer measurer) {
        // A RatioHeight passes through unchanged. Any other measurer becomes its measure divided
        // by the rect's height; for example, 50 over a height of 200 gives 0.25.
        return measurer instanceof RatioHeight ? measurer : new RatioHeight(measurer.measure(this.rect) / this.rect.height());
    }
}
