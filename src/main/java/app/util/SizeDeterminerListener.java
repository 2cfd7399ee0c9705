package app.util;

import android.view.View;

/** Restarts a view target's request when its view is attached again and clears it when the view is detached. */
public final class SizeDeterminerListener implements View.OnAttachStateChangeListener {
    public final ViewTarget2<?, ?> target;

    public SizeDeterminerListener(ViewTarget2<?, ?> target) {
        this.target = target;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        target.pauseIfRunning();
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        target.clearRequest();
    }
}
