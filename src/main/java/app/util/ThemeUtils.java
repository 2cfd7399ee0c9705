/*
 * Reads a single theme attribute from a context. When the theme does not resolve the attribute,
 * the given default is returned.
 */
package app.util;

import android.content.Context;
import android.content.res.TypedArray;

public class ThemeUtils {

    /**
     * Returns a theme color attribute.
     */

    public static int getThemeColor(int attr, int defaultColor, Context context) {
        TypedArray array = context.obtainStyledAttributes(new int[] {attr});
        // The array holds only attr, so it is read at index 0. recycle runs in finally, so the
        // TypedArray is released even if reading throws.
        try {
            return array.getColor(0, defaultColor);
        } finally {
            array.recycle();
        }
    }

    /**
     * Returns a theme float value.
     */

    public static float getThemeFloat(int attr, float defaultColor, Context context) {
        TypedArray array = context.obtainStyledAttributes(new int[] {attr});
        try {
            return array.getFloat(0, defaultColor);
        } finally {
            array.recycle();
        }
    }
}
