/*
 * Pads a FrameLayout by the left, right and bottom insets stored on it, added to the padding it
 * had when built. The static setters only store an inset. refreshHorizontal and refreshVertical
 * push the stored values into the padding, and refreshLayout asks for a new layout pass. The
 * follow flags are read only through the has* accessors; the refresh methods ignore them, and top
 * padding is never changed.
 */
package app.util;

import android.content.Context;
import android.widget.FrameLayout;

/** A layout that pads itself by the system window insets of the edges it is set to follow. */
public class InsetsLayout extends FrameLayout {
    public boolean followBottom;
    public boolean followLeft;
    public boolean followRight;
    public int bottomInset;
    public int leftInset;
    public int rightInset;
    public int basePaddingLeft;
    public int basePaddingRight;
    public int basePaddingBottom;

    public InsetsLayout(Context context) {
        super(context);
        // The base is captured once, at construction; padding changed later through setPadding
        // does not become part of it.
        basePaddingLeft = getPaddingLeft();
        basePaddingRight = getPaddingRight();
        basePaddingBottom = getPaddingBottom();
    }

    public static boolean hasBottomInset(InsetsLayout layout) {
        return layout.followBottom;
    }

    public static boolean hasLeftInset(InsetsLayout layout) {
        return layout.followLeft;
    }

    public static boolean hasRightInset(InsetsLayout layout) {
        return layout.followRight;
    }

    public static int getLeftInset(InsetsLayout layout) {
        return layout.leftInset;
    }

    public static int getRightInset(InsetsLayout layout) {
        return layout.rightInset;
    }

    public static void setBottomInset(InsetsLayout layout, int inset) {
        layout.bottomInset = inset;
    }

    public static void setLeftInset(InsetsLayout layout, int inset) {
        layout.leftInset = inset;
    }

    public static void setRightInset(InsetsLayout layout, int inset) {
        layout.rightInset = inset;
    }

    public static void refreshHorizontal(InsetsLayout layout) {
        // Sums with the base, not the current padding, so repeated refreshes never stack: base 16
        // plus inset 48 gives 64 each time. Top and bottom padding keep their current values.
        layout.setPadding(layout.basePaddingLeft + layout.leftInset, layout.getPaddingTop(),
                layout.basePaddingRight + layout.rightInset, layout.getPaddingBottom());
    }

    public static void refreshVertical(InsetsLayout layout) {
        // Only bottom padding changes; left, right and top keep whatever refreshHorizontal or
        // earlier calls left in place.
        layout.setPadding(layout.getPaddingLeft(), layout.getPaddingTop(), layout.getPaddingRight(),
                layout.basePaddingBottom + layout.bottomInset);
    }

    public static void refreshLayout(InsetsLayout layout) {
        layout.requestLayout();
    }
}
