package app.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import androidx.appcompat.widget.TintTypedArray;
import com.google.android.material.resources.MaterialResources;

/** Colour state lists and dimensions read from styled attributes, following theme references. */
public final class ColorStateLists {
    private ColorStateLists() {
    }

    public static ColorStateList getColorStateList(Context context, TypedArray attributes, int index) {
        return MaterialResources.getColorStateList(context, attributes, index);
    }

    public static ColorStateList readColorStateList(Context context, TintTypedArray attributes, int index) {
        return MaterialResources.getColorStateList(context, attributes, index);
    }

    /** A dimension in pixels, also where the attribute is a theme reference; the default when unset. */
    public static int getColorAttr(Context context, TypedArray attributes, int index, int defaultValue) {
        return MaterialResources.getDimensionPixelSize(context, attributes, index, defaultValue);
    }
}
