/*
 * Maps each Mode constant's ordinal to a case number, 1 or 2. Any other ordinal stays 0, and a
 * constant missing at runtime is skipped by its catch.
 */
package app.util;

public class SwitchMapHolder {
    public static final int[] $SwitchMap$app$util$Mode = new int[Mode.values().length];

    static {
        try {
            $SwitchMap$app$util$Mode[Mode.FIRST_CASE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$util$Mode[Mode.SECOND_CASE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
