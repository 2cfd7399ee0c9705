/*
 * Holds only int constants and no logic, for code that names drawables by field rather than by a
 * literal number. Each field is a static final int set to a literal, so the Java compiler copies
 * its value into every class that reads it. A changed value therefore reaches those classes only
 * when they are rebuilt.
 */
package app.util;

public final class DrawableIds4 {
    /**
     * No two fields here hold the same value.
     */
    public static final int DRAWABLE_7F070185 = 2131165573;
    public static final int DRAWABLE_7F070188 = 2131165576;
    public static final int DRAWABLE_7F070189 = 2131165577;
    public static final int DRAWABLE_7F07017C = 2131165564;
    public static final int DRAWABLE_7F070061 = 2131165281;
    public static final int DRAWABLE_7F070182 = 2131165570;
    public static final int DRAWABLE_7F070184 = 2131165572;
    public static final int DRAWABLE_7F070060 = 2131165280;
    public static final int DRAWABLE_7F070181 = 2131165569;
    public static final int DRAWABLE_7F070187 = 2131165575;
    public static final int DRAWABLE_7F070063 = 2131165283;
    public static final int DRAWABLE_7F070064 = 2131165284;
    public static final int DRAWABLE_7F070062 = 2131165282;
    public static final int DRAWABLE_7F07018A = 2131165578;
    public static final int DRAWABLE_7F070180 = 2131165568;
    public static final int DRAWABLE_7F07005E = 2131165278;
    public static final int DRAWABLE_7F070186 = 2131165574;
    public static final int DRAWABLE_7F07017F = 2131165567;
    public static final int DRAWABLE_7F070183 = 2131165571;
    public static final int DRAWABLE_7F07005F = 2131165279;
    public static final int DRAWABLE_7F07017D = 2131165565;
    public static final int DRAWABLE_7F07017E = 2131165566;
}
