/*
 * Hands on to InsetUtils. paddingOf resolves a styled dialog's insets from a theme attribute and
 * style resource. backgroundOf wraps a background drawable with such insets.
 */
package app.util;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** The inset background of a styled dialog window. */
public final class DialogDecor {
    private DialogDecor() {
    }

    public static Rect paddingOf(Context context, int defStyleAttr, int defStyleRes) {
        return InsetUtils.resolveInsets(context, defStyleAttr, defStyleRes);
    }

    public static Drawable backgroundOf(Drawable background, Rect insets) {
        return InsetUtils.insetDrawable(background, insets);
    }
}
