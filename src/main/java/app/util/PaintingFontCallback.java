/*
 * Applies the typeface to the stored paint through the TextAppearance first, then passes it on
 * with the same freshness flag, so the delegate sees an already updated paint. On failure the
 * paint is left alone and only the reason code is forwarded.
 */
package app.util;

import android.graphics.Typeface;
import android.text.TextPaint;

/**
 * Applies a retrieved typeface to a particular TextPaint instance and then forwards the callback.
 */
public class PaintingFontCallback extends TypefaceCallbackBase {

    public final TextAppearance fontRegistry;
    public final TextPaint paint;
    public final TypefaceCallbackBase delegate;

    public PaintingFontCallback(
            TextAppearance fontRegistry,
            TextPaint paint,
            TypefaceCallbackBase delegate
    ) {
        this.fontRegistry = fontRegistry;
        this.paint = paint;
        this.delegate = delegate;
    }

    @Override
    public void onFontRetrieved(Typeface typeface, boolean fontWasRequestedFresh) {
        fontRegistry.applyFont(paint, typeface);
        delegate.onFontRetrieved(typeface, fontWasRequestedFresh);
    }

    @Override
    public void onFontRetrievalFailed(int reason) {
        delegate.onFontRetrievalFailed(reason);
    }
}
