/*
 * Maps the ordinal of Mode.PRIMARY, SECONDARY and TERTIARY to the fixed numbers 1, 2 and 3; every
 * other slot stays 0. A missing constant leaves its slot 0 instead of failing class
 * initialisation.
 */
package app.util;

public class ModeOrdinalMap {
    public static final int[] $SwitchMap$bu$Mode = new int[Mode.values().length];

    static {
        try {
            $SwitchMap$bu$Mode[Mode.PRIMARY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$bu$Mode[Mode.SECONDARY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$bu$Mode[Mode.TERTIARY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
