/*
 * Style resource IDs stored as int constants, each named after its hex value. Three of them are
 * assigned in a static block instead of inline.
 */
package app.util;

public final class StyleIds {
    public static final int STYLE_7F120213 = 2131886611;
    public static final int STYLE_7F12020F = 2131886607;
    public static final int STYLE_7F12034B;
    public static final int STYLE_7F12034D = 2131886925;
    public static final int STYLE_7F12020E = 2131886606;
    public static final int STYLE_7F12034A;
    public static final int STYLE_7F120211 = 2131886609;
    public static final int STYLE_7F120212 = 2131886610;
    public static final int STYLE_7F120210 = 2131886608;
    public static final int STYLE_7F120308 = 2131886856;
    public static final int STYLE_7F120049 = 2131886153;
    public static final int STYLE_7F120216 = 2131886614;
    public static final int STYLE_7F12034C;
    public static final int STYLE_7F1200C9 = 2131886281;
    public static final int STYLE_7F120214 = 2131886612;
    public static final int STYLE_7F120215 = 2131886613;

    static {
        // Because these three are assigned in a static initializer, they are not compile-time
        // constants; callers read them at run time, whereas the inline values are copied into each
        // caller by the compiler.
        STYLE_7F12034B = 2131886923;
        STYLE_7F12034A = 2131886922;
        STYLE_7F12034C = 2131886924;
    }
}
