/*
 * Bridges loaded resources to an ImageView. Placeholders and error drawables go straight to the
 * view, and ready resources go through the subclass's setResource. Any Animatable resource is
 * tracked so that onStart and onStop can start and stop it with the lifecycle.
 */
package app.util;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/** A view target that shows its resource, placeholders and error drawable in an {@link ImageView}. */
public abstract class ImageTarget<Z> extends ViewTarget2<ImageView, Z> implements DrawableHost2 {
    public Animatable animatable;

    public ImageTarget(ImageView view) {
        super(view);
    }

    @Deprecated
    public ImageTarget(ImageView view, boolean waitForLayout) {
        this(view);
        if (waitForLayout) {
            disableSizeCheck();
        }
    }

    @Override
    public void setPlaceholder(Drawable placeholder) {
        // Clearing first means the subclass's setResource(null) runs before the placeholder is set
        // rather than after it, and the old Animatable stops being tracked.
        setResourceInternal(null);
        setDrawable(placeholder);
    }

    @Override
    public void setDrawable(Drawable drawable) {
        view.setImageDrawable(drawable);
    }

    @Override
    public void showErrorDrawable(Drawable errorDrawable) {
        setResourceInternal(null);
        setDrawable(errorDrawable);
    }

    @Override
    public void onResourceReady(Z resource, PredicateWithVerifier<? super Z> transition) {
        // With no transition, or one whose test returns false, the resource is set directly.
        // Otherwise it is not passed to setResource, and only the Animatable tracking is updated.
        if (transition == null || !transition.test(resource, this)) {
            setResourceInternal(resource);
        } else {
            maybeUpdateAnimatable(resource);
        }
    }

    @Override
    public void onStart() {
        if (animatable != null) {
            animatable.start();
        }
    }

    @Override
    public void onStop() {
        if (animatable != null) {
            animatable.stop();
        }
    }

    private void setResourceInternal(Z resource) {
        setResource(resource);
        maybeUpdateAnimatable(resource);
    }

    private void maybeUpdateAnimatable(Z resource) {
        if (resource instanceof Animatable) {
            animatable = (Animatable) resource;
            animatable.start();
        } else {
            animatable = null;
        }
    }

    public abstract void setResource(Z resource);
}
