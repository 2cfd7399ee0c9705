/*
 * Holds eighteen consecutive int constants, from 2130903040 to 2130903057, with no behavior.
 */
package app.util;

public final class ThemeAttrIds {
    /**
     * Values rise by one per constant, so ATTR_n equals 2130903000 + n for each n from 40 to 57.
     */
    public static final int ATTR_40 = 2130903040;
    public static final int ATTR_41 = 2130903041;
    public static final int ATTR_42 = 2130903042;
    public static final int ATTR_43 = 2130903043;
    public static final int ATTR_44 = 2130903044;
    public static final int ATTR_45 = 2130903045;
    public static final int ATTR_46 = 2130903046;
    public static final int ATTR_47 = 2130903047;
    public static final int ATTR_48 = 2130903048;
    public static final int ATTR_49 = 2130903049;
    public static final int ATTR_50 = 2130903050;
    public static final int ATTR_51 = 2130903051;
    public static final int ATTR_52 = 2130903052;
    public static final int ATTR_53 = 2130903053;
    public static final int ATTR_54 = 2130903054;
    public static final int ATTR_55 = 2130903055;
    public static final int ATTR_56 = 2130903056;
    public static final int ATTR_57 = 2130903057;
}
