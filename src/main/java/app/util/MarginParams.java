/*
 * Margin layout params that can be built from XML attributes, from existing params, from a width
 * and height, or by copying another margin params object with its margins.
 */
package app.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class MarginParams extends ViewGroup.MarginLayoutParams {
    public MarginParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public MarginParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }

    public MarginParams(int width, int height) {
        super(width, height);
    }

    public MarginParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
    }
}
