package app.util;

import android.graphics.RectF;

public final class ScrimBehaviorSelector {
    private ScrimBehaviorSelector() {
    }

    /** How the start and end views are fitted into the container: by width, by height, or by aspect. */
    public static RectShapeBuilder select(int fitMode, boolean entering, RectF startBounds, RectF endBounds) {
        return ScaleStrategy.select(fitMode, entering, startBounds, endBounds);
    }
}
