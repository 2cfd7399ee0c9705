package app.util;

import android.media.MediaDescription;
import android.net.Uri;

/** Sets the media URI on a framework {@link MediaDescription.Builder} passed as an Object (API 23). */
public final class MediaUriSetter {
    private MediaUriSetter() {
    }

    public static void setMediaUri2(Object builder, Uri mediaUri) {
        ((MediaDescription.Builder) builder).setMediaUri(mediaUri);
    }
}
