/*
 * Resolves every size request to scale 1.0 and the default mode, whatever the four arguments are.
 */
package app.util;

public class DefaultPolicy extends ColorSpaceOption {
    @Override
    public float resolveScale(int i, int i2, int i3, int i4) {
        return 1.0f;
    }

    @Override
    public ResolveMode resolveMode(int i, int i2, int i3, int i4) {
        return ResolveMode.DEFAULT;
    }
}
