/*
 * Exposes a view's layout-params width as a float Property, so an animator can drive it.
 */
package app.util;

import android.util.Property;
import android.view.View;

/** A view's layout width as an animatable property. */
public class WidthProperty extends Property<View, Float> {
    public WidthProperty(Class<Float> type, String name) {
        super(type, name);
    }

    @Override
    public Float get(View view) {
        return (float) view.getLayoutParams().width;
    }

    @Override
    public void set(View view, Float value) {
        // The float is truncated toward zero (120.7 becomes 120), and requestLayout makes the new
        // width take effect.
        view.getLayoutParams().width = value.intValue();
        view.requestLayout();
    }
}
