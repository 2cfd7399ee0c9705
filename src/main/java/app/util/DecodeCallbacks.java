package app.util;

import android.graphics.Bitmap;
import java.io.IOException;

/** Told when a bitmap decode starts and when its bitmap is ready. */
public interface DecodeCallbacks {
    void onLoadStarted();

    void onBitmapLoaded(BitmapReuseCache bitmapPool, Bitmap bitmap) throws IOException;
}
