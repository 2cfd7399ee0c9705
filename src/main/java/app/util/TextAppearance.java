/*
 * Loads a text appearance style by resource id through Material's TextAppearance and exposes three
 * public methods that each forward to a paint-update method of the base class with the same
 * arguments.
 */
package app.util;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

/** A text appearance style read into its values (Material's), applied to a paint. */
public class TextAppearance extends com.google.android.material.resources.TextAppearance {
    public TextAppearance(Context context, int id) {
        super(context, id);
    }

    /**
     * Sets the typeface-dependent measuring values of the paint from the given typeface.
     */
    public void applyFont(TextPaint paint, Typeface typeface) {
        updateTextPaintMeasureState(paint, typeface);
    }

    public void applyMeasureState(Context context, TextPaint paint, TypefaceCallbackBase callback) {
        updateMeasureState(context, paint, callback);
    }

    public void applyDrawState(Context context, TextPaint paint, TypefaceCallbackBase callback) {
        updateDrawState(context, paint, callback);
    }
}
