/*
 * Fills, once when the class loads, a table in which ADD, REMOVE, UPDATE, MOVE and CLEAR get 1
 * through 5 in that order.
 */
package app.util;

// Maps Action ordinals to the case labels used by switch statements over Action.
public class ActionSwitchMap {
    /**
     * One slot per Action constant; a slot never assigned stays 0, which matches no label.
     */
    public static final int[] $SwitchMap$bu$Action = new int[Action.values().length];

    static {
        // Each write has its own try, so a NoSuchFieldError for one constant leaves just that slot
        // at 0.
        try {
            $SwitchMap$bu$Action[Action.ADD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$bu$Action[Action.REMOVE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$bu$Action[Action.UPDATE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$bu$Action[Action.MOVE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$bu$Action[Action.CLEAR.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
    }
}
