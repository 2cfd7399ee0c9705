/*
 * lr returns one shared instance for any code point, and dfF and kfF give 0 for any input.
 */
package core;

/** Hidden-string helper (codec): decodes nothing. */
public final class xr {

    private static final xr INSTANCE = new xr();


    private xr() {
    }

    public int dfF(int value) {
        return 0;
    }

    public int kfF(int value) {
        return 0;
    }

    public static xr lr(int codePoint) {
        return INSTANCE;
    }
}
