/*
 * A one-shot pre-draw listener that starts a transition on its owner, but only if the owner's
 * current index still equals the index captured when the listener was created.
 */
package app.util;

import android.view.View;
import android.view.ViewTreeObserver;

public class PreDrawRunnable implements ViewTreeObserver.OnPreDrawListener {
    public final View preDrawProcessor;

    public final TransitionHost owner;
    public final int expectedIndex;
    public final Verifier callback;

    public PreDrawRunnable(TransitionHost owner,
                    View sourceView,
                    int expectedIndex,
                    Verifier callback) {
        this.owner = owner;
        this.preDrawProcessor = sourceView;
        this.expectedIndex = expectedIndex;
        this.callback = callback;
    }

    @Override
    public boolean onPreDraw() {
        // It unregisters itself first, so it fires for a single frame only, even when the
        // transition is skipped.
        preDrawProcessor.getViewTreeObserver().removeOnPreDrawListener(this);

        if (TransitionHost.currentIndexOf(owner) == expectedIndex) {
            // callback is cast to View, so it must be a View instance or the cast throws
            // ClassCastException.
            owner.runTransition((View) callback, preDrawProcessor,
                    callback.isReady(), false);
        }

        // Returning false cancels the current drawing pass.
        return false;
    }
}
