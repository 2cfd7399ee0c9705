/*
 * Adapts a ViewGroup's overlay to OverlayHost: the overlay is fetched once in the constructor, and
 * each add or remove of a drawable or view goes straight to it, so those items draw over the
 * host's content.
 */
package app.util;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

public class OverlayWrapper implements OverlayHost {

    public final ViewGroupOverlay overlay;

    public OverlayWrapper(ViewGroup host) {
        overlay = host.getOverlay();
    }

    @Override
    public void add(Drawable drawable) {
        overlay.add(drawable);
    }

    @Override
    public void remove(Drawable drawable) {
        overlay.remove(drawable);
    }

    @Override
    public void add(View view) {
        overlay.add(view);
    }

    @Override
    public void remove(View view) {
        overlay.remove(view);
    }
}
