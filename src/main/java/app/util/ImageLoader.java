/*
 * Declares one load overload per image source type, namely URL, Bitmap, Drawable, File, Integer,
 * Object, String, Uri and byte array, each returning T.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.File;
import java.net.URL;

public interface ImageLoader<T> {
    @Deprecated
    T load(URL url);

    T load(Bitmap bitmap);

    T load(Drawable drawable);

    T load(File file);

    T load(Integer num);

    T load(Object obj);

    T load(String str);

    T load(Uri uri);

    T load(byte[] bytes);
}
