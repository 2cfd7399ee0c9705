/*
 * Static helpers only. createStrategy maps an index to a ShapeBase. The background methods act
 * only when the view's background is a ShapeDrawableDelegate and do nothing otherwise.
 */
package app.util;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Creates shape strategies and updates {@link ShapeDrawableDelegate} backgrounds of views.
 */
public class ViewBackgroundHelper {

    public static ShapeBase createStrategy(int i) {
        switch (i) {
            case 0:
                return new ArcShape2();
            case 1:
                return new ArcSegment();
        }
        // Any index other than 0 or 1, negatives included, falls back to the default, which is the
        // same type as case 0.
        return createDefaultStrategy();
    }


    public static ShapeBase createDefaultStrategy() {
        return new ArcShape2();
    }

    public static Renderer2 createAlternateStrategy() {
        return new Renderer2();
    }

    public static void setCornerRadius(View view, float f) {
        Drawable background = view.getBackground();
        if (background instanceof ShapeDrawableDelegate) {
            ((ShapeDrawableDelegate) background).setCornerRadius(f);
        }
    }

    public static void applyBackgroundTint(View view) {
        Drawable background = view.getBackground();
        if (background instanceof ShapeDrawableDelegate) {
            applyTintToDrawable(view, (ShapeDrawableDelegate) background);
        }
    }


    public static void applyTintToDrawable(View view, ShapeDrawableDelegate shapeDrawable) {
        // Drawables with tinting off are left untouched, and the parent's elevation is not read
        // for them.
        if (!shapeDrawable.isTintEnabled()) {
            return;
        }
        shapeDrawable.applyParentElevation(AccessibilityHelper.parentElevation(view));
    }
}
