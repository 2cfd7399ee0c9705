/*
 * Wraps another transition factory. build asks the Drawable delegate for a transition with the
 * same data source and cache flag, then pairs it with this object, whose subclasses supply
 * toBitmap.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public abstract class BitmapTranscoder2<R> implements TransitionFactory<R> {
    public final TransitionFactory<Drawable> delegate;

    public BitmapTranscoder2(TransitionFactory<Drawable> delegate) {
        this.delegate = delegate;
    }

    @Override
    public PredicateWithVerifier<R> build(PriorityLevel dataSource, boolean isMemoryCacheable) {
        return new BitmapDrawableEncoder2(this, delegate.build(dataSource, isMemoryCacheable));
    }

    public abstract Bitmap toBitmap(R resource);
}
