/*
 * Lookup tables mapping EntryKind and EntryMode ordinals to switch case numbers: 1 for DEFAULT and
 * 2 for ALTERNATE; any other ordinal stays 0.
 */
package app.util;

public class EnumSwitchMaps {
    public static final int[] $SwitchMap$bu$EntryKind = new int[EntryKind.values().length];
    public static final int[] $SwitchMap$bu$EntryMode;

    static {
        // NoSuchFieldError is ignored, so a missing constant leaves its slot at 0 instead of
        // failing class initialisation.
        try {
            $SwitchMap$bu$EntryKind[EntryKind.DEFAULT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$bu$EntryKind[EntryKind.ALTERNATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$bu$EntryMode = new int[EntryMode.values().length];
        try {
            $SwitchMap$bu$EntryMode[EntryMode.DEFAULT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$bu$EntryMode[EntryMode.ALTERNATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
