/*
 * When an animation starts, tells its AnimationHost to apply targets, passing the host's start and
 * end targets as read at that moment.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class StartAnimationListener extends AnimatorListenerAdapter {

    public final AnimationHost owner;

    public StartAnimationListener(AnimationHost host) {
        this.owner = host;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        AnimationHost host = this.owner;
        AnimationHost.applyTargets(host, AnimationHost.getStartTarget(host), AnimationHost.getEndTarget(this.owner));
    }
}
