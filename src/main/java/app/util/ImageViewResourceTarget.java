package app.util;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/** An image target that turns its resource into a drawable first ({@link #transformDrawable}). */
public abstract class ImageViewResourceTarget<Z> extends ImageTarget<Z> {
    public ImageViewResourceTarget(ImageView view) {
        super(view);
    }

    @Deprecated
    public ImageViewResourceTarget(ImageView view, boolean waitForLayout) {
        super(view, waitForLayout);
    }

    @Override
    public void setResource(Z resource) {
        view.setImageDrawable(resource == null ? null : transformDrawable(resource));
    }

    public abstract Drawable transformDrawable(Z resource);
}
