package app.util;

import android.transition.Transition;
import android.view.Window;

/** Clears the window background while the entering transition runs and restores it after. */
public class EnterWindowListener extends TransitionListenerBase {
    public final SharedElementTransitionCallback owner;
    public final Window window;

    public EnterWindowListener(SharedElementTransitionCallback owner, Window window) {
        this.owner = owner;
        this.window = window;
    }

    @Override
    public void onTransitionStart(Transition transition) {
        SharedElementTransitionCallback.applyBackgroundTint(window);
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        SharedElementTransitionCallback.clearBackgroundTint(window);
    }
}
