/*
 * A target bound to a View whose three callbacks, for ready resources, error drawables and plain
 * drawables, all do nothing.
 */
package app.util;

import android.graphics.drawable.Drawable;
import android.view.View;

public final class ViewTarget extends ViewTarget2<View, Object> {
    public ViewTarget(View view) {
        super(view);
    }

    @Override
    public void onResourceReady(Object obj, PredicateWithVerifier<? super Object> predicateWithVerifier) {
    }

    @Override
    public void showErrorDrawable(Drawable drawable) {
    }

    @Override
    public void setDrawable(Drawable drawable) {
    }
}
