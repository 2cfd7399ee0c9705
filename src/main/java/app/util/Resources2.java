/*
 * Gives static names to style resource ids taken from the app's R class. They cover Material
 * Components widgets, text appearances, a bottom navigation view, an alert dialog and a calendar
 * theme overlay. Code can refer to one name here instead of spelling out each long style name.
 */
package app.util;

import com.zebra.mdna.dg.R;

public final class Resources2 {
    public static final int defaultBadgeStyle = R.style.Widget_MaterialComponents_Badge;
    public static final int RADIO_BUTTON_STYLE = R.style.Widget_MaterialComponents_CompoundButton_RadioButton;
    public static final int DEFAULT_STYLE = R.style.Widget_Design_BottomNavigationView;
    public static final int extendedFabStyle = R.style.Widget_MaterialComponents_ExtendedFloatingActionButton_Icon;
    public static final int defaultSwitchStyle = R.style.Widget_MaterialComponents_CompoundButton_Switch;
    public static final int defaultDatePickerStyle = R.style.ThemeOverlay_MaterialComponents_MaterialCalendar;
    public static final int defaultDialogStyle = R.style.MaterialAlertDialog_MaterialComponents;
    public static final int Widget_ShapedImageView = R.style.Widget_MaterialComponents_ShapeableImageView;
    public static final int WIDGET_TOOLBAR = R.style.Widget_MaterialComponents_Toolbar;
    public static final int badgeTextAppearance = R.style.TextAppearance_MaterialComponents_Badge;

    /**
     * The private constructor stops instances, since the class only holds constants.
     */
    private Resources2() {
    }
}
