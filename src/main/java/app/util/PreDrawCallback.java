/*
 * Advances the target's frame before each draw pass and returns true so that pass goes ahead.
 */
package app.util;

import android.view.ViewTreeObserver;

public class PreDrawCallback implements ViewTreeObserver.OnPreDrawListener {
    public final AnimatedView target;

    public PreDrawCallback(AnimatedView target) {
        this.target = target;
    }

    @Override
    public boolean onPreDraw() {
        target.advanceFrame();
        return true;
    }
}
