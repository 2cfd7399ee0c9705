/*
 * Drives an ExtendedFab between sizes. createAnimator retargets two property animations in the
 * resolved motion spec from the view's current width and height to targetSize. onAnimationStart
 * sets the extended state and lets the text run wider than the view instead of wrapping.
 * restoreAfterAnimation turns that off and writes the target layout size. restoreLayout applies
 * the same end state directly and requests a layout pass. shouldSkip reports when no animation is
 * needed.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.PropertyValuesHolder;
import android.text.TextUtils;
import android.view.ViewGroup;

/**
 * Animates the view to a target size while extending or shrinking it.
 */
public class ViewResizeAnimator extends FabMotionAnimator {

    public final ExtendedFab view;
    public final FabSize targetSize;
    public final boolean expanding;

    public ViewResizeAnimator(
            ExtendedFab view,
            AnimatorHolder2 animatorHolder,
            FabSize targetSize,
            boolean expanding) {
        super(view, animatorHolder);
        this.view = view;
        this.targetSize = targetSize;
        this.expanding = expanding;
    }

    @Override
    public void restoreLayout() {
        ExtendedFab.setExtendedOf(view, expanding);
        final ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            return;
        }
        // Width and height come from targetSize's layout params, not the pixel sizes used by the
        // animation.
        lp.width = targetSize.getLayoutParams().width;
        lp.height = targetSize.getLayoutParams().height;
        view.requestLayout();
    }

    @Override
    public void applyTarget(ValueAnimator2 animator) {
        // With no animator supplied, no extended/shrunken callback fires.
        if (animator == null) {
            return;
        }
        if (expanding) {
            animator.onExtended(view);
        } else {
            animator.onShrunken(view);
        }
    }
    @Override
    public int getAnimationType() {
        return MotionSpecResources.iconFourteen;
    }
    @Override
    public AnimatorSet createAnimator() {
        final PropertyMotionSpec motionSpec = resolveMotionSpec();
        // Only the first holder of this property is retargeted, from getWidth() to
        // targetSize.getWidth(); if the spec lacks the property it is left as resolved.
        final String propertyName = StringDecoderC.decodeWithTable("", (short) (KeyProviderE.get() ^ 0x417f));
        if (motionSpec.hasPropertyValues(propertyName)) {
            final PropertyValuesHolder[] values = motionSpec.getPropertyValues(propertyName);
            values[0].setFloatValues(view.getWidth(), targetSize.getWidth());
            motionSpec.setPropertyValues(propertyName, values);
        }
        final String propertyName2 = AppUtils.decodeStringWithKey("", (short) (KeyProviderB.get() ^ 0xffffa5ff));
        if (motionSpec.hasPropertyValues(propertyName2)) {
            final PropertyValuesHolder[] values = motionSpec.getPropertyValues(propertyName2);
            // Same retargeting for the second property, from getHeight() to
            // targetSize.getHeight().
            values[0].setFloatValues(view.getHeight(), targetSize.getHeight());
            motionSpec.setPropertyValues(propertyName2, values);
        }

        return super.createAnimatorFromSpec(motionSpec);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        ExtendedFab.setExtendedOf(view, expanding);
        view.setHorizontallyScrolling(true);
    }
    @Override
    public void restoreAfterAnimation() {
        super.restoreAfterAnimation();
        view.setHorizontallyScrolling(false);
        final ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            return;
        }
        // Unlike restoreLayout, no requestLayout is issued here after the params change.
        lp.width = targetSize.getLayoutParams().width;
        lp.height = targetSize.getLayoutParams().height;
    }

    @Override
    public boolean shouldSkip() {
        // Skipped when the view is already in the requested extended state, or when it has no icon
        // or no text.
        return expanding == ExtendedFab.isExtendedOf(view)
                || view.getIcon() == null
                || TextUtils.isEmpty(view.getText());
    }
}
