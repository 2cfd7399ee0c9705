/*
 * CoordinatorLayout behavior that fades an ExpandableWidget dependency in or out as it expands or
 * collapses. createAnimator builds a single alpha ObjectAnimator with the enter or exit timing and
 * plays it in an AnimatorSet. It also attaches a VisibilityAnimatorListener that receives the
 * expanded flag and the dependency.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class FabTransformationBehavior extends AnimatorTransition {

  /**
   * AnimationSpec takes the delay first and the duration second, so entering waits 75 ms and lasts
   * 150 ms, while exiting has no delay.
   */
  public static final long ENTER_DURATION = 150L;
  public static final long ENTER_DELAY = 75L;
  public static final long EXIT_DURATION = 150L;
  public static final long EXIT_DELAY = 0L;

  public final AnimationSpec enterSpec =
      new AnimationSpec(ENTER_DELAY, ENTER_DURATION);
  public final AnimationSpec exitSpec =
      new AnimationSpec(EXIT_DELAY, EXIT_DURATION);

  public FabTransformationBehavior() {
    super();
  }

  public FabTransformationBehavior(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
  @Override
  public boolean layoutDependsOn(CoordinatorLayout parent, View child,
                                 View dependency) {
    return dependency instanceof ExpandableWidget;
  }

  @Override
  public boolean onTouchEvent(CoordinatorLayout c, View child, MotionEvent e) {
    return super.onTouchEvent(c, child, e);
  }

  @Override
  public AnimatorSet createAnimator(View child,
                                    View dependency,
                                    boolean expanded,
                                    boolean isAnimating) {
    List<Animator> animations = new ArrayList<>();
    List<Animator.AnimatorListener> listeners = new ArrayList<>();

    // The dependency, not the child, is the view being faded.
    addAlphaAnimator(dependency, expanded, isAnimating, animations, listeners);
    AnimatorSet set = new AnimatorSet();
    AnimatorUtils.playTogetherWithDuration(set, animations);
    set.addListener(new VisibilityAnimatorListener(this, expanded, dependency));

    return set;
  }

  private void addAlphaAnimator(
      View child,
      boolean expanded,
      boolean isAnimating,
      List<Animator> animations,
      List<Animator.AnimatorListener> list) {
    AnimationSpec spec = expanded ? enterSpec : exitSpec;
    ObjectAnimator animator;
    if (expanded) {
      // When expanding from rest, the view starts fully transparent. If an animation is already
      // running, its current alpha is kept so the fade continues without a jump.
      if (!isAnimating) {
        child.setAlpha(0f);
      }
      animator = ObjectAnimator.ofFloat(child, View.ALPHA, 1f);
    } else {
      animator = ObjectAnimator.ofFloat(child, View.ALPHA, 0f);
    }
    spec.applyTo(animator);
    animations.add(animator);
  }


}
