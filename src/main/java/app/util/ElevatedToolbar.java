/*
 * Toolbar that replaces a missing or plain-color background with a ShapeDrawableDelegate filled
 * with that color and set up for elevation overlay. Later elevation changes are passed on to
 * ViewBackgroundHelper, and a background tint is applied on attach.
 */
package app.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;

public class ElevatedToolbar extends Toolbar {

    public static final int DEFAULT_STYLE = Resources2.WIDGET_TOOLBAR;

    public ElevatedToolbar(Context context) {
        // Each shorter constructor fills in defaults and chains to the three-argument one.
        this(context, null);
    }

    public ElevatedToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, ResourceIds25.TOOLBAR_STYLE);
    }

    public ElevatedToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        // The context is wrapped with a theme overlay built from attrs, defStyleAttr and
        // DEFAULT_STYLE before the superclass sees it, so getContext() on the next line returns
        // the wrapped context.
        super(ThemeOverlayUtils.wrapContext(context, attrs, defStyleAttr, DEFAULT_STYLE), attrs, defStyleAttr);
        setupElevatedBackground(getContext());
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewBackgroundHelper.applyBackgroundTint(this);
    }

    @Override
    public void setElevation(float elevation) {
        super.setElevation(elevation);
        ViewBackgroundHelper.setCornerRadius(this,elevation);
    }

    private void setupElevatedBackground(Context context) {
        Drawable background = getBackground();
        // Other drawable types are kept as they are; only a null or ColorDrawable background is
        // replaced.
        if (background == null || background instanceof ColorDrawable) {
            ShapeDrawableDelegate backgroundDrawable = new ShapeDrawableDelegate();
            // A missing background gives fill color 0.
            backgroundDrawable.setFillColor(ColorStateList.valueOf(background != null
                    ? ((ColorDrawable) background).getColor() : 0));
            backgroundDrawable.initElevationOverlay(context);
            // The drawable starts at the view's current elevation.
            backgroundDrawable.setElevation(ViewCompat.getElevation(this));
            ViewCompat.setBackground(this, backgroundDrawable);
        }
    }
}
