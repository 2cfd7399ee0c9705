/*
 * A FrameLayout whose look comes from styled attributes read once in the constructor: elevation, a
 * shape value, a background alpha, a scale, and a background tint list and mode. If no background
 * exists after that, it builds a rounded rectangle whose colour blends two theme colours by that
 * alpha. The stored tint list and mode are reapplied to any background set later through the
 * overridden setters. Touches are consumed until a click listener is set, and optional listeners
 * hear about layout, attach and detach.
 */
package app.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

public class ShapeFrameLayout extends FrameLayout {
    /**
     * One listener shared by all instances; installed whenever no click listener is set.
     */
    public static final View.OnTouchListener consumeTouchListener = new TouchConsumer();
    /**
     * Kept so backgrounds set later get the same tint; while null, backgrounds are set as given.
     */
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;
    public ViewLayoutListener layoutListener;
    public int shape;
    /**
     * Defaults to 1.0 and is the blend fraction for the default background colour.
     */
    public final float alpha;
    public ViewAttachListener attachListener;
    /**
     * Defaults to 1.0; only stored and returned here.
     */
    public final float scale;

    public ShapeFrameLayout(Context context) {
        this(context, null);
    }

    public ShapeFrameLayout(Context context, AttributeSet attributeSet) {
        // The context is wrapped before super, so getContext() below returns the wrapped one and
        // the attributes are resolved against it.
        super(ThemeOverlayUtils.wrapContext(context, attributeSet, 0, 0), attributeSet);
        Context context2 = getContext();
        TypedArray typedArray = context2.obtainStyledAttributes(attributeSet, ResourceIds55.STYLEABLE);
        // Elevation is changed only when the attribute is present, leaving the view's default
        // otherwise.
        if (typedArray.hasValue(ResourceIds55.ELEVATION)) {
            ViewCompat.setElevation(this, typedArray.getDimensionPixelSize(ResourceIds55.ELEVATION, 0));
        }
        this.shape = typedArray.getInt(ResourceIds55.SHAPE, 0);
        this.alpha = typedArray.getFloat(ResourceIds55.ALPHA, 1.0f);
        // tintMode is still null when the list is applied here, so the mode set on the next line
        // completes the tint.
        setBackgroundTintList(ColorStateLists.getColorStateList(context2, typedArray, ResourceIds55.BACKGROUND_TINT));
        // An absent attribute yields -1, which goes to parseTintMode together with SRC_IN as the
        // fallback.
        setBackgroundTintMode(AccessibilityHelper.parseTintMode(typedArray.getInt(ResourceIds55.BACKGROUND_TINT_MODE, -1), PorterDuff.Mode.SRC_IN));
        this.scale = typedArray.getFloat(ResourceIds55.SCALE, 1.0f);
        // Every attribute is read before recycling, since a recycled TypedArray must not be used
        // again.
        typedArray.recycle();
        // Touches are swallowed so they do not reach views behind this one until a click listener
        // replaces this.
        setOnTouchListener(consumeTouchListener);
        setFocusable(true);
        // The default background is built only if none was set by the time the attributes are
        // read.
        if (getBackground() == null) {
            ViewCompat.setBackground(this, createBackground());
        }
    }

    /**
     * Builds a rectangle (shape 0) with the CORNER_RADIUS dimension; it is then set through
     * setBackgroundDrawable, which also applies the tint mode.
     */
    private Drawable createBackground() {
        float dimension = getResources().getDimension(ResourceIds50.CORNER_RADIUS);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(0);
        gradientDrawable.setCornerRadius(dimension);
        // SURFACE and ON_SURFACE are blended by the alpha attribute, 1.0 unless set.
        gradientDrawable.setColor(ThemeColors.blendColorsWithAlpha(this, ResourceIds25.SURFACE, ResourceIds25.ON_SURFACE, getBackgroundAlpha()));
        // Both branches wrap the drawable; only the tint list differs.
        if (this.tintList != null) {
            Drawable wrap = DrawableCompat.wrap(gradientDrawable);
            DrawableCompat.setTintList(wrap, this.tintList);
            return wrap;
        }
        return DrawableCompat.wrap(gradientDrawable);
    }

    @Override
    public void setBackground(Drawable drawable) {
        // Routes through setBackgroundDrawable so both setters tint the same way.
        setBackgroundDrawable(drawable);
    }

    @Override
    public void setBackgroundDrawable(Drawable drawable) {
        // Without a drawable or tint list there is nothing to tint, so the value passes straight
        // to super.
        if (drawable == null || this.tintList == null) {
            super.setBackgroundDrawable(drawable);
            return;
        }
        // mutate keeps the tint from spreading to other drawables that share this one's state.
        drawable = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTintList(drawable, this.tintList);
        DrawableCompat.setTintMode(drawable, this.tintMode);
        super.setBackgroundDrawable(drawable);
    }

    @Override
    public void setBackgroundTintList(ColorStateList colorStateList) {
        this.tintList = colorStateList;
        if (getBackground() != null) {
            Drawable wrap = DrawableCompat.wrap(getBackground().mutate());
            DrawableCompat.setTintList(wrap, colorStateList);
            DrawableCompat.setTintMode(wrap, this.tintMode);
            // Wrapping can return the same object; super is called only for a new wrapper, and
            // directly, so this class's override does not wrap and tint it a second time.
            if (wrap != getBackground()) {
                super.setBackgroundDrawable(wrap);
            }
        }
    }

    @Override
    public void setBackgroundTintMode(PorterDuff.Mode mode) {
        this.tintMode = mode;
        if (getBackground() != null) {
            Drawable wrap = DrawableCompat.wrap(getBackground().mutate());
            DrawableCompat.setTintMode(wrap, mode);
            if (wrap != getBackground()) {
                super.setBackgroundDrawable(wrap);
            }
        }
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        // A click listener removes the touch consumer so clicks are delivered; passing null
        // restores it.
        setOnTouchListener(onClickListener != null ? null : consumeTouchListener);
        super.setOnClickListener(onClickListener);
    }

    @Override
    public void onLayout(boolean z, int i, int i2, int i3, int i4) {
        // The listener runs after children are laid out and receives the new bounds.
        super.onLayout(z, i, i2, i3, i4);
        if (this.layoutListener != null) {
            this.layoutListener.applyLayout(this, i, i2, i3, i4);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.attachListener != null) {
            this.attachListener.onViewAttachedToWindow(this);
        }
        // Insets are requested again after attaching, so they are dispatched to this view.
        ViewCompat.requestApplyInsets(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.attachListener != null) {
            this.attachListener.onViewDetachedFromWindow(this);
        }
    }

    public void setLayoutListener(ViewLayoutListener viewLayoutListener) {
        this.layoutListener = viewLayoutListener;
    }

    public void setAttachListener(ViewAttachListener viewAttachListener) {
        this.attachListener = viewAttachListener;
    }

    public int getShape() {
        return this.shape;
    }

    public void setShape(int i) {
        this.shape = i;
    }

    public float getBackgroundAlpha() {
        return this.alpha;
    }

    public float getScale() {
        return this.scale;
    }

    /** The layout listener, under the name the bar uses. */
    public void setFeature(ViewLayoutListener viewLayoutListener) {
        setLayoutListener(viewLayoutListener);
    }

    /** How the bar animates (0 slide, 1 fade): the shape attribute's value. */
    public int getMode() {
        return getShape();
    }
}
