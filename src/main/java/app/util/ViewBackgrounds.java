/*
 * Chooses a background drawable for a view from LayoutParams2 settings and applies it tinted with
 * a color. applyBackground picks the solid drawable when the params are wrapped; otherwise it
 * dispatches on gravity mode to helpers that also check align mode and layout direction. Every
 * path that sets a background ends in applyTintedBackground, which loads, tints and sets the
 * drawable with calls chosen by API level.
 */
package app.util;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

public class ViewBackgrounds {

    public static void applyBackground(View view, LayoutParams2 params) {
        // Wrapped params take precedence over gravity mode.
        if (params.isWrapped())
            setSolidBackground(view, params.getMaxLines());
        else
            switch (params.getGravityMode()) {
                // Gravity mode 2 and any other unlisted value leave the background unchanged.
                default:
                    break;

                case 0: // Default background
                    applyDefaultTint(view, params);
                    break;

                case 1: // Alt Alignment Background
                    applyAltTint(view, params);
                    break;

                case 3: // Primary Background
                    applyPrimaryBackground(view, params.getMaxLines());
                    break;

                case 4: // Secondary Background
                    applySecondaryBackground(view, params.getMaxLines());
                    break;
            }
    }

    public static void applyDefaultTint(View view, LayoutParams2 params) {
        // Align mode 0 uses the non-directional drawable. Modes 1 and 2 pick start or end
        // variants, swapped under RTL. Any other mode leaves the background unchanged.
        switch (params.getAlignMode()) {
            case 0:
                applyTintedBackground(view, DrawableIds2.defaultTint, params.getMaxLines());
                break;

            case 1:
                // Mode 1 uses the end drawable in RTL and the start drawable in LTR; mode 2 is the
                // mirror case.
                applyTintedBackground(view,
                        RtlChecker.isRtl()
                                ? DrawableIds2.endDefaultTint
                                : DrawableIds2.startDefaultTint,
                        params.getMaxLines());
                break;

            case 2:
                applyTintedBackground(view,
                        RtlChecker.isRtl()
                                ? DrawableIds2.startDefaultTint
                                : DrawableIds2.endDefaultTint,
                        params.getMaxLines());
                break;
        }
    }

    public static void applyAltTint(View view, LayoutParams2 params) {
        // Same align-mode mapping as applyDefaultTint, but with the accent drawables.
        switch (params.getAlignMode()) {
            case 0:
                applyTintedBackground(view, DrawableIds2.accentTint, params.getMaxLines());
                break;

            case 1:
                applyTintedBackground(view,
                        RtlChecker.isRtl()
                                ? DrawableIds2.endAccentTint
                                : DrawableIds2.startAccentTint,
                        params.getMaxLines());
                break;

            case 2:
                applyTintedBackground(view,
                        RtlChecker.isRtl()
                                ? DrawableIds2.startAccentTint
                                : DrawableIds2.endAccentTint,
                        params.getMaxLines());
                break;
        }
    }

    /**
     * Start drawable in LTR, end drawable in RTL.
     */
    public static void applyPrimaryBackground(View view, int maxLines) {
        applyTintedBackground(view,
                RtlChecker.isRtl()
                        ? DrawableIds2.endTint
                        : DrawableIds2.startTint,
                maxLines);
    }

    /**
     * Mirror of applyPrimaryBackground: end drawable in LTR, start drawable in RTL.
     */
    public static void applySecondaryBackground(View view, int maxLines) {
        applyTintedBackground(view,
                RtlChecker.isRtl()
                        ? DrawableIds2.startTint
                        : DrawableIds2.endTint,
                maxLines);
    }

    public static void setSolidBackground(View view, int maxLines) {
        applyTintedBackground(view,
                DrawableIds2.solidTint,
                maxLines);
    }

    /**
     * The value named maxLines is passed on as the tint color of the drawable.
     */
    public static void applyTintedBackground(View view, int drawableResId, int maxLines) {
        setBackgroundCompat(view, getTintedDrawable(view.getContext(), drawableResId, maxLines));
    }

    public static Drawable getTintedDrawable(Context context, int drawableResId, int color) {
        Drawable drawable;

        // API 21 added the theme-aware getDrawable and Drawable.setTint. Older versions use the
        // deprecated getDrawable and a SRC_ATOP color filter for a comparable tint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Direct tinting for API 21 and above
            drawable = context.getResources().getDrawable(drawableResId, null);
            if (drawable != null) drawable.setTint(color);
        } else {
            // Fallback for earlier versions
            drawable = context.getResources().getDrawable(drawableResId);
            if (drawable != null) drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }

        return drawable;
    }

    public static void setBackgroundCompat(View view, Drawable drawable) {
        // The deprecated setBackgroundDrawable is used below API 21, the same cut-off as the
        // tinting code.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            view.setBackground(drawable);
        } else {
            view.setBackgroundDrawable(drawable);
        }
    }
}
