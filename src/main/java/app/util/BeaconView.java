package app.util;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.LinearInterpolator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

/**
 * A bar that slides or fades in at the bottom of its parent, shows its content for a while and goes
 * (the transient bottom bar). {@link HeaderAnimator} decides when it shows and when its time is up;
 * the messages of the two go through the main-thread {@link #handler}. Its layout appears under several
 * names ({@link #view}, {@link #applyButton}, {@link #featureTarget}, {@link #scaledView}), as does the
 * callback the manager calls ({@link #managerCallback}, {@link #headerLayout}).
 */
public class BeaconView<B extends BeaconView<B>> {
    public static final int ANIMATION_MODE_SLIDE = 0;
    public static final int ANIMATION_MODE_FADE = 1;
    public static final int ANIMATION_DURATION = 250;
    public static final int ANIMATION_FADE_DURATION = 180;
    public static final int ANIMATION_FADE_IN_DURATION = 150;
    public static final int ANIMATION_FADE_OUT_DURATION = 75;
    public static final float ANIMATION_SCALE_FROM_VALUE = 0.8f;
    public static final int MSG_SHOW = 0;
    public static final int MSG_DISMISS = 1;
    /** Dismiss events: swiped away, or dismissed by the code. */
    public static final int DISMISS_EVENT_SWIPE = 0;
    public static final int DISMISS_EVENT_MANUAL = 3;
    /** Moving views by their offset instead of their translation (API 16 to 19). */
    public static final boolean USE_OFFSET_API =
            Build.VERSION.SDK_INT >= 16 && Build.VERSION.SDK_INT <= 19;

    public static final Handler handler = new Handler(Looper.getMainLooper(), new ActionHandler());

    public final ViewGroup targetParent;
    public final Context context;
    public final ShapeFrameLayout view;
    public final ShapeFrameLayout featureTarget;
    public final View scaledView;
    public final View applyButton;
    public final Fadeable contentViewCallback;
    public final ProgressView managerCallback = new MessageSender2(this);
    public final ProgressView headerLayout = managerCallback;
    public int duration;
    public int bottomInset;
    public int leftInset;
    public int rightInset;
    public int originalBottomMargin = -1;
    public int originalLeftMargin;
    public int originalRightMargin;

    public BeaconView(ViewGroup parent, View content, Fadeable contentViewCallback) {
        this.targetParent = parent;
        this.context = parent.getContext();
        this.contentViewCallback = contentViewCallback;
        this.view = new ShapeFrameLayout(context);
        this.featureTarget = view;
        this.scaledView = view;
        this.applyButton = view;
        view.addView(content);
        ViewCompat.setAccessibilityLiveRegion(view, ViewCompat.ACCESSIBILITY_LIVE_REGION_POLITE);
        ViewCompat.setImportantForAccessibility(view, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES);
        ViewCompat.setOnApplyWindowInsetsListener(view, new InsetsListener(this));
    }

    @SuppressWarnings("unchecked")
    public B setDuration(int duration) {
        this.duration = duration;
        return (B) this;
    }

    /** Asks the manager to show the bar, after any bar shown now. */
    public void show() {
        HeaderAnimator.getInstance().enqueue(duration, managerCallback);
    }

    public void dismiss() {
        dispatch(DISMISS_EVENT_MANUAL);
    }

    /** Tells the manager the bar is to go, for the given reason. */
    public void dispatch(int event) {
        HeaderAnimator.getInstance().dismiss(managerCallback, event);
    }

    public void updateState(int event) {
        dispatch(event);
    }

    /** Whether the bar is shown or waiting to be. */
    public boolean shouldPost() {
        return HeaderAnimator.getInstance().isCurrentOrNext(managerCallback);
    }

    /** The manager's turn came: add the bar to its parent and show it once it is laid out. */
    public void handleReset() {
        if (view.getParent() == null) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params == null && targetParent instanceof CoordinatorLayout) {
                CoordinatorLayout.LayoutParams coordinatorParams = new CoordinatorLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                DragDismissBehavior behavior = new DragDismissBehavior();
                DragDismissBehavior.setListenerOn(behavior, this);
                behavior.setListener(new ViewVisibilityCallback(this));
                coordinatorParams.setBehavior(behavior);
                params = coordinatorParams;
            } else if (params == null) {
                params = new ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            view.setAttachListener(new InsetsAttachListener(this));
            targetParent.addView(view, params);
        }
        if (ViewCompat.isLaidOut(view)) {
            refresh(this);
        } else {
            view.setLayoutListener(new ViewLayoutListener2(this));
        }
    }

    /** The manager says the bar is to go: animate it out, or drop it at once. */
    public void handleValue(int event) {
        if (view.getVisibility() == View.VISIBLE && view.getParent() != null) {
            if (view.getMode() == ANIMATION_MODE_FADE) {
                startFadeOutAnimation(event);
            } else {
                startSlideOutAnimation(event);
            }
        } else {
            onItemAnimationEnd(event);
        }
    }

    /** Shows the laid-out bar with its animation. */
    public static void refresh(BeaconView<?> bar) {
        bar.view.post(new VisibilityTask(bar));
    }

    /** Fades and scales the bar in. */
    public static void expand(BeaconView<?> bar) {
        ValueAnimator alpha = ValueAnimator.ofFloat(0f, 1f);
        alpha.setInterpolator(new LinearInterpolator());
        alpha.addUpdateListener(animation -> bar.view.setAlpha((Float) animation.getAnimatedValue()));
        ValueAnimator scale = ValueAnimator.ofFloat(ANIMATION_SCALE_FROM_VALUE, 1f);
        scale.setInterpolator(new FastOutSlowInInterpolator());
        scale.addUpdateListener(new ScaleAnimatorListener3(bar));
        AnimatorSet set = new AnimatorSet();
        set.playTogether(alpha, scale);
        set.setDuration(ANIMATION_FADE_IN_DURATION);
        set.addListener(new FadeAnimationListener(bar));
        set.start();
    }

    /** Slides the bar up from below its parent's bottom. */
    public static void collapse(BeaconView<?> bar) {
        int translationY = bar.getTranslationYBottom();
        if (USE_OFFSET_API) {
            ViewCompat.offsetTopAndBottom(bar.view, translationY);
        } else {
            bar.view.setTranslationY(translationY);
        }
        ValueAnimator animator = ValueAnimator.ofInt(translationY, 0);
        animator.setInterpolator(new FastOutSlowInInterpolator());
        animator.setDuration(ANIMATION_DURATION);
        animator.addListener(new FadeAnimationListener(bar));
        animator.addUpdateListener(new TopOffsetUpdater(bar, translationY));
        animator.start();
    }

    public void startFadeOutAnimation(int event) {
        ValueAnimator alpha = ValueAnimator.ofFloat(1f, 0f);
        alpha.setInterpolator(new LinearInterpolator());
        alpha.addUpdateListener(animation -> view.setAlpha((Float) animation.getAnimatedValue()));
        alpha.setDuration(ANIMATION_FADE_OUT_DURATION);
        alpha.addListener(new AnimationEndListener(this, event));
        alpha.start();
    }

    public void startSlideOutAnimation(int event) {
        ValueAnimator animator = ValueAnimator.ofInt(0, getTranslationYBottom());
        animator.setInterpolator(new FastOutSlowInInterpolator());
        animator.setDuration(ANIMATION_DURATION);
        animator.addListener(new RotationAnimatorListener(this, event));
        animator.addUpdateListener(new OffsetAnimatorListener(this));
        animator.start();
    }

    /** How far below its place the bar is out of sight. */
    public int getTranslationYBottom() {
        int height = view.getHeight();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            height += ((ViewGroup.MarginLayoutParams) params).bottomMargin;
        }
        return height;
    }

    /** The bar is in: its time starts. */
    public void onFadeFinished() {
        HeaderAnimator.getInstance().onShown(managerCallback);
    }

    public void finishRotation(int event) {
        onItemAnimationEnd(event);
    }

    /** The bar is out: the manager moves on and the bar leaves its parent. */
    public void onItemAnimationEnd(int event) {
        HeaderAnimator.getInstance().onDismissed(managerCallback);
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    public static Fadeable getIndicator(BeaconView<?> bar) {
        return bar.contentViewCallback;
    }

    public static Fadeable animatorOf(BeaconView<?> bar) {
        return bar.contentViewCallback;
    }

    public static Context getHostContext(BeaconView<?> bar) {
        return bar.context;
    }

    public static int getScreenHeight(BeaconView<?> bar) {
        return bar.context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getViewAbsoluteBottom(BeaconView<?> bar) {
        int[] location = new int[2];
        bar.view.getLocationOnScreen(location);
        return location[1] + bar.view.getHeight();
    }

    public static int getExtraBottomInset(BeaconView<?> bar) {
        return bar.bottomInset;
    }

    public static String getLogTag() {
        return BeaconView.class.getSimpleName();
    }

    public static boolean canOffsetViews() {
        return USE_OFFSET_API;
    }

    public static boolean useOffsetCompat() {
        return USE_OFFSET_API;
    }

    public static void setBottomInset(BeaconView<?> bar, int inset) {
        bar.bottomInset = inset;
    }

    public static void setLeftInset(BeaconView<?> bar, int inset) {
        bar.leftInset = inset;
    }

    public static void setRightInset(BeaconView<?> bar, int inset) {
        bar.rightInset = inset;
    }

    public static void applyInsets(BeaconView<?> bar) {
        bar.updateMargins();
    }

    public static void updateLayout(BeaconView<?> bar) {
        bar.updateMargins();
    }

    /** Adds the window's insets to the bar's own margins, and keeps it clear of the gesture area. */
    public void updateMargins() {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
        if (originalBottomMargin < 0) {
            originalBottomMargin = margins.bottomMargin;
            originalLeftMargin = margins.leftMargin;
            originalRightMargin = margins.rightMargin;
        }
        margins.bottomMargin = originalBottomMargin + bottomInset;
        margins.leftMargin = originalLeftMargin + leftInset;
        margins.rightMargin = originalRightMargin + rightInset;
        view.requestLayout();
        if (bottomInset > 0) {
            view.post(new BottomMarginAdjuster(this));
        }
    }
}
