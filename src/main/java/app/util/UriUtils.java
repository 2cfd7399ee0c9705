package app.util;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.MediaStore;

/** Tells media-store URIs and thumbnail sizes apart. */
public final class UriUtils {
    public static final int MINI_THUMB_WIDTH = 512;
    public static final int MINI_THUMB_HEIGHT = 384;

    private UriUtils() {
    }

    public static boolean isSpecialHost(Uri uri) {
        return uri != null && ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())
                && MediaStore.AUTHORITY.equals(uri.getAuthority());
    }

    /** A media-store URI of an image, not of a video. */
    public static boolean isSpecialHostOnly(Uri uri) {
        String videoSegment = MediaStore.Video.Media.EXTERNAL_CONTENT_URI.getPathSegments().get(1);
        return isSpecialHost(uri) && !uri.getPathSegments().contains(videoSegment);
    }

    /** Whether a size fits a media-store thumbnail. */
    public static boolean isValidSize(int width, int height) {
        return width != Integer.MIN_VALUE && height != Integer.MIN_VALUE
                && width <= MINI_THUMB_WIDTH && height <= MINI_THUMB_HEIGHT;
    }
}
