package app.util;

import android.graphics.drawable.Drawable;

/** What a load hands its size request, placeholders and result to (a view or a fixed size). */
public interface Target<R> {
    void getSize(ViewSizeObserver cb);

    void removeSizeCallback(ViewSizeObserver cb);

    void setRequest(PausableTask request);

    PausableTask getRequest();

    void onLoadStarted(Drawable placeholder);

    void showErrorDrawable(Drawable errorDrawable);

    void onResourceCleared(Drawable placeholder);

    void onResourceReady(R resource, PredicateWithVerifier<? super R> transition);

    void onStart();

    void onStop();

    void onRequestRecycled();
}
