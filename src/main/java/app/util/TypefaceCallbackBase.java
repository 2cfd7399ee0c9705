package app.util;

import android.graphics.Typeface;
import com.google.android.material.resources.TextAppearanceFontCallback;

/** Told when a text appearance's font is ready or could not be had; subclasses pick the hooks they need. */
public abstract class TypefaceCallbackBase extends TextAppearanceFontCallback {
    @Override
    public void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
        onFontLoaded(typeface, fontResolvedSynchronously);
        onFontApplied(typeface, fontResolvedSynchronously);
    }

    @Override
    public void onFontRetrievalFailed(int reason) {
        onFontLoadFailed(reason);
        onFontFailed(reason);
    }

    public void onFontLoaded(Typeface typeface, boolean fontResolvedSynchronously) {
    }

    public void onFontApplied(Typeface typeface, boolean fontResolvedSynchronously) {
    }

    public void onFontLoadFailed(int reason) {
    }

    public void onFontFailed(int reason) {
    }
}
