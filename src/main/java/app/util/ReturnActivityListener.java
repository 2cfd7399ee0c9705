package app.util;

import android.app.Activity;
import android.transition.Transition;

/** Finishes the activity, without a window animation, once its returning transition has ended. */
public class ReturnActivityListener extends TransitionListenerBase {
    public final SharedElementTransitionCallback owner;
    public final Activity activity;

    public ReturnActivityListener(SharedElementTransitionCallback owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }
}
