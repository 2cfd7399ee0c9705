/*
 * Contract for QuadShape work: filling a rectangle path, creating a quad from seven floats, and
 * testing containment.
 */
package app.util;

import android.graphics.RectF;

public interface RectShapeBuilder {
    void fillRectPath(RectF rect, float value, QuadShape shape);

    QuadShape createQuad(float value0, float value1, float value2, float value3, float value4, float value5, float value6);

    boolean containsShape(QuadShape shape);
}
