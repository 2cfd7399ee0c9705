package app.util;

public class ModeSwitchMap {
    public static final int[] modeOrdinals = new int[Mode.values().length];

    static {
        try {
            modeOrdinals[Mode.PRIMARY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modeOrdinals[Mode.SECONDARY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
 }
