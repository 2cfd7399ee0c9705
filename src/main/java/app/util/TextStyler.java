/*
 * Chooses a string resource by AuthConfig and applies it to a TextView through LinkedTextBuilder.
 * Each styleXFor method returns its own id only when the config is both available and visible, and
 * NO_STYLE otherwise. Styles A and B go through show. Style C goes through apply and also passes
 * StringIds.stringId080.
 */
package app.util;

import android.content.Context;
import android.widget.TextView;

public class TextStyler {
    /**
     * Sentinel returned by the styleXFor methods when the config is not both available and
     * visible.
     */
    public static final int NO_STYLE = -1;

    public static void applyStyleC(final Context context, final AuthConfig gv, final TextView textView) {
        LinkedTextBuilder.apply(context, gv, StringIds.stringId080, styleCFor(gv), textView);
    }

    public static void applyStyleB(final Context context, final AuthConfig gv, final TextView textView) {
        LinkedTextBuilder.show(context, gv, styleBFor(gv), textView);
    }

    public static void applyStyleA(final Context context, final AuthConfig gv,
            final TextView textView) {
        LinkedTextBuilder.show(context, gv, styleAFor(gv), textView);
    }

    public static int styleAFor(final AuthConfig gv) {
        final boolean isAvailable = gv.isAvailable();
        final boolean isLocallyAvailable = gv.isVisible();
        // Both flags must be true. For example, available true and visible false returns NO_STYLE.
        if (isAvailable && isLocallyAvailable) {
            return StringIds.stringId134;
        } else {
            return NO_STYLE;
        }
    }

    public static int styleBFor(final AuthConfig gv) {
        final boolean isAvailable = gv.isAvailable();
        final boolean isLocallyAvailable = gv.isVisible();
        if (isAvailable && isLocallyAvailable) {
            return StringIds.stringId097;
        } else {
            return NO_STYLE;
        }
    }

    public static int styleCFor(final AuthConfig gv) {
        final boolean isAvailable = gv.isAvailable();
        final boolean isLocallyAvailable = gv.isVisible();
        if (isAvailable && isLocallyAvailable) {
            return StringIds.stringId054;
        } else {
            return NO_STYLE;
        }
    }
}
