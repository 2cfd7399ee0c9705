package app.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * One way the extended button changes (show, hide, extend, shrink): done at once, or animated with the
 * motion spec set on it (else the default one of {@link #getAnimationType()}). The button's strategies that
 * share a tracker cancel each other's running animation.
 */
public abstract class AnimatorBase implements AnimatorHolder {
    public final ExtendedFab fab;
    public final AnimatorHolder2 tracker;
    public final ArrayList<Animator.AnimatorListener> listeners = new ArrayList<>();
    public AnimationSpec motionSpec;
    public PropertyMotionSpec defaultMotionSpec;
    public ValueAnimator2 callback;
    public Animator running;
    public int runCount;

    public AnimatorBase(ExtendedFab fab, AnimatorHolder2 tracker) {
        this.fab = fab;
        this.tracker = tracker;
    }

    /** Puts the button in the end state at once. */
    public abstract void resetViews();

    public abstract void notifyListener(ValueAnimator2 callback);

    /** The animator resource of the default motion spec. */
    public abstract int getAnimationType();

    /** Whether the button already is (or will be) where this change leads. */
    public abstract boolean isCancelled();

    @Override
    public void performNow() {
        resetViews();
    }

    @Override
    public void onChange(ValueAnimator2 callback) {
        notifyListener(callback);
    }

    @Override
    public boolean shouldCancel() {
        return isCancelled();
    }

    @Override
    public void onAnimationStart(Animator animator) {
        tracker.setAnimator(animator);
        running = animator;
        runCount++;
    }

    @Override
    public void onAnimationEnded() {
        tracker.clearAnimator();
        running = null;
    }

    @Override
    public AnimationSpec getMotionSpec() {
        return motionSpec;
    }

    @Override
    public void setMotionSpec(AnimationSpec motionSpec) {
        this.motionSpec = motionSpec;
    }

    /** The motion spec set on this change when it has property values, else the default one. */
    public PropertyMotionSpec resolveMotionSpec() {
        if (motionSpec instanceof PropertyMotionSpec) {
            return (PropertyMotionSpec) motionSpec;
        }
        if (defaultMotionSpec == null) {
            defaultMotionSpec = (PropertyMotionSpec) AnimationSpec.fromResource(fab.getContext(), getAnimationType());
        }
        return defaultMotionSpec;
    }

    @Override
    public AnimatorSet createAnimator() {
        return createAnimatorFromSpec(resolveMotionSpec());
    }

    /** Plays the spec's opacity, scale, width and height values on the button together. */
    public AnimatorSet createAnimatorFromSpec(PropertyMotionSpec spec) {
        List<Animator> animators = new ArrayList<>();
        if (spec.hasPropertyValues("opacity")) {
            animators.add(spec.getAnimator("opacity", fab, View.ALPHA));
        }
        if (spec.hasPropertyValues("scale")) {
            animators.add(spec.getAnimator("scale", fab, View.SCALE_Y));
            animators.add(spec.getAnimator("scale", fab, View.SCALE_X));
        }
        if (spec.hasPropertyValues("width")) {
            animators.add(spec.getAnimator("width", fab, ExtendedFab.WIDTH));
        }
        if (spec.hasPropertyValues("height")) {
            animators.add(spec.getAnimator("height", fab, ExtendedFab.HEIGHT));
        }
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        if (motionSpec != null && motionSpec != spec) {
            motionSpec.applyTo(set);
        }
        return set;
    }

    @Override
    public List<Animator.AnimatorListener> getListeners() {
        return listeners;
    }

    @Override
    public void addAnimationListener(Animator.AnimatorListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeAnimationListener(Animator.AnimatorListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void addListener(Animator.AnimatorListener listener) {
        addAnimationListener(listener);
    }

    @Override
    public void removeListener(Animator.AnimatorListener listener) {
        removeAnimationListener(listener);
    }

    /** Sets the callback that {@link #start()} tells. */
    @Override
    public void attach(ValueAnimator2 callback) {
        this.callback = callback;
    }

    /** Runs this change on the button, as its show/hide/extend/shrink calls do. */
    @Override
    public void start() {
        ExtendedFab.accessAnimateStrategy(fab, this, callback);
    }

    @Override
    public void cancel() {
        if (running != null) {
            running.cancel();
        }
    }

    /** Cancels a running animation and puts the button in the end state. */
    @Override
    public void reset() {
        cancel();
        performNow();
    }

    @Override
    public boolean isRunning() {
        return running != null && running.isRunning();
    }

    @Override
    public AnimatorSet getAnimatorSet() {
        return running instanceof AnimatorSet ? (AnimatorSet) running : null;
    }

    @Override
    public int getRunCount() {
        return runCount;
    }

    @Override
    public AnimatorState getState() {
        return AnimatorState.values()[fab.currentState];
    }

    @Override
    public void setState(AnimatorState state) {
        ExtendedFab.accessSetCurrentState(fab, state.ordinal());
    }

    /** The state the button is in while this change runs; none when it doesn't. */
    @Override
    public AnimatorState getPendingState() {
        return isRunning() ? getState() : AnimatorState.NONE;
    }
}
