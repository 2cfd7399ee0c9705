/*
 * Loads a media-store item by handing it to one of two model loaders and then forwarding calls to
 * the request that loader builds. subscribe builds that inner request, stores it in delegate and
 * subscribes it; execute and cancel later act on whatever delegate holds. On legacy external
 * storage the URI is first resolved to a file path through the content resolver and the file
 * loader is used; otherwise the URI loader gets the URI. A missing row or empty path reaches the
 * callback as an error instead of being thrown.
 */
package app.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import java.io.File;
import java.io.FileNotFoundException;

/**
 * Fetches a media-store item: by its file path while storage is legacy, else by its URI, asking for
 * the original (with location data) when the app may read it.
 */
public final class MediaFetcher<DataT> implements CancellableRequest<DataT> {
    public static final String[] PROJECTION = new String[] {MediaStore.MediaColumns.DATA};
    public final Context context;
    public final ModelLoader<File, DataT> fileDelegate;
    public final ModelLoader<Uri, DataT> uriDelegate;
    public final Uri uri;
    public final int width;
    public final int height;
    public final Options options;
    public final Class<DataT> dataClass;
    /**
     * Volatile so a write from one thread, such as cancel, is seen by subscribe running on
     * another.
     */
    public volatile boolean isCancelled;
    public volatile CancellableRequest<DataT> delegate;

    public MediaFetcher(Context context, ModelLoader<File, DataT> fileDelegate, ModelLoader<Uri, DataT> uriDelegate,
            Uri uri, int width, int height, Options options, Class<DataT> dataClass) {
        // The application context is kept instead of the caller's, so the request holds no
        // shorter-lived context.
        this.context = context.getApplicationContext();
        this.fileDelegate = fileDelegate;
        this.uriDelegate = uriDelegate;
        this.uri = uri;
        this.width = width;
        this.height = height;
        this.options = options;
        this.dataClass = dataClass;
    }

    @Override
    public void subscribe(LoadPriority priority, ResultCallback9<? super DataT> callback) {
        try {
            CancellableRequest<DataT> local = buildDelegateFetcher();
            // Neither loader could handle the item, so the callback gets an
            // IllegalArgumentException naming the URI instead of a result.
            if (local == null) {
                callback.onError(new IllegalArgumentException(String.valueOf(uri)));
                return;
            }
            // Stored before the cancel check: a cancel that came earlier set isCancelled but found
            // no delegate, so cancelling here passes it on to the new request instead of starting
            // it.
            delegate = local;
            if (isCancelled) {
                cancel();
            } else {
                local.subscribe(priority, callback);
            }
        } catch (FileNotFoundException e) {
            callback.onError(e);
        }
    }

    private CancellableRequest<DataT> buildDelegateFetcher() throws FileNotFoundException {
        LoaderEntry<DataT> result;
        if (Environment.isExternalStorageLegacy()) {
            result = fileDelegate.buildLoadData(queryForFilePath(uri), width, height, options);
        } else {
            boolean mayReadLocation = context.checkSelfPermission(Manifest.permission.ACCESS_MEDIA_LOCATION)
                    == PackageManager.PERMISSION_GRANTED;
            // With ACCESS_MEDIA_LOCATION granted, setRequireOriginal asks for the unredacted
            // original, which keeps location metadata; without it the plain URI is loaded.
            Uri toLoad = mayReadLocation ? MediaStore.setRequireOriginal(uri) : uri;
            result = uriDelegate.buildLoadData(toLoad, width, height, options);
        }
        return result != null ? result.fetcher : null;
    }

    private File queryForFilePath(Uri uri) throws FileNotFoundException {
        try (Cursor cursor = context.getContentResolver().query(uri, PROJECTION, null, null, null)) {
            // A null cursor or no row means the item is unknown; both become
            // FileNotFoundException, which subscribe turns into an error callback.
            if (cursor == null || !cursor.moveToFirst()) {
                throw new FileNotFoundException(String.valueOf(uri));
            }
            String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            if (TextUtils.isEmpty(path)) {
                throw new FileNotFoundException(String.valueOf(uri));
            }
            return new File(path);
        }
    }

    @Override
    public void execute() {
        // Read once into a local so the null check and the call see the same request; before
        // subscribe sets delegate, execute does nothing.
        CancellableRequest<DataT> local = delegate;
        if (local != null) {
            local.execute();
        }
    }

    @Override
    public void cancel() {
        isCancelled = true;
        CancellableRequest<DataT> local = delegate;
        if (local != null) {
            local.cancel();
        }
    }

    @Override
    public Class<DataT> getValueType() {
        return dataClass;
    }

    @Override
    public PriorityLevel getCallInfo() {
        return PriorityLevel.LOCAL;
    }
}
