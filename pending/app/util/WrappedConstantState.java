/*
 * Exposes a drawable as a constant state whose newDrawable returns the same delegate instance
 * every time and which reports no changing configurations.
 */
package app.util;

import android.graphics.drawable.Drawable;

public class WrappedConstantState extends Drawable.ConstantState {
    public final StateDrawable delegate;

    public WrappedConstantState(StateDrawable delegate) {
        this.delegate = delegate;
    }

    @Override
    public Drawable newDrawable() {
        return delegate;
    }

    @Override
    public int getChangingConfigurations() {
        return 0;
    }
}
