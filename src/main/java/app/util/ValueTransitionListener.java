package app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

public abstract class ValueTransitionListener extends AnimatorListenerAdapter implements
    ValueAnimator.AnimatorUpdateListener {
  public final AnimatedView target;

  public float startValue;
  public float endValue;

  //Set to true once the startValue has been set.
  public boolean initialized;

  public ValueTransitionListener(AnimatedView target){
    this.target = target;
  }

  public ValueTransitionListener(AnimatedView target, TransitionSpec spec){
    this(target);
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation){
    if (!initialized){
      final ShapeDrawableDelegate callback = target.callback;
      startValue = (callback == null) ? 0.0f : callback.getElevation();

      //Subclasses supply the end value.
      endValue = computeEndValue();

      initialized = true;
    }

    float currentValue = startValue + ((endValue - startValue) * animation.getAnimatedFraction());
    target.setAnimatedValue((int)currentValue);
  }

  @Override
  public void onAnimationEnd(Animator animation){
    target.setAnimatedValue((int)endValue);
    initialized = false;
  }

  //This function should return the value that the View is to transition to.
  public abstract float computeEndValue();
}
