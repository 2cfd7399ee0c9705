/*
 * Static pass-throughs to MaterialDialogs. One reads a dialog background's insets from a theme
 * attribute and style resource; the other wraps a drawable in an InsetDrawable using those insets.
 * Neither keeps any state.
 */
package app.util;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import com.google.android.material.dialog.MaterialDialogs;

/** Insets of a dialog's background, from its theme. */
public final class InsetUtils {
    private InsetUtils() {
    }

    public static Rect resolveInsets(Context context, int defStyleAttr, int defStyleRes) {
        return MaterialDialogs.getDialogBackgroundInsets(context, defStyleAttr, defStyleRes);
    }

    public static InsetDrawable insetDrawable(Drawable drawable, Rect insets) {
        return MaterialDialogs.insetDrawable(drawable, insets);
    }
}
