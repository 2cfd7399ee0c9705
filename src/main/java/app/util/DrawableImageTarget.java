/*
 * Both constructors pass their arguments straight to ImageViewResourceTarget.
 */
package app.util;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Image target that hands the loaded {@link Drawable} through unchanged.
 */
public class DrawableImageTarget extends ImageViewResourceTarget<Drawable> {

    public DrawableImageTarget(ImageView view) {
        super(view);
    }

    @Override
    public Drawable transformDrawable(Drawable drawable) {
        return drawable;
    }

    @Deprecated
    public DrawableImageTarget(ImageView view, boolean parallel) {
        // The parallel flag goes to the superclass unchanged.
        super(view, parallel);
    }

}
