package app.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import androidx.appcompat.widget.TintTypedArray;
import com.google.android.material.internal.ThemeEnforcement;

/** Reads a widget's styled attributes after checking that its theme is a Material one. */
public final class AttributeReader {
    private AttributeReader() {
    }

    public static TypedArray obtainStyledAttributes(Context context, AttributeSet attrs, int[] styleable,
            int defStyleAttr, int defStyleRes) {
        return ThemeEnforcement.obtainStyledAttributes(context, attrs, styleable, defStyleAttr, defStyleRes);
    }

    /** Also checks that the text appearances at the given indices are set; returns a tint-aware array. */
    public static TintTypedArray obtainStyledAttributes(Context context, AttributeSet attrs, int[] styleable,
            int defStyleAttr, int defStyleRes, int... textAppearanceIndices) {
        return ThemeEnforcement.obtainTintedStyledAttributes(context, attrs, styleable, defStyleAttr, defStyleRes,
                textAppearanceIndices);
    }

    public static TypedArray obtainAttributes(Context context, AttributeSet attrs, int[] styleable,
            int defStyleAttr, int defStyleRes) {
        return obtainStyledAttributes(context, attrs, styleable, defStyleAttr, defStyleRes);
    }

    public static void checkTheme(Context context) {
        ThemeEnforcement.checkMaterialTheme(context);
    }
}
