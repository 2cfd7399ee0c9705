package app.util;

import android.graphics.Bitmap;

public class NoOpListener4 implements BitmapListener {
    @Override
    public void onLoadCleared() {
    }

    @Override
    public void onResourceReady(BitmapReuseCache bitmapReuseCache, Bitmap bitmap) {
    }
}
