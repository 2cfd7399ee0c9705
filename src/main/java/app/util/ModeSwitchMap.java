/*
 * Maps FocusRequest constants by ordinal to switch case numbers: PRIMARY gives 1, SECONDARY gives
 * 2, and any other constant gives 0.
 */
package app.util;

public class ModeSwitchMap {
    public static final int[] modeOrdinals = new int[FocusRequest.values().length];

    static {
        // Catching NoSuchFieldError leaves a missing constant's slot at 0 instead of failing class
        // initialization.
        try {
            modeOrdinals[FocusRequest.PRIMARY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modeOrdinals[FocusRequest.SECONDARY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
 }
