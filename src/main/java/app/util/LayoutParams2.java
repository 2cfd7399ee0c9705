/*
 * Holds the settings of a tip popup, copied field by field from a TipPopup builder through its
 * static accessors at construction. All fields except gravityMode are final. setGravityMode can
 * change gravityMode later, and the gravity-mode predicates read its current value. The int
 * constants give the values for align, gravity mode and position, grouped by three source-only
 * annotations that leave nothing in the compiled class.
 */
package app.util;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LayoutParams2 {
    @Retention(RetentionPolicy.SOURCE)
    public @interface Align {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Gravity {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Position {
    }

    /**
     * Align values tested by isAlignZero, isAlignOne and isAlignTwo.
     */
    public static final int ALIGN_ONE = 1;
    public static final int ALIGN_TWO = 2;
    public static final int ALIGN_ZERO = 0;
    /**
     * Gravity mode values. The predicates compare against number literals rather than these
     * constants, so changing a constant does not change the predicates.
     */
    public static final int GRAVITY_MODE_FOUR = 4;
    public static final int GRAVITY_MODE_ONE = 1;
    public static final int GRAVITY_MODE_THREE = 3;
    public static final int GRAVITY_MODE_TWO = 2;
    public static final int GRAVITY_MODE_ZERO = 0;
    public static final int POSITION_ONE = 1;
    public static final int POSITION_ZERO = 0;
    public final View anchorView;
    public final int alignMode;
    public final Context context;
    public final int flags;
    public final int gravity;
    /**
     * Not final: the only field that can change after construction, through setGravityMode.
     */
    public int gravityMode;
    public final int heightMode;
    public final int maxLines;
    public final int padding;
    public final ViewGroup parentView;
    public final CharSequence text;
    public final float textScale;
    public final Typeface typeface;
    public final int widthMode;
    public final boolean wrapped;

    /**
     * Reads each value once, so later changes to the builder are not seen. Object values such as
     * the context, views, text and typeface are still shared by reference.
     */
    public LayoutParams2(TipPopup builder) {
        super();
        this.context = TipPopup.getContext(builder);
        this.anchorView = TipPopup.getAnchorView(builder);
        this.parentView = TipPopup.getParentView(builder);
        this.text = TipPopup.getText(builder);
        this.gravityMode = TipPopup.getGravityMode(builder);
        this.alignMode = TipPopup.getAlignMode(builder);
        this.widthMode = TipPopup.getWidthMode(builder);
        this.heightMode = TipPopup.getHeightMode(builder);
        this.wrapped = TipPopup.isWrapped(builder);
        this.maxLines = TipPopup.getMaxLines(builder);
        this.textScale = TipPopup.getTextScale(builder);
        this.gravity = TipPopup.getGravity(builder);
        this.padding = TipPopup.getPadding(builder);
        this.typeface = TipPopup.getTypeface(builder);
        this.flags = TipPopup.getFlags(builder);
    }

    public Context getContext() {
        return this.context;
    }

    public View getAnchorView() {
        return this.anchorView;
    }

    public ViewGroup getParentView() {
        return this.parentView;
    }

    public CharSequence getText() {
        return this.text;
    }

    public int getGravityMode() {
        return this.gravityMode;
    }

    public int getAlignMode() {
        return this.alignMode;
    }

    public int getWidthMode() {
        return this.widthMode;
    }

    public int getHeightMode() {
        return this.heightMode;
    }

    /**
     * Returns the negation of the stored flag: true when the builder reported not wrapped, false
     * when it reported wrapped.
     */
    public boolean isWrapped() {
        return !this.wrapped;
    }

    public int getMaxLines() {
        return this.maxLines;
    }

    public boolean isGravityModeThree() {
        return 3 == this.gravityMode;
    }

    public boolean isGravityModeFour() {
        return 4 == this.gravityMode;
    }

    public boolean isGravityModeZero() {
        return this.gravityMode == 0;
    }

    public boolean isGravityModeOne() {
        return 1 == this.gravityMode;
    }

    public boolean isAlignZero() {
        return this.alignMode == 0;
    }

    public boolean isAlignOne() {
        return 1 == this.alignMode;
    }

    public boolean isAlignTwo() {
        return 2 == this.alignMode;
    }

    public void setGravityMode(int gravityMode) {
        this.gravityMode = gravityMode;
    }

    public float getTextScale() {
        return this.textScale;
    }

    public int getPadding() {
        return this.padding;
    }

    public Typeface getTypeface() {
        return this.typeface;
    }

    public int resolveGravity() {
        // Maps the builder's gravity code to an Android Gravity constant: 1 gives START (8388611),
        // 2 gives END (8388613), and any other value, including 0, gives CENTER (17).
        return (this.gravity) == 1 ? 8388611 : (this.gravity) == 2 ? 8388613 : 17;
    }

    public int getFlags() {
        return this.flags;
    }
}
