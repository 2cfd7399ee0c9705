/*
 * Wraps a view and sets up its ViewPropertyAnimator. Animation start and end are passed on to a
 * LifecycleListener2, with this wrapper as the owner. Both setters return this wrapper so that
 * calls can be chained.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/** A view whose property animation a {@link LifecycleListener2} follows from start to end. */
public class LifecycleOwner {
    public final View view;

    public LifecycleOwner(View view) {
        this.view = view;
    }

    public LifecycleOwner setTranslationX(float value) {
        // This only sets the X translation target on the view's animator. The animator starts on
        // its own at the next frame, unless it is started otherwise.
        view.animate().translationX(value);
        return this;
    }

    public LifecycleOwner setListener(final LifecycleListener2 listener) {
        // view.animate() returns the same animator for this view, so this replaces any listener
        // set earlier. A null listener clears it.
        view.animate().setListener(listener == null ? null : new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                listener.onStart(LifecycleOwner.this);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // onAnimationEnd also runs after a cancel, so the listener's onStop fires for
                // cancelled animations as well.
                listener.onStop(LifecycleOwner.this);
            }
        });
        return this;
    }
}
