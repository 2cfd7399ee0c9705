/*
 * Passes each loaded typeface straight to the callback's applyTypeface.
 */
package app.util;

import android.graphics.Typeface;

public class TypefaceCallbackAdapter implements TypefaceListener {
    public final selectedTileHeader callback;

    public TypefaceCallbackAdapter(selectedTileHeader callback) {
        this.callback = callback;
    }

    @Override
    public void onTypefaceLoaded(Typeface customFont) {
        callback.applyTypeface(customFont);
    }
}
