/*
 * Maps each SwitchedKind ordinal to a switch case number: 1 for PRIMARY, 2 for SECONDARY and 0 for
 * the rest. NoSuchFieldError is caught per entry, so a missing constant leaves its slot at 0.
 */
package app.util;

public class EnumSwitchMap6 {
    public static final int[] $SwitchMap$app$util$SwitchedKind = new int[SwitchedKind.values().length];

    static {
        try {
            $SwitchMap$app$util$SwitchedKind[SwitchedKind.PRIMARY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$util$SwitchedKind[SwitchedKind.SECONDARY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
