/*
 * Radio button that reads a button tint and a use-material-theme-colors flag from its styled
 * attributes when it is constructed. An explicit tint is applied at once. When the flag is set and
 * no tint exists on attach, a tint list built from theme colors is applied; that list is created
 * once and cached in tintList. Turning the flag off removes any tint.
 */
package app.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.CompoundButtonCompat;

public class TintedRadioButton extends AppCompatRadioButton {
    public static final int DEF_STYLE_RES = Resources2.RADIO_BUTTON_STYLE;
    /**
     * Four state sets, each combination of two state attributes in positive and negated form; a
     * ColorStateList takes the first row that matches, and createButtonTintList fills colors in
     * this same order.
     */
    public static final int[][] COLOR_STATES = {new int[]{16842910, 16842912}, new int[]{16842910, -16842912}, new int[]{-16842910, 16842912}, new int[]{-16842910, -16842912}};
    /**
     * Cached theme tint, built on first use and reused for the life of the view.
     */
    public ColorStateList tintList;
    public boolean useMaterialThemeColors;

    public TintedRadioButton(Context context) {
        this(context, null);
    }

    public TintedRadioButton(Context context, AttributeSet attrs) {
        this(context, attrs, ResourceIds25.RADIO_BUTTON_STYLE_ATTR);
    }

    public TintedRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        // The context is wrapped before super runs, so the superclass already reads its attributes
        // through the overlaid theme.
        super(ThemeOverlayUtils.wrapContext(context, attrs, defStyleAttr, DEF_STYLE_RES), attrs, defStyleAttr);
        Context context2 = getContext();
        TypedArray buttonStyle = AttributeReader.obtainStyledAttributes(context2, attrs, ResourceIds55.RADIO_BUTTON_ATTRS, defStyleAttr, DEF_STYLE_RES);
        // A tint is applied only when the attribute is present; otherwise the superclass tint is
        // left as it is.
        if (buttonStyle.hasValue(ResourceIds55.BUTTON_TINT)) {
            CompoundButtonCompat.setButtonTintList(this, ColorStateLists.getColorStateList(context2, buttonStyle, ResourceIds55.BUTTON_TINT));
        }
        this.useMaterialThemeColors = buttonStyle.getBoolean(ResourceIds55.USE_MATERIAL_THEME_COLORS, false);
        // The TypedArray is recycled only after every attribute has been read, since it must not
        // be used afterwards.
        buttonStyle.recycle();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // An existing tint, from XML or code, takes precedence; the theme tint is applied only
        // when none is set.
        if (isUseMaterialThemeColors() && CompoundButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors2) {
        this.useMaterialThemeColors = useMaterialThemeColors2;
        if (useMaterialThemeColors2) {
            CompoundButtonCompat.setButtonTintList(this, createButtonTintList());
        } else {
            // Turning the flag off clears the tint entirely instead of restoring an earlier one.
            CompoundButtonCompat.setButtonTintList(this, null);
        }
    }

    public boolean isUseMaterialThemeColors() {
        return this.useMaterialThemeColors;
    }

    private ColorStateList createButtonTintList() {
        // Built only on the first call; later calls return the same list even if the theme colors
        // have changed since.
        if (this.tintList == null) {
            int defaultColor = ThemeColors.resolveColor(this, ResourceIds25.COLOR_CONTROL_NORMAL);
            int control = ThemeColors.resolveColor(this, ResourceIds25.COLOR_ON_SURFACE);
            int primary = ThemeColors.resolveColor(this, ResourceIds25.COLOR_PRIMARY);
            int[][] iArr2 = COLOR_STATES;
            int[] colorStates = new int[iArr2.length];
            // Each entry combines primary with one theme color and an alpha, in COLOR_STATES
            // order: the first uses colorControlNormal at 1.0, the second colorOnSurface at 0.54,
            // and the last two colorOnSurface at 0.38.
            colorStates[0] = ThemeColors.compositeWithAlpha(primary, defaultColor, 1.0f);
            colorStates[1] = ThemeColors.compositeWithAlpha(primary, control, 0.54f);
            colorStates[2] = ThemeColors.compositeWithAlpha(primary, control, 0.38f);
            colorStates[3] = ThemeColors.compositeWithAlpha(primary, control, 0.38f);
            this.tintList = new ColorStateList(iArr2, colorStates);
        }
        return this.tintList;
    }
}
