/*
 * Holds one RectMeasure per corner and derives sets that keep only one side, putting the shared
 * ZERO_SIZE in the dropped corners. Start and end are mapped to left or right by the view's layout
 * direction.
 */
package app.util;

import android.view.View;

public class CornerSet {
    public static final RectMeasure ZERO_SIZE = new FixedRectMeasure(0.0f);
    public RectMeasure topLeft;
    public RectMeasure topRight;
    public RectMeasure bottomRight;
    public RectMeasure bottomLeft;

    /**
     * Parameter order is topLeft, bottomLeft, topRight, bottomRight, not clockwise, and the keep
     * methods below pass their arguments in that order.
     */
    public CornerSet(RectMeasure rectMeasure, RectMeasure rectMeasure2, RectMeasure rectMeasure3, RectMeasure rectMeasure4) {
        this.topLeft = rectMeasure;
        this.topRight = rectMeasure3;
        this.bottomRight = rectMeasure4;
        this.bottomLeft = rectMeasure2;
    }

    /**
     * When isRtl reports right-to-left, start means the right side, so the right corners are kept.
     */
    public static CornerSet resolveStart(CornerSet cornerSet, View view) {
        return AccessibilityHelper.isRtl(view) ? keepRightCorners(cornerSet) : keepLeftCorners(cornerSet);
    }

    public static CornerSet resolveEnd(CornerSet cornerSet, View view) {
        return AccessibilityHelper.isRtl(view) ? keepLeftCorners(cornerSet) : keepRightCorners(cornerSet);
    }

    public static CornerSet keepLeftCorners(CornerSet cornerSet) {
        return new CornerSet(cornerSet.topLeft, cornerSet.bottomLeft, ZERO_SIZE, ZERO_SIZE);
    }

    public static CornerSet keepRightCorners(CornerSet cornerSet) {
        return new CornerSet(ZERO_SIZE, ZERO_SIZE, cornerSet.topRight, cornerSet.bottomRight);
    }

    public static CornerSet keepTopCorners(CornerSet cornerSet) {
        return new CornerSet(cornerSet.topLeft, ZERO_SIZE, cornerSet.topRight, ZERO_SIZE);
    }

    public static CornerSet keepBottomCorners(CornerSet cornerSet) {
        return new CornerSet(ZERO_SIZE, cornerSet.bottomLeft, ZERO_SIZE, cornerSet.bottomRight);
    }
}
