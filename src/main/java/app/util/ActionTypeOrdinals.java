/*
 * Builds a table that maps each ActionType ordinal to a fixed case number from 1 to 6, so a switch
 * can branch on plain ints. Any ordinal not listed keeps the default 0.
 */
package app.util;

// Maps each action type's ordinal to its case index.
public class ActionTypeOrdinals {
    public static final int[] actionTypeSwitchMap = new int[ActionType.values().length];

    static {
        // Each assignment sits in its own try, so a NoSuchFieldError for one missing constant
        // still leaves the other entries set.
        try {
            actionTypeSwitchMap[ActionType.none.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            actionTypeSwitchMap[ActionType.show_message.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            actionTypeSwitchMap[ActionType.goto_url_in_sheet.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            actionTypeSwitchMap[ActionType.redirect_to_list.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            actionTypeSwitchMap[ActionType.reload.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            actionTypeSwitchMap[ActionType.dismiss.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
