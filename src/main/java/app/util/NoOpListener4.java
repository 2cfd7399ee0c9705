/*
 * Ignores both load-start and bitmap-loaded events, for callers that require a listener but need
 * no reaction.
 */
package app.util;

import android.graphics.Bitmap;

public class NoOpListener4 implements DecodeCallbacks {
    @Override
    public void onLoadStarted() {
    }

    @Override
    public void onBitmapLoaded(BitmapReuseCache bitmapReuseCache, Bitmap bitmap) {
    }
}
