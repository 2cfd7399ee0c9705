/*
 * Switch that builds thumb and track ColorStateLists from theme colors when the
 * use-material-colors attribute or setMaterialTintEnabled turns tinting on. The lists cover the
 * four enabled and checked combinations in trackStates. Construction wraps the context in a theme
 * overlay and reads only that boolean flag. Each list is built once and cached in thumbTint or
 * trackTint, so later theme changes are not picked up. onAttachedToWindow fills in only tints that
 * are still unset.
 */
package app.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * {@link SwitchCompat} that can tint its thumb and track from theme colors for the enabled,
 * disabled, checked and unchecked states.
 */
public class ThemedSwitch extends SwitchCompat {

    public static final int defStyleRes = Resources2.defaultSwitchStyle;

    public final ContrastHelper helper;

    public ColorStateList thumbTint;
    public ColorStateList trackTint;

    public boolean useMaterialTint;

    /**
     * Each color array below is indexed to these rows: enabled and checked, enabled and unchecked,
     * disabled and checked, disabled and unchecked. ColorStateList uses the first row that
     * matches.
     */
    public static final int[][] trackStates = new int[][] {
            new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
            new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked},
    };


    public ThemedSwitch(Context context) {
        this(context, null);
    }

    public ThemedSwitch(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, ResourceIds25.switchStyleAttr);
    }

    public ThemedSwitch(Context context, AttributeSet attributeSet, int defStyleAttr) {
        // Java requires super to come first, so the overlay wrapping has to happen inside the
        // argument expression.
        super(
                ThemeOverlayUtils.wrapContext(
                        context, attributeSet, defStyleAttr, defStyleRes),
                attributeSet,
                defStyleAttr);

        // getContext returns the wrapped context, so both the helper and the attribute read see
        // the overlay theme.
        Context themedContext = getContext();
        helper = new ContrastHelper(themedContext);

        TypedArray a =
                AttributeReader.obtainAttributes(
                        themedContext,
                        attributeSet,
                        ResourceIds55.switchAttrs,
                        defStyleAttr,
                        defStyleRes);

        useMaterialTint = a.getBoolean(ResourceIds55.switchUseMaterialColors, false);

        // The TypedArray is recycled straight after its single read, as Android requires for
        // obtained attributes.
        a.recycle();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Only null tints are replaced, so tints already set in XML or code before attach are
        // kept.
        if (useMaterialTint && getThumbTintList() == null) {

            setThumbTintList(createThumbTintList());
        }
        if (useMaterialTint && getTrackTintList() == null) {

            setTrackTintList(createTrackTintList());
        }
    }


    public void setMaterialTintEnabled(boolean useMaterialTint) {
        this.useMaterialTint = useMaterialTint;


        if (useMaterialTint) {

            setThumbTintList(createThumbTintList());
            setTrackTintList(createTrackTintList());
        } else {
            // Turning tinting off clears both tints, including any the app set. The cached lists
            // are kept for a later re-enable.
            setThumbTintList(null);
            setTrackTintList(null);
        }
    }


    public boolean isMaterialTintEnabled() {
        return useMaterialTint;
    }

    private ColorStateList createThumbTintList() {
        if (thumbTint == null) {
            int trackColor = ThemeColors.getColor(this, ResourceIds25.baseColorAttr);
            int thumbColor = ThemeColors.getColor(this, ResourceIds25.checkedColorAttr);
            float thumbElevation = getResources().getDimension(ResourceIds50.thumbElevationDimen);
            if (helper.isEnabled()) {

                // When the helper is enabled, the parent's elevation is added before the elevated
                // surface color is computed.
                thumbElevation += AccessibilityHelper.parentElevation(this);
            }
            int thumbElevatedColor = helper.getColorWithElevation(trackColor, thumbElevation);

            int[][] states = trackStates;
            // A checked thumb layers the checked color over the base at full strength when enabled
            // and at 0.38 when disabled. Both unchecked states use the elevated color.
            int[] colors =
                    new int[] {
                            ThemeColors.layer(trackColor, thumbColor, 1.00f),
                            thumbElevatedColor,
                            ThemeColors.layer(trackColor, thumbColor, 0.38f),
                            thumbElevatedColor
                    };
            thumbTint = new ColorStateList(states, colors);
        }
        return thumbTint;
    }

    private ColorStateList createTrackTintList() {
        if (trackTint == null) {

            int[][] states = trackStates;
            int[] colors = new int[states.length];

            int trackColor = ThemeColors.getColor(this, ResourceIds25.baseColorAttr);
            int checkedColor = ThemeColors.getColor(this, ResourceIds25.checkedColorAttr);
            int uncheckedColor = ThemeColors.getColor(this, ResourceIds25.uncheckedColorAttr);
            // Track layering factors are 0.54 checked and 0.32 unchecked while enabled, and 0.12
            // for either state when disabled.
            colors[0] = ThemeColors.layer(trackColor, checkedColor, 0.54f);
            colors[1] = ThemeColors.layer(trackColor, uncheckedColor, 0.32f);
            colors[2] = ThemeColors.layer(trackColor, checkedColor, 0.12f);
            colors[3] = ThemeColors.layer(trackColor, uncheckedColor, 0.12f);
            trackTint = new ColorStateList(states, colors);
        }
        return trackTint;
    }
}
