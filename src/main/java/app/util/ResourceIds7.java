/*
 * Seven int identifiers held as compile-time constants, all sharing the 0x7f0c prefix and numbered
 * 0 through 6 in their low bits.
 */
package app.util;

/** Container for generated resource IDs */
public final class ResourceIds7 {

    public static final int ID_ICON = 0x7f0c0003;
    public static final int ID_LABEL = 0x7f0c0002;
    public static final int ID_BUTTON = 0x7f0c0005;
    public static final int ID_TITLE = 0x7f0c0006;
    public static final int ID_SUBTITLE = 0x7f0c0004;
    public static final int ID_FOOTER = 0x7f0c0000;
    public static final int ID_BADGE = 0x7f0c0001;
}
