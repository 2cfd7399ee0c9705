package app.util;

import android.transition.Transition;
import android.view.Window;

/** Clears the window background when the returning transition starts. */
public class ReturnWindowListener extends TransitionListenerBase {
    public final SharedElementTransitionCallback owner;
    public final Window window;

    public ReturnWindowListener(SharedElementTransitionCallback owner, Window window) {
        this.owner = owner;
        this.window = window;
    }

    @Override
    public void onTransitionStart(Transition transition) {
        SharedElementTransitionCallback.applyBackgroundTint(window);
    }
}
