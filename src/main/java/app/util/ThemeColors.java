/*
 * Looks up colours from theme attributes through ThemeAttributes and layers one colour over
 * another with a scaled alpha. Methods that take attributes resolve both colours first and then
 * share compositeWithAlpha, which scales one colour's alpha before drawing it over the other.
 */
package app.util;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.core.graphics.ColorUtils;

public class ThemeColors {
    /**
     * These are fractions from 0 to 1, the range the float alpha multipliers below take.
     */
    public static final float DISABLED_ALPHA = 0.38F;
    public static final float FULL_ALPHA = 1.0F;
    public static final float HINT_ALPHA = 0.32F;
    public static final float LOW_EMPHASIS_ALPHA = 0.12F;
    public static final float MEDIUM_EMPHASIS_ALPHA = 0.54F;

    public static int resolveColor(View view, int attr) {
        return ThemeAttributes.getViewAttrData(view, attr);
    }

    public static int resolveColorWithMessage(Context context, int resId, String message) {
        return ThemeAttributes.getAttrData(context, resId, message);
    }

    public static int resolveColorOrDefault(Context context, int themeAttr, int defaultColor) {
        TypedValue tv = ThemeAttributes.resolveTypedValue(context, themeAttr);
        // Returns the default when the attribute does not resolve, and otherwise the raw data of
        // the resolved value.
        return tv != null ? tv.data : defaultColor;
    }

    public static int resolveColorOrDefault(View view, int themeAttr, int defaultColor) {
        return resolveColorOrDefault(view.getContext(), themeAttr, defaultColor);
    }

    public static int blendColors(View view, int overlayAttr, int baseAttr) {
        return blendColorsWithAlpha(view, overlayAttr, baseAttr, 1.0F);
    }

    public static int blendColorsWithAlpha(View view, int overlayAttr, int baseAttr, float alphaMultiplier) {
        // The colour of baseAttr, with its alpha scaled, is drawn over the colour of overlayAttr,
        // because the resolved colours enter compositeWithAlpha in that order.
        return compositeWithAlpha(resolveColor(view, overlayAttr), resolveColor(view, baseAttr), alphaMultiplier);
    }

    public static int compositeWithAlpha(int baseColor, int overlayColor, float alphaMultiplier) {
        // The alpha of overlayColor is scaled and rounded, so 255 x 0.38 = 96.9 becomes 97, and
        // the result is then drawn over baseColor.
        return compositeColors(baseColor, ColorUtils.setAlphaComponent(overlayColor, Math.round(Color.alpha(overlayColor) * alphaMultiplier)));
    }

    public static int compositeColors(int foreground, int background) {
        // ColorUtils takes the colour being drawn over as its second argument, so the second
        // argument here is drawn over the first.
        return ColorUtils.compositeColors(background, foreground);
    }

    public static int scaleAlpha(int color, int alphaFactor) {
        // alphaFactor is out of 255 and the integer division truncates: alpha 200 with factor 128
        // gives 25600 / 255 = 100.
        return ColorUtils.setAlphaComponent(color, Color.alpha(color) * alphaFactor / 255);
    }

    public static int resolveOrThrow(Context context, int attr, String owner) {
        return ThemeAttributes.getAttrData(context, attr, owner);
    }

    public static int getColor(View view, int attr) {
        return resolveColor(view, attr);
    }

    /** The overlay colour, its alpha scaled by overlayAlpha, drawn over the background colour. */
    public static int layer(int background, int overlay, float overlayAlpha) {
        return compositeWithAlpha(background, overlay, overlayAlpha);
    }

    /** The overlay colour drawn over the background colour. */
    public static int blend(int background, int overlay) {
        return ColorUtils.compositeColors(overlay, background);
    }
}
