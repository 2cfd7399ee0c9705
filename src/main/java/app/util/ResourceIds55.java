/*
 * Gathers R.styleable arrays and attribute indices for several material widgets. Each int[] lists
 * a widget's attribute ids for obtainStyledAttributes, and each int constant that follows is a
 * position in one of those arrays, used to read a value from the TypedArray. Some constant names
 * differ from the attribute they hold, so a maintainer should go by the right-hand side.
 */
package app.util;

import com.zebra.mdna.dg.R;

/** Styleables and attribute indices the material widget copies read. */
public final class ResourceIds55 {
    /**
     * The text appearance and text view entries both have two line-height indices, the android:
     * attribute and the app attribute. LINE_HEIGHT_RES_ATTR holds the textAppearance index of
     * MaterialTextView.
     */
    public static final int[] TEXT_APPEARANCE_STYLEABLE = R.styleable.MaterialTextAppearance;
    public static final int LINE_HEIGHT_ATTR = R.styleable.MaterialTextAppearance_android_lineHeight;
    public static final int LINE_HEIGHT_FALLBACK_ATTR = R.styleable.MaterialTextAppearance_lineHeight;
    public static final int[] THEMED_STYLEABLE = R.styleable.MaterialTextView;
    public static final int LINE_HEIGHT_ATTR_COMPAT = R.styleable.MaterialTextView_android_lineHeight;
    public static final int LINE_HEIGHT_FALLBACK_ATTR_COMPAT = R.styleable.MaterialTextView_lineHeight;
    public static final int LINE_HEIGHT_RES_ATTR = R.styleable.MaterialTextView_android_textAppearance;

    /**
     * Indices into MaterialRadioButton, for its button tint and its useMaterialThemeColors flag.
     */
    public static final int[] RADIO_BUTTON_ATTRS = R.styleable.MaterialRadioButton;
    public static final int BUTTON_TINT = R.styleable.MaterialRadioButton_buttonTint;
    public static final int USE_MATERIAL_THEME_COLORS = R.styleable.MaterialRadioButton_useMaterialThemeColors;

    /**
     * The InsetButton group points at MaterialCalendarItem. Its four insets are android:
     * attributes, and the colour, stroke and shape indices are the item* attributes.
     */
    public static final int[] InsetButton = R.styleable.MaterialCalendarItem;
    public static final int InsetButton_insetLeft = R.styleable.MaterialCalendarItem_android_insetLeft;
    public static final int InsetButton_insetTop = R.styleable.MaterialCalendarItem_android_insetTop;
    public static final int InsetButton_insetRight = R.styleable.MaterialCalendarItem_android_insetRight;
    public static final int InsetButton_insetBottom = R.styleable.MaterialCalendarItem_android_insetBottom;
    public static final int InsetButton_backgroundColor = R.styleable.MaterialCalendarItem_itemFillColor;
    public static final int InsetButton_textColor = R.styleable.MaterialCalendarItem_itemTextColor;
    public static final int InsetButton_strokeColor = R.styleable.MaterialCalendarItem_itemStrokeColor;
    public static final int InsetButton_strokeWidth = R.styleable.MaterialCalendarItem_itemStrokeWidth;
    public static final int InsetButton_shapeAppearance = R.styleable.MaterialCalendarItem_itemShapeAppearance;
    public static final int InsetButton_shapeAppearanceOverlay =
            R.styleable.MaterialCalendarItem_itemShapeAppearanceOverlay;

    /**
     * STYLEABLE and actionRowAttrs name the same SnackbarLayout array. SHAPE holds the
     * animationMode index, ALPHA holds backgroundOverlayColorAlpha and SCALE holds
     * actionTextColorAlpha.
     */
    public static final int[] STYLEABLE = R.styleable.SnackbarLayout;
    public static final int ELEVATION = R.styleable.SnackbarLayout_elevation;
    public static final int SHAPE = R.styleable.SnackbarLayout_animationMode;
    public static final int ALPHA = R.styleable.SnackbarLayout_backgroundOverlayColorAlpha;
    public static final int BACKGROUND_TINT = R.styleable.SnackbarLayout_backgroundTint;
    public static final int BACKGROUND_TINT_MODE = R.styleable.SnackbarLayout_backgroundTintMode;
    public static final int SCALE = R.styleable.SnackbarLayout_actionTextColorAlpha;
    public static final int[] actionRowAttrs = R.styleable.SnackbarLayout;
    /**
     * The maximum width of the whole layout and the maximum inline width of its action are read as
     * two separate attributes.
     */
    public static final int maxWidthAttr = R.styleable.SnackbarLayout_android_maxWidth;
    public static final int buttonMaxWidthAttr = R.styleable.SnackbarLayout_maxActionInlineWidth;

    /**
     * Indices into BottomNavBar. Note that itemTextAppearance holds the itemBackground index.
     */
    public static final int[] NavigationView = R.styleable.BottomNavBar;
    public static final int itemIconTint = R.styleable.BottomNavBar_itemIconTint;
    public static final int itemIconSize = R.styleable.BottomNavBar_itemIconSize;
    public static final int itemTextAppearanceActive = R.styleable.BottomNavBar_itemTextAppearanceActive;
    public static final int itemTextAppearanceInactive = R.styleable.BottomNavBar_itemTextAppearanceInactive;
    public static final int itemTextColor = R.styleable.BottomNavBar_itemTextColor;
    public static final int elevation = R.styleable.BottomNavBar_elevation;
    public static final int backgroundTint = R.styleable.BottomNavBar_backgroundTint;
    public static final int labelVisibilityMode = R.styleable.BottomNavBar_labelVisibilityMode;
    public static final int itemHorizontalTranslationEnabled =
            R.styleable.BottomNavBar_itemHorizontalTranslationEnabled;
    public static final int itemTextAppearance = R.styleable.BottomNavBar_itemBackground;
    public static final int itemRippleColor = R.styleable.BottomNavBar_itemRippleColor;
    public static final int menu = R.styleable.BottomNavBar_menu;

    /**
     * The four motion specs of the extended floating action button: show, hide, extend and shrink.
     */
    public static final int[] extendedFab = R.styleable.ExtendedFloatingActionButton;
    public static final int showMotionSpec = R.styleable.ExtendedFloatingActionButton_showMotionSpec;
    public static final int hideMotionSpec = R.styleable.ExtendedFloatingActionButton_hideMotionSpec;
    public static final int extendMotionSpec = R.styleable.ExtendedFloatingActionButton_extendMotionSpec;
    public static final int shrinkMotionSpec = R.styleable.ExtendedFloatingActionButton_shrinkMotionSpec;

    /**
     * SwitchMaterial contributes only its useMaterialThemeColors flag.
     */
    public static final int[] switchAttrs = R.styleable.SwitchMaterial;
    public static final int switchUseMaterialColors = R.styleable.SwitchMaterial_useMaterialThemeColors;

    /**
     * Only the Chip array is kept here, with no index constants alongside it.
     */
    public static final int[] STYLE_ATTRS = R.styleable.Chip;

    /**
     * Stroke colour and stroke width indices into ShapeableImageView.
     */
    public static final int[] ShapedImageView = R.styleable.ShapeableImageView;
    public static final int ShapedImageView_strokeColor = R.styleable.ShapeableImageView_strokeColor;
    public static final int ShapedImageView_strokeWidth = R.styleable.ShapeableImageView_strokeWidth;

    /**
     * Badge indices: character limit, number, the two colours, gravity and the two offsets.
     */
    public static final int[] badge = R.styleable.Badge;
    public static final int badgeMaxCharacterCount = R.styleable.Badge_maxCharacterCount;
    public static final int badgeNumber = R.styleable.Badge_number;
    public static final int badgeBackgroundColor = R.styleable.Badge_backgroundColor;
    public static final int badgeTextColor = R.styleable.Badge_badgeTextColor;
    public static final int badgeGravity = R.styleable.Badge_badgeGravity;
    public static final int badgeHorizontalOffset = R.styleable.Badge_horizontalOffset;
    public static final int badgeVerticalOffset = R.styleable.Badge_verticalOffset;

    private ResourceIds55() {
    }
}
