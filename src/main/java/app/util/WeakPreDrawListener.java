/*
 * Before each draw, asks a PreDrawTarget to invalidate its layout. The target is held only through
 * a weak reference, so this listener does not keep it reachable. It also logs itself at verbose
 * level when the tag allows.
 */
package app.util;

import android.util.Log;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

public final class WeakPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final WeakReference<PreDrawTarget> viewRef;
    public WeakPreDrawListener(PreDrawTarget target) {
        viewRef = new WeakReference<>(target);
    }
    @Override
    public boolean onPreDraw() {
        String tag = StringDecoderD.decodeStringKeyed("", (short)(KeyProviderC.getSeed() ^ 0xffffd26c), (short)(KeyProviderC.getSeed() ^ -10084));
        if (Log.isLoggable(tag, Log.VERBOSE)) {
            Log.v(tag, StringDecoderA2.decodeStringOffset("", (short)(BuildSeedSource.getSeed() ^ -20012)) + this);
        }
        // The target may already have been collected, in which case nothing is invalidated.
        PreDrawTarget target = viewRef.get();
        if (target != null) {
            target.invalidateLayout();
        }
        // Always returns true, so the pending draw proceeds whether or not a target was found.
        return true;
    }
}
