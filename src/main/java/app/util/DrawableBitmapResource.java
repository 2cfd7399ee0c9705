package app.util;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/** Runs a drawable transition for a loaded bitmap, shown as a drawable. */
public final class DrawableBitmapResource extends BitmapTranscoder2<Bitmap> {
    public DrawableBitmapResource(TransitionProvider<Drawable> delegate) {
        super(delegate);
    }

    @Override
    public Bitmap toBitmap(Bitmap resource) {
        return resource;
    }
}
