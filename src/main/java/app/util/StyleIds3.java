/*
 * Holds sixteen fixed int constants that other code refers to by name. As static final primitives
 * set from literals, they are compile-time constants copied into each class that uses them, so a
 * changed value only takes effect in classes that are recompiled.
 */
package app.util;

public final class StyleIds3 {
    public static final int inUseCount = 2131558558;
    public static final int errorCard = 2131558554;
    public static final int horizontalScroll = 2131558564;
    public static final int viewMode = 2131558557;
    public static final int decoderId = 2131558559;
    public static final int searchItemsArrayId = 2131558556;
    public static final int redirectDialog = 2131558560;
    public static final int headerLayout = 2131558450;
    public static final int filterButton = 2131558563;
    public static final int columnHeader = 2131558562;
    public static final int schemaMessages = 2131558561;
    public static final int tileHolder = 2131558553;
    public static final int connectionState = 2131558566;
    public static final int availableCount = 2131558555;
    public static final int availableTile = 2131558565;
    public static final int selectedTileHeader = 2131558552;
}
