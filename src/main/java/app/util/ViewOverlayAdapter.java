/*
 * Routes DrawableCallbacks add and remove calls to the overlay of the View given at construction.
 * The overlay is fetched once and kept, so every later call reaches that same overlay.
 */
package app.util;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewOverlay;

public class ViewOverlayAdapter implements DrawableCallbacks {
    public final ViewOverlay overlay;

    public ViewOverlayAdapter(View view) {
        this.overlay = view.getOverlay();
    }

    @Override // app.util.DrawableCallbacks
    public void add(Drawable drawable) {
        this.overlay.add(drawable);
    }

    @Override // app.util.DrawableCallbacks
    public void remove(Drawable drawable) {
        this.overlay.remove(drawable);
    }
}
