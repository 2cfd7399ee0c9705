/*
 * Static helpers that keep a MediaMetadata.Builder behind an Object reference: create it with
 * newBuilder, fill it with the put methods, then call build4. Every helper casts its argument to
 * MediaMetadata.Builder, so passing any other object throws ClassCastException.
 */
package app.util;

import android.graphics.Bitmap;
import android.media.MediaMetadata;
import android.media.Rating;

public class MediaMetadataBuilderCompat {
    public static Object newBuilder() {
        return new MediaMetadata.Builder();
    }

    public static void putBitmap2(Object builderObj, String key, Bitmap value) {
        ((MediaMetadata.Builder) builderObj).putBitmap(key, value);
    }

    public static void putLong2(Object builderObj, String key, long value) {
        ((MediaMetadata.Builder) builderObj).putLong(key, value);
    }

    /**
     * The value must be an android.media.Rating, or the cast fails.
     */
    public static void putRating2(Object builderObj, String key, Object value) {
        ((MediaMetadata.Builder) builderObj).putRating(key, (Rating) value);
    }

    public static void putText2(Object builderObj, String key, CharSequence value) {
        ((MediaMetadata.Builder) builderObj).putText(key, value);
    }

    public static void putString2(Object builderObj, String key, String value) {
        ((MediaMetadata.Builder) builderObj).putString(key, value);
    }

    public static Object build4(Object builderObj) {
        return ((MediaMetadata.Builder) builderObj).build();
    }
}
