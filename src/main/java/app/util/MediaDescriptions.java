/*
 * Reads the media URI from an untyped object by casting it to MediaDescription; any other type
 * fails with ClassCastException.
 */
package app.util;

import android.media.MediaDescription;
import android.net.Uri;

public class MediaDescriptions {

    public static Uri uriOf(final Object description) {
        return ((MediaDescription)description).getMediaUri();
    }

}
