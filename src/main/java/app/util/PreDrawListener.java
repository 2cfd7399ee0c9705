/*
 * Relays each pre-draw pass to a ViewHolder1 without keeping the holder alive, and may log at
 * verbose level first.
 */
package app.util;

import android.util.Log;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

/**
 * Forwards pre-draw callbacks to a weakly held target.
 */
public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
  /**
   * The reference is weak so that this listener, while still registered on the view tree, does not
   * stop the holder from being collected.
   */
  public final WeakReference<ViewHolder1> viewRef;

  public PreDrawListener(ViewHolder1 view) {
    viewRef = new WeakReference<>(view);
  }

  @Override
  public boolean onPreDraw() {
    // The log tag is rebuilt from code points on every call. The message is logged only when
    // verbose logging is enabled for that tag.
    short key = (short) (NonceSeed.get() ^ 0xffffbfb0);
    int[] codePoints = new int["".length()];
    CodePointReader reader = new CodePointReader("");
    int i = 0;
    while (reader.hasNext()) {
      int codePoint = reader.next();
      CharCodec mapper = CharCodec.of(codePoint);
      codePoints[i] = mapper.toCodePoint(key + key + key + i + mapper.toValue(codePoint));
      i++;
    }
    String TAG = new String(codePoints, 0, i);
    if (Log.isLoggable(TAG, Log.VERBOSE)) {
      Log.v(TAG, PairKeyCipher.decode("",
              (short) (TweakSeed.get() ^ 0xffffc20c), (short) (TweakSeed.get() ^ 0xffff98b2)) + this);
    }
    // This is null once the holder has been collected, and the pass then goes ahead with no
    // callback.
    ViewHolder1 tileHolder = viewRef.get();
    if (tileHolder != null) {
      tileHolder.handlePreDraw();
    }

    // Returning true lets the current drawing pass proceed.
    return true;
  }
}
