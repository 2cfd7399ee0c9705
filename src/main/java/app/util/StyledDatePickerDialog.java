/*
 * Date picker dialog that replaces its window background with a themed shape drawable inset by the
 * date picker style's padding, and gives that padding to a touch listener on the decor view.
 */
package app.util;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;

public class StyledDatePickerDialog extends DatePickerDialog {
    public final Drawable backgroundDrawable;
    public final Rect windowPadding;

    public StyledDatePickerDialog(Context context) {
        this(context, 0);
    }

    public StyledDatePickerDialog(Context context, int themeResId) {
        // Theme-only construction passes a null listener and -1 for year, month and day.
        this(context, themeResId, null, -1, -1, -1);
    }

    public StyledDatePickerDialog(Context context, OnDateSetListener listener, int year,
                                  int monthOfYear, int dayOfMonth) {
        this(context, 0, listener, year, monthOfYear, dayOfMonth);
    }

    public StyledDatePickerDialog(Context context, int themeResId,
                                  OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth) {
        super(context, themeResId, listener, year, monthOfYear, dayOfMonth);
        Context c = getContext();

        // The colour comes from the theme attribute ResourceIds25.backgroundColorAttr, looked up
        // together with the runtime class's canonical name.
        int dialogBackgroundColor = ThemeAttributes.getAttrData(getContext(), ResourceIds25.backgroundColorAttr, getClass().getCanonicalName());

        ShapeDrawableDelegate datePickerBackgroundDrawable = new ShapeDrawableDelegate(c, null, datePickerStyleAttr, defaultStyleRes);

        if (Build.VERSION.SDK_INT >= 21) {
            datePickerBackgroundDrawable.setFillColor(ColorStateList.valueOf(dialogBackgroundColor));
        } else {
            // Below API 21 the fill is colour int 0, which is fully transparent, so the theme
            // colour is not used.
            datePickerBackgroundDrawable.setFillColor(ColorStateList.valueOf(0));
        }

        windowPadding = DialogDecor.paddingOf(c, datePickerStyleAttr, defaultStyleRes);
        // Padding is computed first because the background drawable is built from it, and onCreate
        // later reuses the same Rect.
        backgroundDrawable = DialogDecor.backgroundOf(datePickerBackgroundDrawable, windowPadding);
    }

    public static final int datePickerStyleAttr = android.R.attr.datePickerStyle;

    public static final int defaultStyleRes = Resources2.defaultDatePickerStyle;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both window calls depend on fields the constructor has already set.
        getWindow().setBackgroundDrawable(backgroundDrawable);
        getWindow().getDecorView().setOnTouchListener(new PaddingTouchListener(this, windowPadding));
    }
}
