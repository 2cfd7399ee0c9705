/*
 * Wraps an Android Drawable as a Recyclable resource that reports the drawable's runtime class and
 * an approximate byte size.
 */
package app.util;

import android.graphics.drawable.Drawable;

public final class DrawableResource2 extends DrawableResource<Drawable> {
    public static Recyclable<Drawable> wrapNullable(Drawable drawable) {
        if (drawable != null) {
            return new DrawableResource2(drawable);
        }
        return null;
    }

    public DrawableResource2(Drawable payload) {
        super(payload);
    }

    @Override
    public Class<Drawable> getType() {
        return (Class<Drawable>) this.drawable.getClass();
    }

    @Override
    public int size() {
        // Estimates four bytes per pixel, e.g. 10x20 gives 800; an unknown intrinsic size of -1
        // with height 20 gives -80, which max raises to 1.
        return Math.max(1, this.drawable.getIntrinsicWidth() * this.drawable.getIntrinsicHeight() * 4);
    }

    @Override
    public void recycle() {
    }
}
