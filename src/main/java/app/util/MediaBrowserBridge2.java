/*
 * Static helpers around android.media.browse.MediaBrowser. getItem2 casts obj to MediaBrowser and
 * callback to MediaBrowser.ItemCallback, so other types throw ClassCastException.
 */
package app.util;

import android.media.browse.MediaBrowser;

public class MediaBrowserBridge2 {
   public static Object createCallback(ResultCallback7 callback) {
      return new ItemCallbackAdapter<>(callback);
   }

   public static void getItem2(Object obj, String mediaId, Object callback) {
      ((MediaBrowser)obj).getItem(mediaId, (MediaBrowser.ItemCallback)callback);
   }
}
