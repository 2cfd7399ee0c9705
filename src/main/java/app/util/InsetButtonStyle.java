/*
 * Reads a button's colors, stroke width, shape and per-edge insets from a style resource and
 * checks that every inset is non-negative. applyTo later turns these into a TextView's text color
 * and background. The background is a filled, stroked shape, wrapped in a ripple from API 21 on,
 * then inset by the stored edges.
 */
package app.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.widget.TextView;

import androidx.core.util.Preconditions;
import androidx.core.view.ViewCompat;

/** Represents the styling for a button whose background is drawn within insets. */
public final class InsetButtonStyle {
    public final ColorStateList backgroundColor;
    public final ColorStateList textColor;
    public final int strokeWidth;
    public final ColorStateList strokeColor;
    public final ShapeAppearance shapeAppearance;
    public final Rect insets;

    public static InsetButtonStyle from(Context context, int styleResId) {
        // A zero style id is rejected before any attribute is read.
        Preconditions.checkArgument(styleResId != 0, LegacyUtils.decodeStringKeyed("", (short) (KeyProviderC.key() ^ 0xC03E), (short) (KeyProviderC.key() ^ 0x9512)));
        TypedArray a = context.obtainStyledAttributes(styleResId, ResourceIds55.InsetButton);
        // A missing inset defaults to 0 pixels. getDimensionPixelOffset truncates, so 4.7px
        // becomes 4.
        final int insetStart = a.getDimensionPixelOffset(ResourceIds55.InsetButton_insetLeft, 0);
        final int insetTop = a.getDimensionPixelOffset(ResourceIds55.InsetButton_insetTop, 0);
        final int insetEnd = a.getDimensionPixelOffset(ResourceIds55.InsetButton_insetRight, 0);
        final int insetBottom = a.getDimensionPixelOffset(ResourceIds55.InsetButton_insetBottom, 0);
        Rect insets = new Rect(insetStart, insetTop, insetEnd, insetBottom);
        ColorStateList backgroundColor = ColorStateLists.getColorStateList(context, a, ResourceIds55.InsetButton_backgroundColor);
        ColorStateList textColor = ColorStateLists.getColorStateList(context, a, ResourceIds55.InsetButton_textColor);
        ColorStateList strokeColor = ColorStateLists.getColorStateList(context, a, ResourceIds55.InsetButton_strokeColor);
        // Unlike the insets, the stroke width uses getDimensionPixelSize, which rounds and keeps
        // any nonzero size at least one pixel.
        int strokeWidth = a.getDimensionPixelSize(ResourceIds55.InsetButton_strokeWidth, 0);
        // When the shape appearance or the overlay attribute is absent, a resource id of 0 is
        // passed on.
        final ShapeAppearance shapeAppearance = ShapeAppearance
                .builder(context, a.getResourceId(ResourceIds55.InsetButton_shapeAppearance, 0), a.getResourceId(ResourceIds55.InsetButton_shapeAppearanceOverlay, 0))
                .build();
        // Recycled only after every attribute and the shape appearance have been read, because a
        // recycled TypedArray must not be read again.
        a.recycle();
        return new InsetButtonStyle(backgroundColor, textColor, strokeColor, strokeWidth, shapeAppearance, insets);
    }

    public InsetButtonStyle(
            ColorStateList backgroundColor,
            ColorStateList textColor,
            ColorStateList strokeColor,
            int strokeWidth,
            ShapeAppearance shapeAppearance,
            Rect insets) {
        // A negative inset on any edge throws IllegalArgumentException.
        Preconditions.checkArgumentNonnegative(insets.left);
        Preconditions.checkArgumentNonnegative(insets.top);
        Preconditions.checkArgumentNonnegative(insets.right);
        Preconditions.checkArgumentNonnegative(insets.bottom);

        this.insets = insets;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
        this.shapeAppearance = shapeAppearance;
    }

    /** Applies the style to the supplied {@link TextView} (probably a button). */
    public void applyTo(TextView targetView) {
        // Both shape drawables use the same shape. One is painted with fill and stroke, and the
        // other only bounds the ripple.
        ShapeDrawableDelegate fillDrawable = new ShapeDrawableDelegate();
        ShapeDrawableDelegate rippleMask = new ShapeDrawableDelegate();
        fillDrawable.setShapeAppearance(shapeAppearance);
        rippleMask.setShapeAppearance(shapeAppearance);
        fillDrawable.setFillColor(backgroundColor);
        fillDrawable.setStroke(strokeWidth, strokeColor);
        targetView.setTextColor(textColor);
        Drawable foreground;
        if (Build.VERSION.SDK_INT >= 21) {
            // The ripple takes the text colors at alpha 30 of 255, so pressed feedback follows the
            // text color for each state.
            ColorStateList ripple = textColor.withAlpha(30);
            foreground = new RippleDrawable(ripple, fillDrawable, rippleMask);
        } else {
            // Below API 21 there is no ripple, and the plain filled shape becomes the background.
            foreground = fillDrawable;
        }
        // The inset wrapper leaves each edge undrawn by its inset. For example, insets 0, 6, 0, 6
        // leave 6 empty pixels above and below the shape.
        ViewCompat.setBackground(targetView, new InsetDrawable(foreground, insets.left, insets.top, insets.right, insets.bottom));
    }

    /** @returns the left inset of the button background in pixels */
    public int getLeftInset() {
        return insets.left;
    }

    /** @returns the right inset of the button background in pixels */
    public int getRightInset() {
        return insets.right;
    }

    /** @returns the top inset of the button background in pixels */
    public int getTopInset() {
        return insets.top;
    }

    /** @returns the bottom inset of the button background in pixels */
    public int getBottomInset() {
        return insets.bottom;
    }

    /** The top inset of the button background in pixels. */
    public int getTopOffset() {
        // Gives the same value as getTopInset, as getBottomOffset does for getBottomInset.
        return insets.top;
    }

    /** The bottom inset of the button background in pixels. */
    public int getBottomOffset() {
        return insets.bottom;
    }
}
