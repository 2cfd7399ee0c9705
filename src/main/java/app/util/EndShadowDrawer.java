package app.util;

import android.graphics.Canvas;

/** Paints the start view of a shared-element transition. */
public class EndShadowDrawer implements CanvasPainter {
    public final SharedElementDrawable owner;

    public EndShadowDrawer(SharedElementDrawable owner) {
        this.owner = owner;
    }

    @Override
    public void paintOnCanvas(Canvas canvas) {
        SharedElementDrawable.getStartView(owner).draw(canvas);
    }
}
