package app.util;

import android.graphics.RectF;

/** A corner size that is the same for any bounds. */
public class FixedRectMeasure implements RectMeasure {
    public final float size;

    public FixedRectMeasure(float size) {
        this.size = size;
    }

    @Override
    public float measure(RectF rect) {
        return size;
    }
}
