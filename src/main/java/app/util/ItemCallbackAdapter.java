package app.util;

import android.media.browse.MediaBrowser;
import android.os.Parcel;

/** Hands a loaded media item on as a parcel, or its error, to a {@link ResultCallback7}. */
public class ItemCallbackAdapter<T extends ResultCallback7> extends MediaBrowser.ItemCallback {
    public final T callback;

    public ItemCallbackAdapter(T callback) {
        this.callback = callback;
    }

    @Override
    public void onItemLoaded(MediaBrowser.MediaItem item) {
        if (item == null) {
            callback.onResult(null);
            return;
        }
        Parcel parcel = Parcel.obtain();
        item.writeToParcel(parcel, 0);
        callback.onResult(parcel);
    }

    @Override
    public void onError(String itemId) {
        callback.onError(itemId);
    }
}
