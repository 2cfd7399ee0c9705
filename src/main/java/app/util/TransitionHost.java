package app.util;

import android.view.View;

/**
 * Runs transitions between its child views; a transition queued for a pre-draw pass runs only if the host
 * still shows the index it was queued for.
 */
public interface TransitionHost {

    static int currentIndexOf(TransitionHost host) {
        return host.getCurrentIndex();
    }

    /** Index of the child shown now (changes when another transition starts). */
    int getCurrentIndex();

    /** Moves from {@code source} to {@code target}; {@code ready} tells whether the target is ready to show. */
    void runTransition(View target, View source, boolean ready, boolean animate);
}
