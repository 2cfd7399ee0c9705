/*
 * Declares conversions between normalized RectF areas and FloatBox2 focus areas. It can build an
 * area around a center from sizes and a tolerance, and check whether an area is in bounds.
 */
package app.util;

import android.graphics.RectF;

public interface FocusAreaCalculator {
    void mapToArea(RectF normalizedArea, float coordinateScale, FloatBox2 outputArea);
    FloatBox2 createFocusArea(float centerX, float centerY, float areaWidth, float areaHeight, float sensorWidth, float sensorHeight, float tolerance);
    boolean isWithinBounds(FloatBox2 normalizedArea);
}
