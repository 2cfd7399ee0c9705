/*
 * Animates a view's layout-params height: get widens it to a float, and set truncates the float
 * back with intValue.
 */
package app.util;

import android.util.Property;
import android.view.View;

/** A view's layout height as an animatable property. */
public class HeightProperty extends Property<View, Float> {
    public HeightProperty(Class<Float> type, String name) {
        super(type, name);
    }

    @Override
    public Float get(View view) {
        return (float) view.getLayoutParams().height;
    }

    @Override
    public void set(View view, Float value) {
        view.getLayoutParams().height = value.intValue();
        // requestLayout is what makes the changed height take effect.
        view.requestLayout();
    }
}
