/*
 * Picks the ImageView target for a resource class: exactly Bitmap gives a BitmapViewTarget,
 * Drawable or any subclass of it gives a DrawableImageTarget, and any other class throws
 * IllegalArgumentException naming it.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/** Makes the image-view target that shows a resource of the given class. */
public class ImageTargetFactory {
    @SuppressWarnings("unchecked")
    public <Z> ViewTarget2<ImageView, Z> createTarget(ImageView view, Class<Z> clazz) {
        if (Bitmap.class.equals(clazz)) {
            return (ViewTarget2<ImageView, Z>) new BitmapViewTarget(view);
        }
        if (Drawable.class.isAssignableFrom(clazz)) {
            return (ViewTarget2<ImageView, Z>) new DrawableImageTarget(view);
        }
        throw new IllegalArgumentException(clazz.getName());
    }
}
