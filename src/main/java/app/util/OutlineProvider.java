package app.util;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

/** The outline of a shaped image: its shape's path within the view's bounds. */
public class OutlineProvider extends ViewOutlineProvider {
    public final ShapedImageView view;
    public final Rect rect = new Rect();

    public OutlineProvider(ShapedImageView view) {
        this.view = view;
    }

    @Override
    public void getOutline(View host, Outline outline) {
        if (ShapedImageView.shapeAppearanceOf(view) == null) {
            return;
        }
        rect.set(0, 0, host.getWidth(), host.getHeight());
        outline.setRect(rect);
    }
}
