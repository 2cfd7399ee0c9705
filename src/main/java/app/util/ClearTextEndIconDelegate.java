/*
 * Drives the clear-text end icon of a FormFieldView. onBind installs the drawable, content
 * description, click, touch and state listeners, then builds a show animation (scale up from 0.8
 * with a fade in, played together) and a hide animation (fade out). onChanged and the static
 * helpers all go through animateToState, which cancels the opposite animation before starting the
 * requested one. The listener objects stored in fields call back into this delegate through the
 * static accessors.
 */
package app.util;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;

public class ClearTextEndIconDelegate extends ViewController {

  public static final float SCALE_START = 0.8f;
  public static final int SHOW_DURATION_MS = 150;
  public static final int HIDE_DURATION_MS = 100;

  public final TextWatcher textWatcher = new ClearTextWatcher(this);

  public final View.OnFocusChangeListener focusChangeListener =
      new EditTextFocusListener(this);

  public final Binder3 endIconTouchListener =
      new ClearTextBinder(this);

  public final ProgressListener2 endIconStateListener =
      new EditTextCleanup(this);

  /**
   * Field initializers run after the superclass constructor, so view is already set when these two
   * fields read it.
   */
  public final Owner2 controller = view;
  public final View iconView = FormFieldView.getInputView(view);
  public AnimatorSet showAnimatorSet;
  public ValueAnimator hideAnimator;

  public static View.OnFocusChangeListener getFocusChangeListener(ClearTextEndIconDelegate delegate) {
    return delegate.focusChangeListener;
  }

  public static TextWatcher getTextWatcher(ClearTextEndIconDelegate delegate) {
    return delegate.textWatcher;
  }

  public static void animateIconToState(ClearTextEndIconDelegate delegate, boolean isShowing) {
    delegate.animateToState(isShowing);
  }

  public static void animateFromUser(ClearTextEndIconDelegate delegate, boolean isShowing) {
    delegate.animateToState(isShowing);
  }
  public static boolean hasText(Editable editable) {
    return isNotEmpty(editable);
  }

  public ClearTextEndIconDelegate(FormFieldView textInputLayout) {
    super(textInputLayout);
  }

  @Override
  public void onBind() {
    view.setEndIconDrawable(
        AppCompatResources.getDrawable(context, DrawableIds.endIconDrawable));
    view.setEndIconContentDescription(view.getResources().getText(ResourceIds78.endIconDescription));
    view.setEndIconOnClickListener(new ClearTextListener(this));
    view.addEndIconTouchListener(endIconTouchListener);
    view.addEndIconStateListener(endIconStateListener);
    // animateToState uses showAnimatorSet and hideAnimator, so onBind must run before any state
    // change reaches it.
    setUpAnimators();
  }

  @Override
  public void onChanged(boolean isEndIconChecked) {
    if (view.getEditText() == null) {
      // EditText isn't yet initialized
      return;
    }
    animateToState(isEndIconChecked);
  }

  private void animateToState(final boolean isShowing) {
    // When the icon's visibility already matches the request, the animation is started and then
    // ended at once, jumping to its final frame instead of playing. Example: isShowing true on an
    // icon already visible leaves scale 1 and alpha 1 immediately.
    final boolean runningAlready = view.isEndIconVisible() == isShowing;
    if (isShowing) {
      hideAnimator.cancel();
      showAnimatorSet.start();
      if (runningAlready) {
        showAnimatorSet.end();
      }
    } else {
      showAnimatorSet.cancel();
      hideAnimator.start();
      if (runningAlready) {
        hideAnimator.end();
      }
    }
  }

  private void setUpAnimators() {
    ValueAnimator scaleAnimator = createScaleAnimator();
    ValueAnimator alphaAnimator = createFadeAnimator(0f, 1f);
    showAnimatorSet = new AnimatorSet();
    showAnimatorSet.playTogether(scaleAnimator, alphaAnimator);
    showAnimatorSet.addListener(new AnimationStartListener(this));
    hideAnimator = createFadeAnimator(1f, 0f);
    hideAnimator.addListener(new AnimationEndListener3(this));
  }

  private ValueAnimator createFadeAnimator(float... values) {
    ValueAnimator animator = ValueAnimator.ofFloat(/* values= */ values);
    animator.setInterpolator(AnimationInterpolators.FADE);
    // Fade in and fade out both last HIDE_DURATION_MS (100 ms); the show set lasts 150 ms because
    // it runs until its longer scale animator ends.
    animator.setDuration(HIDE_DURATION_MS);
    animator.addUpdateListener(new AlphaUpdateListener2(this));
    return animator;
  }

  private ValueAnimator createScaleAnimator() {
    ValueAnimator animator = ValueAnimator.ofFloat(/* values= */
    SCALE_START, 1f);
    animator.setInterpolator(AnimationInterpolators.SCALE);
    animator.setDuration(SHOW_DURATION_MS);
    animator.addUpdateListener(new ScaleAnimatorListener2(this));
    return animator;
  }

  public static boolean isNotEmpty(Editable editable) {
    // An empty Editable gives false, so the icon is treated as having nothing to clear.
    return editable.length() > 0;
  }
}
