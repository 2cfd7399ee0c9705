package app.util;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

/**
 * Handles callbacks from the async font loader: stores the retrieved font on the holder and
 * forwards the result to the callback.
 */
public class FontRequestCallback extends ResourcesCompat.FontCallback {
    public final FontStyleHolder holder;
    public final TypefaceCallbackBase callback;

    public FontRequestCallback(FontStyleHolder holder, TypefaceCallbackBase callback) {
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public void onFontRetrieved(Typeface typeface) {
        FontStyleHolder.setFont(holder, Typeface.create(typeface, holder.textStyle));
        FontStyleHolder.setFontResolved(holder, true);
        callback.onFontRetrieved(FontStyleHolder.getFont(holder), /* fontResolvedSynchronously= */ false);
    }

    @Override
    public void onFontRetrievalFailed(int reason) {
        FontStyleHolder.setFontResolved(holder, true);
        callback.onFontRetrievalFailed(reason);
    }
}
