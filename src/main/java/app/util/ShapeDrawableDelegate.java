/*
 * Extends MaterialShapeDrawable and forwards each method to a single library call, so callers can
 * pass the app's ShapeAppearance wrapper in place of a ShapeAppearanceModel. initWithContext,
 * attachContext and initElevationOverlay all call initializeElevationOverlay, which sets up the
 * elevation overlay from the context's theme, and isTintEnabled reports whether that overlay is
 * enabled.
 */
package app.util;

import android.content.Context;
import android.util.AttributeSet;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

/** A drawable of a shape with fill, stroke, elevation shadow and elevation overlay (Material's). */
public class ShapeDrawableDelegate extends MaterialShapeDrawable {
    public ShapeDrawableDelegate() {
    }

    public ShapeDrawableDelegate(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The drawable takes the wrapper's model object itself.
     */
    public ShapeDrawableDelegate(ShapeAppearance shape) {
        super(shape.model);
    }

    public void setShapeAppearance(ShapeAppearance shape) {
        setShapeAppearanceModel(shape.model);
    }

    public ShapeAppearanceModel getShapeModel() {
        return getShapeAppearanceModel();
    }

    public void setShapeModel(ShapeAppearanceModel model) {
        setShapeAppearanceModel(model);
    }

    /**
     * One radius is applied to all four corners.
     */
    public void setCornerRadius(float radius) {
        setCornerSize(radius);
    }

    public void setShadowOffset(int offset) {
        setShadowVerticalOffset(offset);
    }

    /**
     * The overlay colour is worked out from this elevation added to the drawable's own.
     */
    public void applyParentElevation(float elevation) {
        setParentAbsoluteElevation(elevation);
    }

    public boolean isTintEnabled() {
        return isElevationOverlayEnabled();
    }

    public void initWithContext(Context context) {
        initializeElevationOverlay(context);
    }

    public void attachContext(Context context) {
        initializeElevationOverlay(context);
    }

    public void initElevationOverlay(Context context) {
        initializeElevationOverlay(context);
    }
}
