package app.util;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Opens the media store's thumbnail of a content Uri: the querier finds the thumbnail's file path, and the file,
 * when it is there and not empty, is opened through the content resolver. Its orientation comes from the
 * registry's image header parsers.
 */
public class StreamResolver {
    public final List<ImageHeaderParser> parsers;
    public final UriQuerier querier;
    public final ArrayPool arrayPool;
    public final ContentResolver contentResolver;

    public StreamResolver(List<ImageHeaderParser> parsers, UriQuerier querier, ArrayPool arrayPool,
            ContentResolver contentResolver) {
        this.parsers = parsers;
        this.querier = querier;
        this.arrayPool = arrayPool;
        this.contentResolver = contentResolver;
    }

    /** The thumbnail's stream, or null when the media store names no thumbnail file or it is empty. */
    public InputStream openInputStream(Uri uri) throws FileNotFoundException {
        String path = findPath(uri);
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        File file = new File(path);
        if (!file.exists() || file.length() <= 0) {
            return null;
        }
        return contentResolver.openInputStream(Uri.fromFile(file));
    }

    /** The orientation of the image at the Uri, or -1 when it can't be read. */
    public int getLength(Uri uri) {
        InputStream is = null;
        try {
            is = contentResolver.openInputStream(uri);
            return ImageHeaderUtils.getOrientationFromStream(parsers, is, arrayPool);
        } catch (IOException | NullPointerException e) {
            return -1;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    // Ignored.
                }
            }
        }
    }

    private String findPath(Uri uri) {
        Cursor cursor = null;
        try {
            cursor = querier.query(uri);
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        } catch (SecurityException e) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
