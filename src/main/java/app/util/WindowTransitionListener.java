/*
 * As soon as a transition starts, calls SharedElementTransitionCallback.tintWindowBackground on
 * the stored window. Other transition events fall through to TransitionListenerBase.
 */
package app.util;

import android.transition.Transition;
import android.view.Window;

public class WindowTransitionListener extends TransitionListenerBase {

    public final SharedElementTransitionCallback owner;
    public final Window window;

    public WindowTransitionListener(SharedElementTransitionCallback owner, Window window) {
        this.owner = owner;
        this.window = window;
    }

    @Override
    public void onTransitionStart(Transition transition) {
        SharedElementTransitionCallback.tintWindowBackground(window);
    }
}
