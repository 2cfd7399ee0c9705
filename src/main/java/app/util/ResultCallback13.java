/*
 * Turns a result delivered to a ResultReceiverWrapper into a call on a Sink2. A nonzero result
 * code, a missing bundle, a missing entry or an entry of the wrong type reports failure with the
 * stored key. Otherwise the BrowserItem found under a name built at run time is passed to
 * onSuccess.
 */
package app.util;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;

/**
 * Receives a {@link BrowserItem} result and hands it to a {@link Sink2}.
 */
public class ResultCallback13 extends ResultReceiverWrapper {
  public final String key;
  public final Sink2 callback;

  public ResultCallback13(String key, Sink2 callback, Handler handler) {
    super(handler);
    this.key = key;
    this.callback = callback;
  }

  @Override
  public void onReceiveResult(int resultCode, Bundle resultData) {
    TokenHolder.checkNotNull(resultData);
    // Any nonzero code counts as failure, whatever the bundle holds.
    if (resultCode != 0 || resultData == null) {
      callback.onFailure(key);
      return;
    }

    // The bundle key is built by adding three times the seed plus the position to each code point.
    short seed = (short) (RandomBits.getSeed() ^ 0x4c51);
    int[] codePoints = new int["".length()];
    CodePointReader reader = new CodePointReader("");
    int count = 0;
    while (reader.hasNext()) {
      int codePoint = reader.nextCodePoint();
      CharCodec mapper = CharCodec.of(codePoint);
      codePoints[count] = mapper.fromValue(seed + seed + seed + count + mapper.toValue(codePoint));
      count++;
    }
    String itemKey = new String(codePoints, 0, count);

    if (resultData.containsKey(itemKey)) {
      Parcelable item = resultData.getParcelable(itemKey);
      // A null parcelable under the key passes the instanceof check path and reaches onSuccess as
      // null. Only an object of another type is reported as a failure.
      if (item == null || item instanceof BrowserItem) {
        callback.onSuccess((BrowserItem) item);
      } else {
        callback.onFailure(key);
      }

    } else {
      callback.onFailure(key);
    }
  }
}
