/*
 * Declares the contract for an object that owns an AnimatorSet together with its listeners, a
 * current and a pending AnimatorState, a run count and an AnimationSpec. It also declares
 * callbacks for animation start, end and change. Only method signatures are given, so the order of
 * calls and how state moves between current and pending are left to each implementation.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorSet;

import java.util.List;

/**
 * Holds an AnimatorSet together with its listeners and state.
 */
public interface AnimatorHolder {
    void start();

    void cancel();

    void setState(AnimatorState state);

    AnimatorState getState();

    AnimatorState getPendingState();

    boolean isRunning();

    List<Animator.AnimatorListener> getListeners();

    AnimatorSet getAnimatorSet();

    void addListener(Animator.AnimatorListener listener);

    void removeListener(Animator.AnimatorListener listener);

    void onAnimationStart(Animator animation);

    int getRunCount();

    void attach(ValueAnimator2 animator);

    void reset();

    /** The extended button's calls on its show, hide, extend and shrink changes. */
    void setMotionSpec(AnimationSpec spec);

    AnimationSpec getMotionSpec();

    void performNow();

    void onChange(ValueAnimator2 callback);

    boolean shouldCancel();

    Animator createAnimator();

    void addAnimationListener(Animator.AnimatorListener listener);

    void removeAnimationListener(Animator.AnimatorListener listener);

    void onAnimationEnded();
}
