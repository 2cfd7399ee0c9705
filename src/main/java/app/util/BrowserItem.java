/*
 * Wraps the library's MediaBrowserCompat.MediaItem so browser results and parcels come back as
 * BrowserItem. of and wrap rebuild each item from its description and flags. Creator unparcels
 * through the library's own creator and then wraps the result the same way.
 */
package app.util;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;

import java.util.ArrayList;
import java.util.List;

/** A browsable or playable media item (the library's media item) that the browser callbacks hand on. */
public class BrowserItem extends MediaBrowserCompat.MediaItem {
    /**
     * Android finds this field when unparcelling, and it points at Creator below, so unparcelled
     * items come back as BrowserItem rather than the base class.
     */
    public static final Parcelable.Creator<BrowserItem> CREATOR = new Creator();

    public BrowserItem(MediaDescriptionCompat description, int flags) {
        super(description, flags);
    }

    public static BrowserItem of(MediaBrowserCompat.MediaItem item) {
        return item == null ? null : new BrowserItem(item.getDescription(), item.getFlags());
    }

    /** The framework media items of a browser result as items; null stays null. */
    public static List<BrowserItem> wrap(List<?> frameworkItems) {
        if (frameworkItems == null) {
            return null;
        }
        List<BrowserItem> items = new ArrayList<>(frameworkItems.size());
        for (Object frameworkItem : frameworkItems) {
            // fromMediaItem converts each framework object first, then of copies it into a
            // BrowserItem; a null result becomes a null entry rather than being dropped.
            items.add(of(MediaBrowserCompat.MediaItem.fromMediaItem(frameworkItem)));
        }
        return items;
    }

    public static final class Creator implements Parcelable.Creator<BrowserItem> {
        @Override
        public BrowserItem createFromParcel(Parcel in) {
            return of(MediaBrowserCompat.MediaItem.CREATOR.createFromParcel(in));
        }

        @Override
        public BrowserItem[] newArray(int size) {
            return new BrowserItem[size];
        }
    }
}
