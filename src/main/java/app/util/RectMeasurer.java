/*
 * Interface that computes a single float measurement from a RectF.
 */
package app.util;

import android.graphics.RectF;

public interface RectMeasurer {
    float measure(RectF rect);
}
