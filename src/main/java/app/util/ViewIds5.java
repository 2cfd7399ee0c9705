/*
 * Fixed int resource identifiers, read by name elsewhere. No two fields share a value. The values
 * are not in declaration order, and several groups lie far apart, so code must not assume the ids
 * are ordered or contiguous.
 */
package app.util;

public final class ViewIds5 {
    public static final int tileHolder = 2130968965;
    public static final int errorCard = 2130968966;
    public static final int availableCount = 2130968967;
    public static final int searchItemsArrayId = 2130968968;
    public static final int viewMode = 2130968969;
    public static final int inUseCount = 2130968970;
    public static final int charDecoder = 2130968971;
    public static final int redirectDialog = 2130968972;
    public static final int schemaMessages = 2130968973;
    public static final int columnHeader = 2130968974;
    /**
     * This value sits just below tileHolder's, even though it is declared after the run that
     * starts there, so a range from tileHolder to columnHeader would miss it.
     */
    public static final int selectedTileHeader = 2130968963;
    public static final int headerLayout = 2130968622;
    public static final int applyButton = 2130969526;
    public static final int scanTimeout = 2130969527;
    public static final int missingTile = 2130969525;
    public static final int contentFrame = 2130969528;
    public static final int availableSortImage = 2130969529;
    public static final int missingSortImage = 2130969532;
    public static final int inUseSortImage = 2130969531;
    public static final int backoffMillis = 2130969530;
    public static final int batchSize = 2130969534;
    public static final int filterButton = 2130969218;
    public static final int horizontalScroll = 2130969282;
    public static final int availableTile = 2130969317;
    public static final int errorCount = 2130969533;
    public static final int connectionState = 2130969495;
}
