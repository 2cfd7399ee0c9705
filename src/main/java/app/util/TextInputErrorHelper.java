/*
 * Manages the error and helper caption lines under a FormFieldView. It creates and removes their
 * TextViews, places them in an indicator row that is built on first use, and switches which line
 * is shown. currentState records what is displayed and pendingState what should be, with 0 for
 * none, 1 for error and 2 for helper. Text setters record the target in pendingState and call
 * updateIndicator, which either animates fades and a slide that finish through FadeOutListener or
 * switches visibility at once and sets currentState. Style values are kept in fields so that a
 * view created later by setErrorEnabled or setHelperEnabled picks them up.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.ViewCompat;
import androidx.core.widget.TextViewCompat;

import java.util.ArrayList;
import java.util.List;

public final class TextInputErrorHelper {
    /**
     * Slide-in length in milliseconds. translationAnimator and alphaAnimator use 217 and 167 as
     * literals, so changing these constants alone does not change the animations.
     */
    public static final int ANIMATION_TRANSLATION_DURATION = 217;
    public static final int ANIMATION_ALPHA_DURATION = 167;
    /**
     * isIndicatorPosition sends positions 0 and 1 into the shared frame; any other position is
     * appended to the outer container.
     */
    public static final int POSITION_START = 0;
    public static final int POSITION_END = 1;
    public static final int POSITION_OTHER = 2;
    /**
     * The state methods below compare against the literals 0, 1 and 2 rather than these names, so
     * the values must stay as they are.
     */
    public static final int STATE_NONE = 0;
    public static final int STATE_ERROR = 1;
    public static final int STATE_HELPER = 2;
    /**
     * The state that updateIndicator moves toward. A setter leaves it unchanged when the display
     * is already in the target state.
     */
    public int pendingState;
    /**
     * Pixel distance of the slide: an incoming line starts at minus this value and moves down to
     * 0.
     */
    public final float translationY;
    public final Context context;
    public final FormFieldView owner;
    /**
     * The frame and the container are created together on the first addIndicatorView; the frame
     * sits inside the container.
     */
    public FrameLayout indicatorFrame;
    public LinearLayout indicatorContainer;
    public TextView errorView;
    /**
     * Counts every added indicator, while frameIndicatorCount counts only those in the frame; when
     * either count reaches 0, its group is set to GONE.
     */
    public int indicatorCount;
    public int frameIndicatorCount;
    /**
     * The most recently started animation set. Each text or enable change cancels it first, so two
     * transitions never run at once.
     */
    public Animator showAnimator;
    public TextView helperView;
    public CharSequence errorText;
    public int errorTextAppearance;
    public CharSequence helperText;
    public boolean errorEnabled;
    public boolean helperEnabled;
    public ColorStateList errorTextColors;
    public CharSequence errorContentDescription;
    public int helperTextAppearance;
    public ColorStateList helperTextColors;
    public Typeface typeface;
    public int currentState;

    public static TextView getErrorView(TextInputErrorHelper helper) {
        return helper.errorView;
    }

    /**
     * Returns the value it stored, so a caller can assign and use it in one expression.
     */
    public static int setCurrentState(TextInputErrorHelper helper, int state) {
        helper.currentState = state;
        return state;
    }

    /**
     * Despite its name, this sets currentState exactly as setCurrentState does; there is no
     * separate helper state.
     */
    public static int setHelperState(TextInputErrorHelper helper, int state) {
        return setCurrentState(helper, state);
    }

    public static Animator setAnimator(TextInputErrorHelper helper, Animator animator) {
        helper.showAnimator = animator;
        return animator;
    }

    public TextInputErrorHelper(FormFieldView owner) {
        this.context = owner.getContext();
        this.owner = owner;
        Resources resources = context.getResources();
        int dimensionId = DimenIds.captionTranslationY;
        // getDimensionPixelSize rounds the dimension to whole pixels and keeps at least one pixel
        // for a nonzero size.
        this.translationY = resources.getDimensionPixelSize(dimensionId);
    }

    /**
     * helperView must exist, meaning helper is enabled, or setText throws NullPointerException.
     * For example, from state 0 pendingState becomes 2 and the helper fades in and slides down.
     */
    public void setHelperText(CharSequence helperText) {
        cancelAnimation();
        this.helperText = helperText;
        TextView helperView = this.helperView;
        helperView.setText(helperText);
        int previousState = currentState;
        TextView view = helperView;
        CharSequence text = helperText;
        int next = 2;
        if (previousState != next) {
            pendingState = next;
        }
        boolean animate = shouldAnimate(view, text);
        updateIndicator(previousState, pendingState, animate);
    }

    /**
     * The helper view's text is not cleared, and the state falls to none only if the helper is
     * what is currently shown.
     */
    public void clearHelperText() {
        cancelAnimation();
        int current = currentState;
        int state = STATE_HELPER;
        if (current == state) {
            pendingState = 0;
        }
        TextView view = helperView;
        CharSequence text = null;
        boolean animate = shouldAnimate(view, text);
        updateIndicator(current, pendingState, animate);
    }

    /**
     * From state 2, setting an error makes pendingState 1, so the helper fades out while the error
     * fades in and slides down. errorView must exist or setText throws.
     */
    public void setErrorText(CharSequence errorText) {
        cancelAnimation();
        this.errorText = errorText;
        TextView errorView = this.errorView;
        errorView.setText(errorText);
        int previousState = currentState;
        TextView view = errorView;
        CharSequence text = errorText;
        int next = 1;
        if (previousState != next) {
            pendingState = next;
        }
        boolean animate = shouldAnimate(view, text);
        updateIndicator(previousState, pendingState, animate);
    }

    public void clearErrorText() {
        // errorText is cleared before anything else, so isErrorVisible already reports false while
        // the fade-out is still running.
        errorText = null;
        cancelAnimation();
        if (currentState == 1) {
            // Fall back to the helper text when it can be shown
            CharSequence text = helperText;
            int next;
            if (helperEnabled && !TextUtils.isEmpty(text)) {
                next = 2;
            } else {
                next = 0;
            }
            pendingState = next;
        }
        boolean animate;
        TextView view;
        view = errorView;
        CharSequence text = null;
        animate = shouldAnimate(view, text);
        updateIndicator(currentState, pendingState, animate);
    }

    /**
     * Animation happens only when the owner is laid out and enabled, and then only if the state
     * changes, the view is missing, or its text differs from the given text. If the owner is not
     * laid out, updateIndicator switches without animating.
     */
    private boolean shouldAnimate(TextView view, CharSequence text) {
        boolean laidOut = ViewCompat.isLaidOut(owner);
        return laidOut
                && owner.isEnabled()
                && (pendingState != currentState
                || view == null
                || !TextUtils.equals(view.getText(), text));
    }

    /**
     * Equal states return at once, so neither the owner notifications nor the animation run. In
     * the animated branch currentState is left unchanged here, and the listener receives both
     * states and both views.
     */
    private void updateIndicator(int previousState, int newState, boolean withAnimation) {
        if (previousState == newState) {
            return;
        }
        if (withAnimation) {
            AnimatorSet set = new AnimatorSet();
            showAnimator = set;
            ArrayList<Animator> animators = new ArrayList<>();
            int constant = 2;
            boolean enabled = helperEnabled;
            TextView view = helperView;
            // The helper is handled first and the error second; each call adds animators only for
            // an indicator involved in the transition.
            addAnimators(animators, enabled, view, constant, previousState, newState);
            constant = 1;
            enabled = errorEnabled;
            view = errorView;
            addAnimators(animators, enabled, view, constant, previousState, newState);
            AnimatorUtils.playTogetherWithDuration(set, animators);
            TextView prevView = getIndicatorView(previousState);
            TextView nextView = getIndicatorView(newState);
            FadeOutListener listener =
                    new FadeOutListener(
                            this, newState, prevView, previousState, nextView);
            set.addListener(listener);
            set.start();
        } else {
            setIndicatorImmediate(previousState, newState);
        }
        // These owner updates run after both the animated and the immediate path, and only when
        // the state actually changed.
        owner.refreshLayout();
        owner.setIndicatorAnimated(withAnimation);
        owner.notifyLayoutChanged();
    }

    /**
     * Shows the incoming view fully opaque and sets the outgoing one to INVISIBLE (4). Only an
     * outgoing error view also has its text cleared.
     */
    private void setIndicatorImmediate(int previousState, int newState) {
        if (previousState == newState) {
            return;
        }
        int constant;
        if (newState != 0) {
            TextView indicatorView = getIndicatorView(newState);
            if (indicatorView != null) {
                indicatorView.setVisibility(0);
                indicatorView.setAlpha(1F);
            }
        }
        if (previousState != 0) {
            TextView prevView = getIndicatorView(previousState);
            if (prevView != null) {
                int invisible = 4;
                prevView.setVisibility(invisible);
                constant = 1;
                if (previousState == constant) {
                    prevView.setText(null);
                }
            }
        }
        currentState = newState;
    }

    /**
     * Skips a view that is missing, disabled, or not part of the transition. The incoming view
     * gets a fade-in and a slide, and the outgoing one only a fade-out; for a change from 1 to 2,
     * the helper gets alpha to 1 plus translation and the error gets alpha to 0.
     */
    private void addAnimators(
            List<Animator> animators,
            boolean enabled,
            TextView indicator,
            int indicatorState,
            int fromState,
            int toState) {
        if (indicator == null) return;
        if (!enabled) return;
        if (indicatorState != toState) {
            if (indicatorState != fromState) return;
        }
        boolean next = toState == indicatorState;
        ObjectAnimator alpha = alphaAnimator(indicator, next);
        animators.add(alpha);
        if (toState == indicatorState) {
            ObjectAnimator translation = translationAnimator(indicator);
            animators.add(translation);
        }
    }

    private ObjectAnimator alphaAnimator(
            TextView view,
            boolean show) {
        float dest;
        if (show) {
            dest = 1f;
        } else {
            dest = 0f;
        }
        // With a single value, the animation starts from the view's current alpha, so a cancelled
        // fade resumes from where it stopped.
        ObjectAnimator outer = ObjectAnimator.ofFloat(view, View.ALPHA, dest);
        outer.setDuration(167);
        outer.setInterpolator(AnimationInterpolators.ALPHA_INTERPOLATOR);
        return outer;
    }

    private ObjectAnimator translationAnimator(
            TextView view) {
        float from = -this.translationY;
        float to = 0f;
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, from, to);
        animator.setDuration(217);
        animator.setInterpolator(AnimationInterpolators.TRANSLATION_INTERPOLATOR);
        return animator;
    }

    public void cancelAnimation() {
        Animator animator = showAnimator;
        if (animator != null) {
            animator.cancel();
        }
    }

    /**
     * Maps state 1 to errorView and state 2 to helperView. State 0 and any other value give null,
     * which callers check before use.
     */
    private TextView getIndicatorView(int indicatorState) {
        if (indicatorState != STATE_ERROR) {
            if (indicatorState == STATE_HELPER) {
                return helperView;
            }
            return null;
        }
        return errorView;
    }

    /**
     * Copies the edit text's start and end padding onto the row so the captions line up with the
     * typed text. Top and bottom are set to 0.
     */
    public void updatePadding() {
        boolean hasContainer = hasIndicatorContainer();
        if (hasContainer) {
            LinearLayout container = indicatorContainer;
            EditText edit = owner.getEditText();
            int start = ViewCompat.getPaddingStart(edit);
            EditText edit2 = owner.getEditText();
            int end = ViewCompat.getPaddingEnd(edit2);
            ViewCompat.setPaddingRelative(container, start, 0, end, 0);
        }
    }

    private boolean hasIndicatorContainer() {
        return indicatorContainer != null && owner.getEditText() != null;
    }

    /**
     * On first use this builds a horizontal container that is full width (-1) and wraps its
     * content (-2), adds it to the owner, and places inside it a frame of width 0 and weight 1
     * that takes the remaining space. Positions 0 and 1 go into the frame; others are appended
     * with wrap size. The container is shown again even if an earlier removal hid it.
     */
    public void addIndicatorView(TextView view, int index) {
        if (indicatorContainer == null) {
            FrameLayout frame = indicatorFrame;
            if (frame == null) {
                LinearLayout container = new LinearLayout(context);
                indicatorContainer = container;
                container.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout container2 = indicatorContainer;
                int outerWidth = -1;
                int outerHeight = -2;
                owner.addView(container2, outerWidth, outerHeight);
                FrameLayout newFrame = new FrameLayout(context);
                indicatorFrame = newFrame;
                LinearLayout.LayoutParams outerLayout = new LinearLayout.LayoutParams(0, outerHeight, 1f);
                indicatorContainer.addView(newFrame, outerLayout);
                EditText edit = owner.getEditText();
                if (edit != null) updatePadding();
            }
        }
        if (isIndicatorPosition(index)) {
            FrameLayout frameLayout = indicatorFrame;
            frameLayout.setVisibility(View.VISIBLE);
            frameLayout.addView(view);
            frameIndicatorCount++;
        } else {
            LinearLayout container = indicatorContainer;
            int outerWidth = -2;
            int outerHeight = -2;
            LinearLayout.LayoutParams outerLayout = new LinearLayout.LayoutParams(outerWidth, outerHeight);
            container.addView(view, outerLayout);
        }
        LinearLayout innerContainer = indicatorContainer;
        innerContainer.setVisibility(View.VISIBLE);
        indicatorCount++;
    }

    /**
     * Does nothing if no indicator was ever added. For positions 0 and 1 the frame count drops
     * first, and the frame is hidden at zero before the view is removed; both paths then lower the
     * total count and hide the container at zero.
     */
    public void removeIndicatorView(TextView view, int index) {
        LinearLayout container = indicatorContainer;
        if (container == null) return;

        FrameLayout frame;
        int remaining;
        if (isIndicatorPosition(index)) {
            frame = indicatorFrame;
            if (frame != null) {
                remaining = --frameIndicatorCount;
                hideIfEmpty(frame, remaining);
                FrameLayout localFrame = indicatorFrame;
                localFrame.removeView(view);
                remaining = --indicatorCount;
                hideIfEmpty(container, remaining);
                return;
            }
        }
        container.removeView(view);
        remaining = --indicatorCount;
        hideIfEmpty(container, remaining);
    }
    private void hideIfEmpty(ViewGroup group, int remaining) {
        if (remaining != 0) return;
        group.setVisibility(View.GONE);
    }

    public void setErrorEnabled(boolean enabled) {
        if (errorEnabled != enabled) {
            // Disabling runs clearErrorText before the view is removed and nulled, so the state
            // leaves error while the view still exists. errorEnabled is updated only at the end.
            cancelAnimation();
            if (enabled) {
                errorView = new AppCompatTextView(context);
                errorView.setId(IndicatorViewIds.errorViewId);
                if (Build.VERSION.SDK_INT >= 17) {
                    errorView.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
                }
                Typeface currentTypeface = typeface;
                if (currentTypeface != null) {
                    errorView.setTypeface(currentTypeface);
                }
                // The stored appearance, colour and description are applied after creation, so
                // values set while error was disabled still take effect.
                setErrorTextAppearance(errorTextAppearance);
                setErrorTextColor(errorTextColors);
                setErrorContentDescription(errorContentDescription);
                int visibility = 4;
                errorView.setVisibility(visibility);
                // A polite live region has accessibility services announce error text changes
                // without interrupting current speech.
                int liveRegion = ViewCompat.ACCESSIBILITY_LIVE_REGION_POLITE;
                TextView indicatorView = errorView;
                ViewCompat.setAccessibilityLiveRegion(indicatorView, liveRegion);
                int position = 0;
                addIndicatorView(errorView, position);
            } else {
                clearErrorText();
                TextView indicatorView = errorView;
                int position = 0;
                removeIndicatorView(indicatorView, position);
                errorView = null;
                owner.refreshLayout();
                owner.notifyLayoutChanged();
            }
            errorEnabled = enabled;
        }
    }

    public boolean isErrorEnabled() {
        return errorEnabled;
    }

    public boolean isHelperEnabled() {
        return helperEnabled;
    }

    /**
     * Mirrors setErrorEnabled for the helper line at position 1. The appearance and colour are
     * applied after visibility and the live region, which does not change the result.
     */
    public void setHelperEnabled(boolean enabled) {
        if (helperEnabled != enabled) {
            cancelAnimation();
            if (enabled) {
                helperView = new AppCompatTextView(context);
                helperView.setId(IndicatorViewIds.helperViewId);
                if (Build.VERSION.SDK_INT >= 17) {
                    helperView.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
                }
                Typeface currentTypeface = typeface;
                if (currentTypeface != null) {
                    helperView.setTypeface(currentTypeface);
                }
                int visibility = 4;
                helperView.setVisibility(visibility);
                int liveRegion = ViewCompat.ACCESSIBILITY_LIVE_REGION_POLITE;
                TextView indicatorView = helperView;
                ViewCompat.setAccessibilityLiveRegion(indicatorView, liveRegion);
                setHelperTextAppearance(helperTextAppearance);
                setHelperTextColor(helperTextColors);
                int position = 1;
                addIndicatorView(helperView, position);
            } else {
                clearHelperText();
                TextView indicatorView = helperView;
                int position = 1;
                removeIndicatorView(indicatorView, position);
                helperView = null;
                owner.refreshLayout();
                owner.notifyLayoutChanged();
            }
            helperEnabled = enabled;
        }
    }
    /**
     * isErrorShowing checks what is displayed now, while isErrorPending checks the target state,
     * which can differ during an animation.
     */
    public boolean isErrorShowing() {
        return isErrorVisible(currentState);
    }

    public boolean isErrorPending() {
        return isErrorVisible(pendingState);
    }

    /**
     * True only for state 1 when the error view exists and errorText is non-empty.
     */
    private boolean isErrorVisible(int state) {
        if (state != 1) {
            return false;
        }
        TextView view = errorView;
        if (view != null) {
            CharSequence text = errorText;
            boolean empty = TextUtils.isEmpty(text);
            return !empty;
        }
        return false;
    }

    public boolean isHelperVisibleForState() {
        return isHelperVisibleFor(currentState);
    }

    public boolean isHelperVisible() {
        return isHelperVisibleFor(pendingState);
    }

    private boolean isHelperVisibleFor(int state) {
        boolean visible;
        if (state == 2) {
            TextView helper = helperView;
            if (helper != null) {
                // XOR with true negates, so the helper counts as visible only when its text is
                // non-empty.
                visible = TextUtils.isEmpty(helperText) ^ true;
                return visible;
            }
        }
        return false;
    }

    public CharSequence getErrorText() {
        return errorText;
    }

    public CharSequence getHelperText() {
        return helperText;
    }

    /**
     * Compares by reference and applies the typeface to any existing views; a view created later
     * takes it from the field.
     */
    public void setTypefaceAll(Typeface typeface) {
        Typeface current = this.typeface;
        if (typeface != current) {
            this.typeface = typeface;
            TextView error = errorView;
            applyTypeface(error, typeface);
            TextView helper = helperView;
            applyTypeface(helper, typeface);
        }
    }

    private void applyTypeface(TextView v, Typeface normal) {
        if (v == null) return;
        v.setTypeface(normal);
    }

    /**
     * Returns -1 when there is no error view. The helper getter behaves the same way.
     */
    public int getErrorTextColor() {
        TextView v = errorView;
        if (v != null) {
            int color = v.getCurrentTextColor();
            return color;
        }
        return -1;
    }

    public ColorStateList getErrorTextColors() {
        TextView v = errorView;
        if (v != null) {
            ColorStateList textColors = v.getTextColors();
            return textColors;
        }
        return null;
    }

    /**
     * The colours are always stored, but a null value is not applied, so an existing view keeps
     * its previous colour.
     */
    public void setErrorTextColor(ColorStateList colors) {
        errorTextColors = colors;
        TextView errorView = this.errorView;
        if (errorView != null) {
            if (colors != null) {
                errorView.setTextColor(colors);
            }
        }
    }

    /**
     * Error appearance goes through the owner's setIndicatorTextAppearance, while helper
     * appearance below is applied directly with TextViewCompat.
     */
    public void setErrorTextAppearance(int resId) {
        errorTextAppearance = resId;
        TextView errorView = this.errorView;
        if (errorView != null) {
            owner.setIndicatorTextAppearance(errorView, resId);
        }
    }

    public void setErrorContentDescription(CharSequence contentDescription) {
        errorContentDescription = contentDescription;
        TextView errorView = this.errorView;
        if (errorView != null) {
            errorView.setContentDescription(contentDescription);
        }
    }

    public CharSequence getErrorContentDescription() {
        return errorContentDescription;
    }

    public int getHelperTextColor() {
        TextView helperView = this.helperView;
        if (helperView != null) {
            int color = helperView.getCurrentTextColor();
            return color;
        }
        return -1;
    }

    public ColorStateList getHelperTextColors() {
        TextView helperView = this.helperView;
        if (helperView != null) {
            ColorStateList colors = helperView.getTextColors();
            return colors;
        }
        return null;
    }

    public void setHelperTextColor(ColorStateList colors) {
        helperTextColors = colors;
        TextView helperView = this.helperView;
        if (helperView!= null) {
            if (colors != null) {
                helperView.setTextColor(colors);
            }
        }
    }

    public void setHelperTextAppearance(int resId) {
        helperTextAppearance = resId;
        TextView helperView = this.helperView;
        if (helperView != null) {
            TextViewCompat.setTextAppearance(helperView, resId);
        }
    }

    /**
     * Only 0 and 1 give true; position 2 or anything else puts the view in the outer container
     * instead of the frame.
     */
    public boolean isIndicatorPosition(int position) {
        if (position == 0) {
            return true;
        }
        if (position == 1) {
            return true;
        }
        return false;
    }
}
