/*
 * A drawable with an on/off flag, starting enabled. It redraws only when the flag actually
 * changes, so repeated sets cost nothing.
 */
package app.util;

public abstract class ToggleDrawable2
        extends BasePaintDrawable
        implements FlagListener2 {

    public boolean enabled = true;

    @Override
    public boolean isFlagSet() {
        return enabled;
    }

    @Override
    public void setFlag(boolean val) {
        if (enabled != val) {
            enabled = val;
            invalidateSelf();
        }
    }
}
