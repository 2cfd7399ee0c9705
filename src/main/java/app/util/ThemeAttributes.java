/*
 * Static helpers that resolve theme attributes from a Context's theme into TypedValues; the true
 * argument makes resolveAttribute follow references. Callers choose between failing with an
 * IllegalArgumentException when an attribute is missing (getAttrData and the methods built on it)
 * and falling back to a default (getBooleanAttr, getDimensionOrDefault). resolve returns null
 * rather than throwing when the attribute is absent.
 */
package app.util;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

public class ThemeAttributes {

    public static TypedValue resolve(Context context, int themeAttributeId) {
        TypedValue tv = new TypedValue();
        if (context.getTheme().resolveAttribute(themeAttributeId, tv, true)) {
            return tv;
        }
        return null;
    }

    public static int getAttrData(Context context, int i, String str) {
        TypedValue value = resolve(context, i);
        // A missing attribute throws, with a message formatted from the caller-supplied name and
        // the attribute's resource name.
        if (value == null) {
            String encoded = "";
            short h = (short) (KeyProviderE.getSeed() ^ 12179);
            throw new IllegalArgumentException(String.format(StringDecoderC.decodeWithKey(encoded, h, (short) (KeyProviderE.getSeed() ^ 0x2360)), new Object[]{str, context.getResources().getResourceName(i)}));
        }
        return value.data;
    }

    public static int getViewAttrData(View view, int i) {
        // Uses the view's canonical class name as the requester in any error message.
        return getAttrData(view.getContext(), i, view.getClass().getCanonicalName());
    }

    public static boolean hasAttrData(Context context, int i, String str) {
        // True when the attribute resolves to nonzero raw data; a missing attribute throws instead
        // of returning false.
        return getAttrData(context, i, str) != 0;
    }

    public static boolean getBooleanAttr(Context context, int i, boolean z) {
        TypedValue value = resolve(context, i);
        // Type 18 is TypedValue.TYPE_INT_BOOLEAN; any other type, or a missing attribute, yields
        // the default z.
        return (value == null || value.type != 18) ? z : value.data != 0;
    }

    public static int getDefaultAttrDimension(Context context) {
        return getDimensionOrDefault(context, StyleAttrs.DEFAULT_DIMENSION, Dimens.DEFAULT_DIMENSION);
    }

    public static int getDimensionOrDefault(Context context, int i, int i2) {
        TypedValue typedValue = resolve(context, i);
        // Type 5 is TypedValue.TYPE_DIMENSION; otherwise the dimension resource i2 is read
        // instead. Either result is truncated to int, so 12.7 becomes 12.
        return (int) ((typedValue == null || typedValue.type != 5) ? context.getResources().getDimension(i2) : typedValue.getDimension(context.getResources().getDisplayMetrics()));
    }

    public static TypedValue resolveTypedValue(Context context, int themeAttributeId) {
        return resolve(context, themeAttributeId);
    }
}
