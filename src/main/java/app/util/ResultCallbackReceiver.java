/*
 * Reports a result bundle for a named action to the listener. When the code is 0 and the bundle
 * holds the items key, the listener gets the parceled items as BrowserItems; otherwise it gets the
 * plain session event. The action name and extras are passed back unchanged.
 */
package app.util;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ResultCallbackReceiver extends ResultReceiverWrapper {
  public final BundleCallback2 listener;
  public final String actionName;
  public final Bundle extras;

  public ResultCallbackReceiver(
      String actionName, Bundle extras, BundleCallback2 listener, Handler handler) {
    super(handler);
    this.actionName = actionName;
    this.extras = extras;
    this.listener = listener;
  }

  @Override
  public void onReceiveResult(int resultCode, Bundle response) {
    TokenHolder.checkBundle(response);

    if (resultCode == 0 && response != null) {
      String itemsKey = ApkPathResolver.decodeText("", (short) (SeededRandom.nextInt() ^ 0xffff90b8));
      if (response.containsKey(itemsKey)) {
        Parcelable[] parceledItems = response.getParcelableArray(itemsKey);
        List<BrowserItem> mediaItems = null;
        // A null array under the key still reports results, but with a null list rather than an
        // empty one.
        if (parceledItems != null) {
          mediaItems = new ArrayList<>();
          for (Parcelable item : parceledItems) {
            mediaItems.add((BrowserItem) item);
          }
        }
        listener.onSessionEventWithResults(actionName, extras, mediaItems);
        return;
      }
    }
    listener.onSessionEvent(actionName, extras);
  }
}
