package app.util;

import android.widget.ImageView;

/** An image target whose subclasses show the resource through {@link #showDrawable}. */
public abstract class ImageViewTarget<Z> extends ImageTarget<Z> {
    public ImageViewTarget(ImageView view) {
        super(view);
    }

    @Deprecated
    public ImageViewTarget(ImageView view, boolean waitForLayout) {
        super(view, waitForLayout);
    }

    @Override
    public void setResource(Z resource) {
        showDrawable(resource);
    }

    public abstract void showDrawable(Z resource);
}
