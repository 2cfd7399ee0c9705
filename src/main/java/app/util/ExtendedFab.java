/*
 * Floating action button that animates between an extended and a shrunk form, and between shown
 * and hidden. Four AnimatorHolder strategies drive these changes. Show and hide share sharedState,
 * while extend and shrink share a second AnimatorHolder2 built in the constructor. Each strategy
 * gets a motion spec from styled attributes. Every public show, hide, extend and shrink call goes
 * through animateStrategy, which either applies the strategy at once or builds an animator and
 * starts it. The currentState and extended fields record pending transitions, and static accessors
 * let other classes read and write them and call the private checks.
 */
package app.util;

import android.animation.Animator;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Property;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

public class ExtendedFab extends FabButton implements CoordinatorLayout.AttachedBehavior {
    /**
     * HEIGHT and WIDTH are Float-valued view properties whose names are built in the static block
     * below.
     */
    public static final Property<View, Float> HEIGHT;
    /**
     * currentState holds one of these three values. isOrWillBeShown and isOrWillBeHidden compare
     * against them, together with view visibility, to account for a show or hide that is still
     * pending.
     */
    public static final int STATE_SHOWING = 2;
    public static final int STATE_NONE = 0;
    public static final int STATE_HIDING = 1;
    public static final Property<View, Float> WIDTH;
    public final CoordinatorLayout.Behavior<ExtendedFab> behavior;
    public int currentState;
    /**
     * Starts true in the constructor. onAttachedToWindow clears it for an icon-only button, and
     * accessSetExtended or setExtendedOf can write it directly.
     */
    public boolean extended;
    public final AnimatorHolder extendStrategy;
    public final AnimatorHolder hideStrategy;
    public final AnimatorHolder shrinkStrategy;
    public final AnimatorHolder showStrategy;
    /**
     * Shared only by the show and hide strategies; extend and shrink share a separate instance
     * created in the constructor.
     */
    public final AnimatorHolder2 sharedState = new AnimatorHolder2();
    /**
     * Default style, used by the theme-overlay wrapper, by the styled-attribute lookup and by the
     * shape builder.
     */
    public static final int DEFAULT_STYLE = Resources2.extendedFabStyle;

    static {
        // Decode the property names.
        short key = (short) (BuildSeedSource.get() ^ 0xab0);
        // Builds the WIDTH property name: each source code point is offset by the seed key XORed
        // with its index.
        int[] codePoints = new int["".length()];
        CodePointReader cursor = new CodePointReader("");
        int index = 0;
        while (cursor.hasMore()) {
            int codePoint = cursor.nextCodePoint();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            codePoints[index] = codec.encode((key ^ index) + codec.decode(codePoint));
            index++;
        }
        Class<Float> widthType = Float.class;
        String widthName = new String(codePoints, 0, index);
        WIDTH = new WidthProperty(widthType, widthName);
        // Builds the HEIGHT property name: each source code point has three times key2 plus its
        // index subtracted.
        short key2 = (short) (KeySeedSource.get() ^ 0xffff8139);
        int[] codePoints2 = new int["".length()];
        CodePointReader cursor2 = new CodePointReader("");
        int index2 = 0;
        while (cursor2.hasMore()) {
            int codePoint = cursor2.nextCodePoint();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            codePoints2[index2] = codec.encode(codec.decode(codePoint) - (key2 + key2 + key2 + index2));
            index2++;
        }
        Class<Float> heightType = Float.class;
        String heightName = new String(codePoints2, 0, index2);
        HEIGHT = new HeightProperty(heightType, heightName);
    }

    /**
     * These static methods give direct access to the fields and to the private methods
     * animateStrategy, isOrWillBeShown and isOrWillBeHidden. setCurrentState, setExtendedOf and
     * isExtendedOf only forward to them.
     */
    public static AnimatorHolder accessExtendStrategy(ExtendedFab fab) {
        return fab.extendStrategy;
    }

    public static boolean accessSetExtended(ExtendedFab fab, boolean extended) {
        fab.extended = extended;
        return extended;
    }

    public static AnimatorHolder accessHideStrategy(ExtendedFab fab) {
        return fab.hideStrategy;
    }

    public static boolean accessIsOrWillBeHidden(ExtendedFab fab) {
        return fab.isOrWillBeHidden();
    }

    public static void accessAnimateStrategy(ExtendedFab fab, AnimatorHolder animatorHolder, ValueAnimator2 valueAnimator2) {
        fab.animateStrategy(animatorHolder, valueAnimator2);
    }

    public static AnimatorHolder accessShowStrategy(ExtendedFab fab) {
        return fab.showStrategy;
    }

    public static boolean accessIsOrWillBeShown(ExtendedFab fab) {
        return fab.isOrWillBeShown();
    }

    public static int accessSetCurrentState(ExtendedFab fab, int state) {
        fab.currentState = state;
        return state;
    }

    public static boolean accessIsExtended(ExtendedFab fab) {
        return fab.extended;
    }

    public static AnimatorHolder accessShrinkStrategy(ExtendedFab fab) {
        return fab.shrinkStrategy;
    }

    public static void setCurrentState(ExtendedFab fab, int state) {
        accessSetCurrentState(fab, state);
    }

    public static void setExtendedOf(ExtendedFab fab, boolean extended) {
        accessSetExtended(fab, extended);
    }

    public static boolean isExtendedOf(ExtendedFab fab) {
        return accessIsExtended(fab);
    }

    public ExtendedFab(Context context) {
        this(context, null);
    }

    public ExtendedFab(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, ResourceIds25.extendedFloatingActionButtonStyle);
    }

    /**
     * The context is wrapped with a theme overlay before it reaches the superclass, and the same
     * wrapped context supplies the styled attributes.
     */
    public ExtendedFab(Context context, AttributeSet attributeSet, int i) {
        super(ThemeOverlayUtils.wrapContext(context, attributeSet, i, DEFAULT_STYLE), attributeSet, i);
        this.currentState = 0;
        this.showStrategy = new VisibilityAnimator(this, this.sharedState);
        this.hideStrategy = new HideAnimator(this, this.sharedState);
        this.extended = true;
        Context context2 = getContext();
        this.behavior = new ExtendedFabBehavior<>(context2, attributeSet);

        // All four motion specs are read before recycle is called; reading from the TypedArray
        // after recycle would be invalid.
        final TypedArray obtainStyledAttributes = ThemedAttributes.obtainStyledAttributes(context2, attributeSet, ResourceIds55.extendedFab, i, DEFAULT_STYLE);
        AnimationSpec showSpec = AnimationSpec.fromAttribute(context2, obtainStyledAttributes, ResourceIds55.showMotionSpec);
        AnimationSpec hideSpec = AnimationSpec.fromAttribute(context2, obtainStyledAttributes, ResourceIds55.hideMotionSpec);
        AnimationSpec extendSpec = AnimationSpec.fromAttribute(context2, obtainStyledAttributes, ResourceIds55.extendMotionSpec);
        AnimationSpec shrinkSpec = AnimationSpec.fromAttribute(context2, obtainStyledAttributes, ResourceIds55.shrinkMotionSpec);
        AnimatorHolder2 animatorHolder2 = new AnimatorHolder2();
        // Extend uses a wrap-content layout spec and shrink uses a fixed-size one. Both share
        // animatorHolder2, not sharedState.
        this.extendStrategy = new ViewResizeAnimator(this, animatorHolder2, new WrapSizeLayoutSpec(this), true);
        this.shrinkStrategy = new ViewResizeAnimator(this, animatorHolder2, new FixedSizeLayoutSpec(this), false);
        this.showStrategy.setMotionSpec(showSpec);
        this.hideStrategy.setMotionSpec(hideSpec);
        this.extendStrategy.setMotionSpec(extendSpec);
        this.shrinkStrategy.setMotionSpec(shrinkSpec);
        obtainStyledAttributes.recycle();
        this.setShapeModel(ShapeModel.builder(context2, attributeSet, i, DEFAULT_STYLE, ShapeModel.PILL).build());
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A button that is still extended but has an icon and no text is switched to the shrunk
        // form at once, without animation, when it attaches.
        if (this.extended && TextUtils.isEmpty(getText()) && getIcon() != null) {
            this.extended = false;
            this.shrinkStrategy.performNow();
        }
    }

    @Override
    public CoordinatorLayout.Behavior<ExtendedFab> getBehavior() {
        return this.behavior;
    }

    /**
     * Returns with no effect when the strategy reports shouldCancel. If the view is not laid out
     * or is in edit mode, the end state is applied at once and the callback goes to onChange.
     * Otherwise the view is measured, an animator is created, given StrategyAnimatorListener and
     * then the strategy's own listeners, and started.
     */
    private void animateStrategy(final AnimatorHolder animatorHolder, final ValueAnimator2 valueAnimator2) {
        if (animatorHolder.shouldCancel()) {
            return;
        }
        if (!shouldAnimate()) {
            animatorHolder.performNow();
            animatorHolder.onChange(valueAnimator2);
            return;
        }
        // Both arguments of 0 mean MeasureSpec.UNSPECIFIED with size 0, so the view measures its
        // natural size before the animator is created.
        measure(0, 0);
        Animator animator = animatorHolder.createAnimator();
        animator.addListener(new StrategyAnimatorListener(this, animatorHolder, valueAnimator2));
        for (Animator.AnimatorListener listener : animatorHolder.getListeners()) {
            animator.addListener(listener);
        }
        animator.start();
    }

    /**
     * A visible button counts as shown unless hiding is in progress; a button that is not visible
     * counts only if showing is in progress. Example: VISIBLE (0) with STATE_HIDING returns false.
     */
    private boolean isOrWillBeShown() {
        boolean willBeShown = false;
        if (getVisibility() == 0) {
            if (this.currentState != STATE_HIDING) {
                willBeShown = true;
            }
            return willBeShown;
        }
        return this.currentState == STATE_SHOWING;
    }

    /**
     * Mirror of isOrWillBeShown. A button that is not visible counts as hidden unless showing is
     * pending; a visible one counts only when currentState is STATE_HIDING.
     */
    private boolean isOrWillBeHidden() {
        boolean willBeHidden = false;
        if (getVisibility() != 0) {
            if (this.currentState != STATE_SHOWING) {
                willBeHidden = true;
            }
            return willBeHidden;
        }
        return this.currentState == STATE_HIDING;
    }

    private boolean shouldAnimate() {
        // Animations run only after the first layout and never in the layout editor's edit mode.
        return ViewCompat.isLaidOut(this) && !isInEditMode();
    }

    public int getCollapsedSize() {
        // Width of the shrunk button: twice the smaller of the start and end padding, plus the
        // icon size. Example: padding 16 and 20 with a 24 icon gives 16*2+24 = 56.
        return (Math.min(ViewCompat.getPaddingStart(this), ViewCompat.getPaddingEnd(this)) * 2) + getIconSize();
    }

    public void extend() {
        animateStrategy(this.extendStrategy, null);
    }

    public void extendWithCallback(ValueAnimator2 valueAnimator2) {
        animateStrategy(this.extendStrategy, valueAnimator2);
    }

    public AnimationSpec getExtendMotionSpec() {
        return this.extendStrategy.getMotionSpec();
    }

    public AnimationSpec getHideMotionSpec() {
        return this.hideStrategy.getMotionSpec();
    }

    public AnimationSpec getShowMotionSpec() {
        return this.showStrategy.getMotionSpec();
    }

    public AnimationSpec getShrinkMotionSpec() {
        return this.shrinkStrategy.getMotionSpec();
    }

    public void hide() {
        animateStrategy(this.hideStrategy, null);
    }

    public void hideWithCallback(ValueAnimator2 valueAnimator2) {
        animateStrategy(this.hideStrategy, valueAnimator2);
    }

    public final boolean isExtended() {
        return this.extended;
    }

    public void setExtendMotionSpec(AnimationSpec animationSpec) {
        this.extendStrategy.setMotionSpec(animationSpec);
    }

    public void setExtendMotionSpecResource(int i) {
        setExtendMotionSpec(AnimationSpec.fromResource(getContext(), i));
    }

    /**
     * Applies the change at once with performNow, with no animation and no callback. It does
     * nothing if the button is already in the requested form or the strategy cancels, and this
     * method never assigns the extended field itself.
     */
    public void setExtended(boolean z) {
        if (this.extended == z) {
            return;
        }
        AnimatorHolder strategy;
        if (z) {
            strategy = this.extendStrategy;
        } else {
            strategy = this.shrinkStrategy;
        }
        if (strategy.shouldCancel()) {
            return;
        }
        strategy.performNow();
    }

    public void setHideMotionSpec(AnimationSpec animationSpec) {
        this.hideStrategy.setMotionSpec(animationSpec);
    }

    public void setHideMotionSpecResource(int i) {
        setHideMotionSpec(AnimationSpec.fromResource(getContext(), i));
    }

    public void setShowMotionSpec(AnimationSpec animationSpec) {
        this.showStrategy.setMotionSpec(animationSpec);
    }

    public void setShowMotionSpecResource(int i) {
        setShowMotionSpec(AnimationSpec.fromResource(getContext(), i));
    }

    public void setShrinkMotionSpec(AnimationSpec animationSpec) {
        this.shrinkStrategy.setMotionSpec(animationSpec);
    }

    public void setShrinkMotionSpecResource(int i) {
        setShrinkMotionSpec(AnimationSpec.fromResource(getContext(), i));
    }

    public void shrink() {
        animateStrategy(this.shrinkStrategy, null);
    }

    public void shrinkWithCallback(ValueAnimator2 valueAnimator2) {
        animateStrategy(this.shrinkStrategy, valueAnimator2);
    }

    public void show() {
        animateStrategy(this.showStrategy, null);
    }

    public void showWithCallback(ValueAnimator2 valueAnimator2) {
        animateStrategy(this.showStrategy, valueAnimator2);
    }

    /**
     * Listeners added here are attached, in animateStrategy, to every animator later created for
     * that strategy.
     */
    public void addExtendStrategyListener(Animator.AnimatorListener animatorListener) {
        this.extendStrategy.addAnimationListener(animatorListener);
    }

    public void addHideStrategyListener(Animator.AnimatorListener animatorListener) {
        this.hideStrategy.addAnimationListener(animatorListener);
    }

    public void addShowStrategyListener(Animator.AnimatorListener animatorListener) {
        this.showStrategy.addAnimationListener(animatorListener);
    }

    public void addShrinkStrategyListener(Animator.AnimatorListener animatorListener) {
        this.shrinkStrategy.addAnimationListener(animatorListener);
    }

    public void removeExtendStrategyListener(Animator.AnimatorListener animatorListener) {
        this.extendStrategy.removeAnimationListener(animatorListener);
    }

    public void removeHideStrategyListener(Animator.AnimatorListener animatorListener) {
        this.hideStrategy.removeAnimationListener(animatorListener);
    }

    public void removeShowStrategyListener(Animator.AnimatorListener animatorListener) {
        this.showStrategy.removeAnimationListener(animatorListener);
    }

    public void removeShrinkStrategyListener(Animator.AnimatorListener animatorListener) {
        this.shrinkStrategy.removeAnimationListener(animatorListener);
    }
}
