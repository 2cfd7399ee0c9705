/*
 * Passes each onUriReceived call on to the wrapped MediaSessionCallback3 as onPrepareFromUri,
 * handing over the same Uri and extras Bundle unchanged; the same callback is also given to the
 * superclass.
 */
package app.util;

import android.net.Uri;
import android.os.Bundle;

/**
 * Forwards URI callbacks to the wrapped {@link MediaSessionCallback3}.
 */
public class UriCallbackAdapter extends SessionCallbackAdapter21 implements UriCallback {

  public final MediaSessionCallback3 callback;

  public UriCallbackAdapter(MediaSessionCallback3 callback) {
    super(callback);
    this.callback = callback;
  }

  @Override
  public void onUriReceived(Uri uri, Bundle extras) {
    callback.onPrepareFromUri(uri, extras);
  }
}
