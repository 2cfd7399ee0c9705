package app.util;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.core.graphics.ColorUtils;

/**
 * Blends colors with an overlay whose opacity grows with elevation.
 */
public class ContrastHelper {

    public static final float MIN_CONTRAST = 4.5F;
    public static final float CONTRAST_OFFSET = 2F;

    public final boolean enabled;
    public final int backgroundColor;
    public final int themeColor;
    public final float density;

    public ContrastHelper(Context context) {
        enabled = ThemeAttributes.getBooleanAttr(context, ResourceIds25.enabledAttr, false);
        backgroundColor = ThemeColors.resolveColorOrDefault(context, ResourceIds25.backgroundColorAttr, Color.TRANSPARENT);
        themeColor = ThemeColors.resolveColorOrDefault(context, ResourceIds25.themeColorAttr, Color.TRANSPARENT);
        density = context.getResources().getDisplayMetrics().density;
    }

    /**
     * See {@link #getSurfaceColor(float)}
     */
    public int getSurfaceColorForView(float elevation, View view) {
        return getSurfaceColor(elevation + getElevationForView(view));
    }

    /**
     * Returns the theme color composited for the provided elevation.
     */
    public int getSurfaceColor(float elevation) {
        return getColorWithElevation(themeColor, elevation);
    }

    /**
     * See {@link #getColorWithElevation(int, float)}
     */
    public int getColorForView(int color, float elevation, View view) {
        return getColorWithElevation(color, elevation + getElevationForView(view));
    }

    /**
     * Composites a color at a given elevation by
     * {@link #blendWithElevation(int, float)} if the helper is enabled and the color is the theme
     * color, otherwise returns the color unchanged.
     * <p>Preserves the alpha of the color.
     */
    public int getColorWithElevation(int color, float elevation) {
        if (enabled && isThemeColor(color)) {
            return blendWithElevation(color, elevation);
        }

        return color;
    }

    /**
     * See {@link #blendWithElevation(int, float)}
     */
    public int getColorWithElevationForView(int color, float elevation, View view) {
        return blendWithElevation(color, elevation + getElevationForView(view));
    }

    /**
     * Composites the opaque color with the background color at the overlay opacity for the given
     * elevation.
     * <p>Preserves the alpha of the color.
     */
    public int blendWithElevation(int color, float elevation) {
        float overlayAlpha = getOverlayOpacity(elevation);
        int originalComponentAlpha = Color.alpha(color);
        int newComponentColor = ColorUtils.setAlphaComponent(color, 255);
        return ColorUtils.setAlphaComponent(
                ThemeColors.compositeWithAlpha(newComponentColor, backgroundColor, overlayAlpha),
                originalComponentAlpha);
    }

    /**
     * Returns the alpha for a transparency overlay layer based on the given elevation.
     */
    public int getAlphaForElevation(float elevation) {
        return Math.round(getOverlayOpacity(elevation) * 255F);
    }

    /** Returns the opacity for a transparency overlay based on the given elevation. */
    public float getOverlayOpacity(float elevation) {
        if (density <= 0 || elevation <= 0) {
            return 0F;
        }
        float dp = elevation / density;
        float alpha = ((MIN_CONTRAST * (float) Math.log1p(dp)) + CONTRAST_OFFSET) / 100F;
        return Math.min(alpha, 1F);
    }

    /** Returns {@code true} if the helper is enabled as determined at construction. */
    public boolean isEnabled() {
        return enabled;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getThemeColor() {
        return themeColor;
    }

    public float getElevationForView(View view) {
        return AccessibilityHelper.getElevation(view);
    }

    private boolean isThemeColor(int color) {
        return ColorUtils.setAlphaComponent(color, 255) == themeColor;
    }
}
