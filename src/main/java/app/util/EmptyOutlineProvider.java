/*
 * An outline provider that gives every view an empty outline, so no elevation shadow is drawn from
 * it; the stored manager is never read by getOutline.
 */
package app.util;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public class EmptyOutlineProvider extends ViewOutlineProvider {
    public final TextOverlayManager outlineSource;

    public EmptyOutlineProvider(TextOverlayManager outlineSource) {
        this.outlineSource = outlineSource;
    }

    @Override // android.view.ViewOutlineProvider
    public void getOutline(View view, Outline outline) {
        outline.setEmpty();
    }
}
