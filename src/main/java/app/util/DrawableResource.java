/*
 * Holds a non-null drawable and hands out copies of it. get builds a new drawable from the
 * constant state when one exists, and initialize prepares the bitmap of a bitmap drawable, or the
 * first frame of a GIF drawable, for drawing.
 */
package app.util;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public abstract class DrawableResource<T extends Drawable> implements Recyclable<T>, Initializable {
    public final T drawable;

    public DrawableResource(T drawable) {
        this.drawable = (T) UrlUtils.checkNotNull(drawable);
    }

    @Override
    public final T get() {
        // A drawable without a constant state can't be copied, so the held instance itself is
        // returned and callers share it.
        Drawable.ConstantState constantState = this.drawable.getConstantState();
        if (constantState == null) {
            return this.drawable;
        }
        return (T) constantState.newDrawable();
    }

    @Override
    public void initialize() {
        T drawable = this.drawable;
        if (drawable instanceof BitmapDrawable) {
            ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
        } else if (drawable instanceof GifDrawable) {
            ((GifDrawable) drawable).getFirstFrame().prepareToDraw();
        }
    }
}
