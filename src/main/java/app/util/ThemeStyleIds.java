/*
 * Holds nineteen int constants named for text and widget styles. The values are neither in name
 * order nor contiguous. Most lie close together in one narrow range, but styleHeaderText sits far
 * above the rest. Reference each constant by its own name, and never derive one from another or
 * from its position.
 */
package app.util;

public final class ThemeStyleIds {
        public static final int styleButtonPrimary = 2131886242;
        public static final int styleDialogTitle = 2131886233;
        public static final int styleDialogBody = 2131886229;
        public static final int styleToolbarTitle = 2131886239;
        public static final int styleToolbarSubtitle = 2131886241;
        public static final int styleCardHeader = 2131886228;
        public static final int styleListItem = 2131886238;
        public static final int styleHeaderText = 2131886856;
        public static final int styleInputLabel = 2131886231;
        public static final int styleInputHint = 2131886232;
        public static final int styleInputError = 2131886230;
        public static final int styleChipText = 2131886237;
        public static final int styleFooterText = 2131886226;
        public static final int styleTabLabel = 2131886243;
        public static final int styleBadgeText = 2131886236;
        public static final int styleCaptionText = 2131886240;
        public static final int styleSwitchLabel = 2131886227;
        public static final int styleMenuItem = 2131886234;
        public static final int styleSpinnerItem = 2131886235;
}
