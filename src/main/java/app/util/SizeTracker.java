package app.util;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Works out the size a view target wants: at once when the view is laid out, else on its next pre-draw,
 * told by a listener that holds it weakly.
 */
public final class SizeTracker implements PreDrawTarget {
    public static final int SIZE_UNKNOWN = 0;

    public final View view;
    public final List<ViewSizeObserver> callbacks = new ArrayList<>();
    public boolean disabled;
    public boolean listening;
    public final WeakPreDrawListener layoutListener = new WeakPreDrawListener(this);

    public SizeTracker(View view) {
        this.view = view;
    }

    public void addCallback(ViewSizeObserver cb) {
        int width = getTargetWidth();
        int height = getTargetHeight();
        if (isValid(width) && isValid(height)) {
            cb.onSizeReady(width, height);
            return;
        }
        if (!callbacks.contains(cb)) {
            callbacks.add(cb);
        }
        if (!listening) {
            view.getViewTreeObserver().addOnPreDrawListener(layoutListener);
            listening = true;
        }
    }

    public void removeCallback(ViewSizeObserver cb) {
        callbacks.remove(cb);
    }

    /** The request is cleared: forget the waiting callbacks and stop listening. */
    public void onResourceCleared() {
        if (listening) {
            ViewTreeObserver observer = view.getViewTreeObserver();
            if (observer.isAlive()) {
                observer.removeOnPreDrawListener(layoutListener);
            }
            listening = false;
        }
        callbacks.clear();
    }

    @Override
    public void invalidateLayout() {
        if (callbacks.isEmpty()) {
            onResourceCleared();
            return;
        }
        int width = getTargetWidth();
        int height = getTargetHeight();
        if (!isValid(width) || !isValid(height)) {
            return;
        }
        List<ViewSizeObserver> ready = new ArrayList<>(callbacks);
        onResourceCleared();
        for (ViewSizeObserver cb : ready) {
            cb.onSizeReady(width, height);
        }
    }

    public int getTargetWidth() {
        int padding = view.getPaddingLeft() + view.getPaddingRight();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        return getTargetDimen(view.getWidth(), params != null ? params.width : SIZE_UNKNOWN, padding);
    }

    public int getTargetHeight() {
        int padding = view.getPaddingTop() + view.getPaddingBottom();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        return getTargetDimen(view.getHeight(), params != null ? params.height : SIZE_UNKNOWN, padding);
    }

    /**
     * A fixed layout size wins; with the size check disabled a pending layout is waited for, else the
     * current size counts; a wrap-content view that is laid out and has no size gets the screen's length.
     */
    private int getTargetDimen(int viewSize, int paramSize, int padding) {
        int adjustedParamSize = paramSize - padding;
        if (adjustedParamSize > 0) {
            return adjustedParamSize;
        }
        if (disabled && view.isLayoutRequested()) {
            return SIZE_UNKNOWN;
        }
        int adjustedViewSize = viewSize - padding;
        if (adjustedViewSize > 0) {
            return adjustedViewSize;
        }
        if (!view.isLayoutRequested() && paramSize == ViewGroup.LayoutParams.WRAP_CONTENT) {
            DisplayMetrics metrics = view.getContext().getResources().getDisplayMetrics();
            return Math.max(metrics.widthPixels, metrics.heightPixels);
        }
        return SIZE_UNKNOWN;
    }

    private static boolean isValid(int size) {
        return size > 0;
    }
}
