/*
 * A Drawable.ConstantState that pairs a delegate state with a tint color and tint mode. Each
 * newDrawable call asks the delegate for a fresh drawable and wraps it in a TintedDrawable that
 * shares this state. The copy constructor copies all three fields by reference, so copies share
 * the same delegate.
 */
package app.util;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class TintedConstantState extends Drawable.ConstantState {
    public final Drawable.ConstantState delegate;
    public final int tintColor;
    public final int tintMode;

    public TintedConstantState(TintedConstantState other) {
        this(other.delegate, other.tintColor, other.tintMode);
    }

    public TintedConstantState(Drawable.ConstantState delegate, int tintColor, int tintMode) {
        this.delegate = delegate;
        this.tintColor = tintColor;
        this.tintMode = tintMode;
    }

    @Override
    public Drawable newDrawable() {
        return new TintedDrawable(this, this.delegate.newDrawable());
    }

    @Override
    public Drawable newDrawable(Resources res) {
        return new TintedDrawable(this, this.delegate.newDrawable(res));
    }

    @Override
    public int getChangingConfigurations() {
        // Reports no changing configurations, whatever the delegate's own value is.
        return 0;
    }
}
