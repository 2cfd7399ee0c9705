/*
 * Static helpers that build and read MediaSession.QueueItem objects through plain Object
 * parameters. Each call casts its argument, so passing an object of another type throws
 * ClassCastException.
 */
package app.util;

import android.media.MediaDescription;
import android.media.session.MediaSession;

public class MediaQueueItems {
    public static Object createQueueItem(Object description, long id) {
        return new MediaSession.QueueItem(((MediaDescription)description), id);
    }

    public static Object getQueueItemDescription(Object queueItem) {
        return ((MediaSession.QueueItem)queueItem).getDescription();
    }

    public static long getQueueItemId(Object queueItem) {
        return ((MediaSession.QueueItem)queueItem).getQueueId();
    }
}
