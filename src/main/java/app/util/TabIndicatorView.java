/*
 * Lays out a row of tab views and draws a selection indicator along their bottom, centre or full
 * height, as a drawable placed between indicatorLeft and indicatorRight. setScrollPosition makes
 * the indicator follow scrolling by interpolating between the selected tab and the next by
 * positionOffset. animateToTab moves it with a ValueAnimator that reports progress to
 * ResizeAnimatorListener. Layout passes recompute the bounds, retargeting a running animation
 * rather than restarting it. Measuring may give all tabs equal widths, or switch the owning
 * TabBar's gravity when the tabs do not fit.
 */
package app.util;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

public class TabIndicatorView extends LinearLayout {
    public ValueAnimator animator;
    public final TabBar tabLayout;

    /**
     * -1 means no selection: getChildAt returns null for it, the indicator bounds become -1, and
     * draw then skips the indicator.
     */
    public int selectedPosition = -1;

    public final Paint indicatorPaint;
    public final GradientDrawable defaultIndicator;

    public float positionOffset;
    /**
     * Indicator edges in this view's coordinates; draw paints only when left is at least 0 and
     * right is greater than left.
     */
    public int indicatorLeft = -1;
    public int indicatorRight = -1;
    /**
     * Indicator edges recorded when an animated move starts, read through the static accessors
     * below.
     */
    public int animationStartLeft = -1;
    public int animationStartRight = -1;
    /**
     * Last layout direction seen below API 23, used to request a layout only when the direction
     * actually changes.
     */
    public int layoutDirection = -1;

    /**
     * Any value of 0 or more replaces the drawable's intrinsic height in draw, so the intrinsic
     * height is used only while this is negative.
     */
    public int heightOverride;

    public static int getAnimationStartLeft(TabIndicatorView view) {
        return view.animationStartLeft;
    }

    public static int getAnimationStartRight(TabIndicatorView view) {
        return view.animationStartRight;
    }

    /**
     * Returns the same field as getAnimationStartLeft; the next accessor likewise mirrors
     * getAnimationStartRight.
     */
    public static int getStartLeft(TabIndicatorView view) {
        return view.animationStartLeft;
    }

    public static int getStartRight(TabIndicatorView view) {
        return view.animationStartRight;
    }

    public TabIndicatorView(TabBar tabLayout, Context context) {
        super(context);
        this.tabLayout = tabLayout;
        // A LinearLayout skips drawing by default; clearing the flag makes draw run so the
        // indicator is painted.
        setWillNotDraw(false);
        indicatorPaint = new Paint();
        defaultIndicator = new GradientDrawable();
    }

    public void setIndicatorColor(int color) {
        // Invalidates only on a real change, so setting the same color again causes no redraw.
        if (indicatorPaint.getColor() != color) {
            indicatorPaint.setColor(color);
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    public void setIndicatorHeight(int height) {
        if (heightOverride != height) {
            heightOverride = height;
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    /**
     * Reports whether any child has not been given a positive width yet, which makes its edges
     * unreliable for indicator placement.
     */
    public boolean hasZeroWidthChild() {
        int count = getChildCount();
        for (int i = 0; i < count; ++i) {
            View child = getChildAt(i);
            if (child.getWidth() <= 0) {
                return true;
            }
        }
        return false;
    }

    public void setScrollPosition(int position, float positionOffset) {
        // A running animation is cancelled first so that it does not overwrite the bounds driven
        // by scrolling.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
        selectedPosition = position;
        this.positionOffset = positionOffset;
        updateIndicator();
    }

    /**
     * Example: tab 2 scrolled 30% of the way toward tab 3 gives 2.3.
     */
    public float getIndicatorPosition() {
        return selectedPosition + positionOffset;
    }

    @Override
    public void onRtlPropertiesChanged(int layoutDirection) {
        super.onRtlPropertiesChanged(layoutDirection);
        // On these older levels a direction change triggers a relayout; storing the direction
        // keeps the same value from requesting it again.
        if (Build.VERSION.SDK_INT < 23 && this.layoutDirection != layoutDirection) {
            requestLayout();
            this.layoutDirection = layoutDirection;
        }
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        // Tab widths can be compared with the available space only under an exact width; otherwise
        // the normal measurement stands.
        if (MeasureSpec.getMode(widthSpec) != MeasureSpec.EXACTLY) {
            return;
        }
        int i;
        int fixedWidth = 0;
        int gravity = this.tabLayout.tabGravity;
        // Gravity 1 or mode 2 asks for equal-width tabs, sized by the widest visible child
        // (visibility 0 is VISIBLE).
        if (gravity == 1 || this.tabLayout.tabMode == 2) {
            int count = getChildCount();
            boolean widthChanged = false;
            for (i = 0; i < count; ++i) {
                View child = getChildAt(i);
                if ((child.getVisibility() == 0) && (child.getMeasuredWidth() > fixedWidth)) {
                    fixedWidth = child.getMeasuredWidth();
                }
            }
            if (fixedWidth > 0) {
                int gutter = (int) DimensionUtils.dpToPx(getContext(), 16);
                // Example: with 4 tabs at a widest 80px, a 400px row and a 16px gutter, 320 is at
                // most 400 - 32 = 368, so the tabs fit.
                if (fixedWidth * count <= getMeasuredWidth() - (gutter * 2)) {
                    for (int index = 0; index < count; ++index) {
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getChildAt(index).getLayoutParams();
                        // A fixed width with zero weight stops LinearLayout from stretching
                        // children; the second measure pass runs only if some parameter changed.
                        if (layoutParams.width != fixedWidth || layoutParams.weight != 0.0f) {
                            layoutParams.width = fixedWidth;
                            layoutParams.weight = 0.0f;
                            widthChanged = true;
                        }
                    }
                    if (widthChanged) {
                        super.onMeasure(widthSpec, heightSpec);
                        return;
                    }
                    return;
                }
                // The tabs don't fit: fall back to the other gravity and rebuild the tab views.
                this.tabLayout.tabGravity = 0;
                // Rebuilds the tab views under gravity 0, after which the row is measured again.
                this.tabLayout.updateTabViews(false);
                widthChanged = true;
            }
            // widthChanged is still false here when no visible child had a positive width, and the
            // first measurement is kept.
            if (widthChanged) {
                super.onMeasure(widthSpec, heightSpec);
            }
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // During an animation the running animator is pointed at the selected tab's new edges
        // instead of jumping there.
        if (animator != null && animator.isRunning()) {
            animateIndicator(false, selectedPosition, -1);
        } else {
            updateIndicator();
        }
    }

    private void updateIndicator() {
        int left = -1;
        int right = -1;
        // Example of the interpolation below: left 100, next left 200 and offset 0.25 give
        // 0.25*200 + 0.75*100 = 125.
        View selected = getChildAt(selectedPosition);
        if (selected != null && selected.getWidth() > 0) {
            left = selected.getLeft();
            right = selected.getRight();
            // Unless the indicator spans the whole tab, its edges shrink to the tab's content
            // width centred in the tab. They are written into the TabBar's shared content-bounds
            // rect.
            if (!this.tabLayout.indicatorFullWidth && (selected instanceof TabItemView)) {
                getTabRect((TabItemView) selected, TabBar.getTabContentBounds(this.tabLayout));
                left = (int) TabBar.getTabContentBounds(this.tabLayout).left;
                right = (int) TabBar.getTabContentBounds(this.tabLayout).right;
            }
            // Interpolation happens only when a next tab exists; the last tab keeps its own edges.
            if (positionOffset > 0.0f && selectedPosition < getChildCount() - 1) {
                int leftNext;
                View nextTab = getChildAt(selectedPosition + 1);
                int nextTabLeft = nextTab.getLeft();
                int rightNext = nextTab.getRight();
                if (!this.tabLayout.indicatorFullWidth && (nextTab instanceof TabItemView)) {
                    getTabRect((TabItemView) nextTab, TabBar.getTabContentBounds(this.tabLayout));
                    leftNext = (int) TabBar.getTabContentBounds(this.tabLayout).left;
                    rightNext = (int) TabBar.getTabContentBounds(this.tabLayout).right;
                } else {
                    // In full-width mode the next tab's own edges are used; rightNext already
                    // holds its right edge.
                    leftNext = nextTabLeft;
                }
                left = (int) ((positionOffset * leftNext) + ((1.0f - positionOffset) * left));
                right = (int) ((positionOffset * rightNext) + ((1.0f - positionOffset) * right));
            }
        }
        setIndicatorBounds(left, right);
    }

    public void setIndicatorBounds(int left, int right) {
        // Invalidates only when an edge actually moves.
        if (left != indicatorLeft || right != indicatorRight) {
            indicatorLeft = left;
            indicatorRight = right;
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    public void animateToTab(int newPosition, int duration) {
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
        animateIndicator(true, newPosition, duration);
    }

    private void animateIndicator(boolean animate, int position, int duration) {
        int left;
        // A missing tab, such as an out-of-range position, falls back to the static bounds
        // computation.
        final View targetView = getChildAt(position);
        if (targetView == null) {
            updateIndicator();
            return;
        }
        int viewLeft = targetView.getLeft();
        int right = targetView.getRight();
        if (!this.tabLayout.indicatorFullWidth && (targetView instanceof TabItemView)) {
            getTabRect((TabItemView) targetView, TabBar.getTabContentBounds(this.tabLayout));
            left = (int) TabBar.getTabContentBounds(this.tabLayout).left;
            right = (int) TabBar.getTabContentBounds(this.tabLayout).right;
        } else {
            left = viewLeft;
        }
        final int targetLeft = left;
        final int targetRight = right;
        int currentLeft = indicatorLeft;
        int currentRight = indicatorRight;
        // Nothing is animated when the indicator already sits at the target.
        if (currentLeft == targetLeft && currentRight == targetRight) {
            return;
        }
        // Only a fresh animation records the start edges; a retarget keeps the ones recorded
        // earlier.
        if (animate) {
            animationStartLeft = currentLeft;
            animationStartRight = currentRight;
        }
        final ResizeAnimatorListener resizeAnimatorListener = new ResizeAnimatorListener(this, targetLeft, targetRight);
        // With animate false this is reached only from onLayout after it checked that the animator
        // is running, so the animator is not null below.
        if (animate) {
            animator = new ValueAnimator();
            animator.setInterpolator(AnimationInterpolators.DEFAULT_INTERPOLATOR);
            animator.setDuration((long) duration);
            // The animator runs a fraction from 0 to 1 over duration milliseconds.
            // ResizeAnimatorListener gets each frame along with the target edges, and
            // AnimatorStateListener2 is given the target position.
            animator.setFloatValues(0.0f, 1.0f);
            animator.addUpdateListener(resizeAnimatorListener);
            animator.addListener(new AnimatorStateListener2(this, position));
            animator.start();
            return;
        }
        // A layout pass happened mid-animation: retarget the running animator.
        animator.removeAllUpdateListeners();
        // Only the update listener is swapped, so the running animator keeps its timing and its
        // state listener while heading to the new target.
        animator.addUpdateListener(resizeAnimatorListener);
    }

    private void getTabRect(TabItemView tabView, RectF rect) {
        // Example: 10px of content with a 24dp minimum at density 1 becomes 24px, so on a tab
        // spanning 100 to 200 the rect runs from 138 to 162. Only left and right are used.
        int tabContentWidth = TabItemView.getContentWidth(tabView);
        int minWidth = (int) DimensionUtils.dpToPx(getContext(), 24);
        if (tabContentWidth < minWidth) {
            tabContentWidth = minWidth;
        }
        int center = (tabView.getLeft() + tabView.getRight()) / 2;
        int halfWidth = tabContentWidth / 2;
        rect.set((float) (center - halfWidth), 0.0f, (float) (center + halfWidth), 0.0f);
    }

    @Override
    public void draw(Canvas canvas) {
        Drawable curDefaultIndicator;
        int top = 0;
        int height = 0;
        // The custom indicator's intrinsic height is only a starting value; any heightOverride of
        // 0 or more replaces it.
        if (this.tabLayout.selectedIndicator != null) {
            height = this.tabLayout.selectedIndicator.getIntrinsicHeight();
        }
        if (this.heightOverride >= 0) {
            height = this.heightOverride;
        }
        // After this switch, height holds the bottom edge. Example with a 48px view and a 4px
        // indicator: gravity 0 gives 44 to 48, gravity 1 gives 22 to 26, gravity 3 gives 0 to 48,
        // gravity 2 gives 0 to 4, and any other gravity gives a bottom of 0.
        switch (this.tabLayout.indicatorGravity) {
            case 0:
                top = getHeight() - height;
                height = getHeight();
                break;
            case 1:
                top = (getHeight() - height) / 2;
                height = (getHeight() + height) / 2;
                break;
            case 2:
                break;
            case 3:
                top = 0;
                height = getHeight();
                break;
            default:
                height = 0;
                break;
        }
        if (this.indicatorLeft >= 0 && this.indicatorRight > this.indicatorLeft) {
            if (this.tabLayout.selectedIndicator != null) {
                curDefaultIndicator = this.tabLayout.selectedIndicator;
            } else {
                curDefaultIndicator = this.defaultIndicator;
            }
            // mutate keeps the tint applied below from spreading to other drawables that share the
            // same state.
            Drawable wrappedDrawable = DrawableCompat.wrap(curDefaultIndicator).mutate();
            wrappedDrawable.setBounds(this.indicatorLeft, top, this.indicatorRight, height);
            if (this.indicatorPaint != null) {
                // API 21 applies the color through a SRC_IN color filter; other levels tint
                // through DrawableCompat.
                if (Build.VERSION.SDK_INT == 21) {
                    wrappedDrawable.setColorFilter(this.indicatorPaint.getColor(), PorterDuff.Mode.SRC_IN);
                } else {
                    DrawableCompat.setTint(wrappedDrawable, this.indicatorPaint.getColor());
                }
            }
            wrappedDrawable.draw(canvas);
        }
        // The indicator is painted before super.draw, so the tab views draw on top of it.
        super.draw(canvas);
    }
}
