package app.util;

import android.graphics.Bitmap;

/** A source that already holds its bitmap. */
public interface ImageSource {
    Bitmap getBitmapSource();
}
