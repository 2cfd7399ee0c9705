package app.util;

import android.graphics.drawable.Drawable;

/** Receives a request's life cycle: its size, placeholders and the loaded item. */
public interface ResultSource<R> {
    void getSize(ViewSizeObserver cb);

    void removeCallback(ViewSizeObserver cb);

    void setRequest(PausableTask request);

    PausableTask getRequest();

    void onLoadStarted(Drawable placeholder);

    void onLoadFailed(Drawable errorDrawable);

    void onLoadCleared(Drawable placeholder);

    void onResourceReady(R resource, PredicateWithVerifier<? super R> transition);

    void onStart();

    void onStop();

    void onDestroy();
}
