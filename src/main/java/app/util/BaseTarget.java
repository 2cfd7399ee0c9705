/*
 * Reports the width and height fixed at construction to every size request at once. It stores the
 * request handed to it for getRequest. removeCallback and the load and life-cycle hooks do
 * nothing, so subclasses override only the ones they need.
 */
package app.util;

import android.graphics.drawable.Drawable;

/** A target of a fixed size that keeps its request and ignores the other life-cycle calls. */
public abstract class BaseTarget<Z> implements ResultSource<Z> {
    public final int width;
    public final int height;
    public PausableTask request;

    public BaseTarget(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final void getSize(ViewSizeObserver cb) {
        // Called synchronously, so the size is delivered before getSize returns.
        cb.onSizeReady(width, height);
    }

    @Override
    public void removeCallback(ViewSizeObserver cb) {
    }

    @Override
    public void setRequest(PausableTask request) {
        this.request = request;
    }

    @Override
    public PausableTask getRequest() {
        return request;
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }
}
