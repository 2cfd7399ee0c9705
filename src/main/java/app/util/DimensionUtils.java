/*
 * Converts density-independent pixels to pixels with the display metrics of the context's
 * resources. At density 2, 8 dp gives 16.0 px.
 */
package app.util;

import android.content.Context;
import android.util.TypedValue;

public final class DimensionUtils {
    private DimensionUtils() {
    }

    public static float dpToPx(Context context, int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
