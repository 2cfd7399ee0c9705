package app.util;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * A base {@link Target} for displaying resources in {@link View}s that provides default
 * implementations for most methods and adds or removes an attach state listener.
 *
 * @param <T> The type of {@link View} that will have its size and tag used.
 * @param <Z> The type of resource that will be received.
 */
public abstract class ViewTarget2<T extends View, Z> implements Target<Z> {
    public static final String TAG = LogTextDecoder.decodeTag("", (short) (MaskSeed.get() ^ 0xfffff2ac));
    public static final int TAG_ID = ViewIds.targetTag;

    public final T view;
    public final SizeTracker sizeTracker;

	public boolean isClearing;
    public boolean isAttached;

    /**
     * @param view The view to wrap.
     */
    public ViewTarget2(T view) {
        this.view = NullChecks.checkNotNull(view);
        sizeTracker = new SizeTracker(view);
    }

    public final ViewTarget2<T, Z> disableSizeCheck() {
        sizeTracker.disabled = true;
        return this;
    }

    @Deprecated
    public final ViewTarget2<T, Z> setResourceIdDeprecated(
            int resourceId) {
        return this;
    }

    public View.OnAttachStateChangeListener attachListener;

    public final ViewTarget2<T, Z> clearOnDetach() {
        if (attachListener != null) {
            // Only add one attach listener.
            return this;
        }
        attachListener = new SizeDeterminerListener(this);
        addAttachListener();
        return this;
    }


    public final T getView() {
        return view;
    }


    @Override
    public final void getSize(ViewSizeObserver cb) {
        sizeTracker.addCallback(cb);
    }

    @Override
    public final void removeSizeCallback(ViewSizeObserver cb) {
        sizeTracker.removeCallback(cb);
    }

    @Override
	public final void onLoadStarted(Drawable placeholder) {
        addAttachListener();
        setPlaceholder(placeholder);
    }

    @Override
	public final void onResourceCleared(Drawable placeholder) {
        sizeTracker.onResourceCleared();
        setDrawable(placeholder);
        if (!isClearing) {
            removeAttachListener();
        }
    }

    @Override
    public final void setRequest(PausableTask request) {
        setTag(request);
    }

    @Override
    public final PausableTask getRequest() {
        Object tag = getTag();
        PausableTask request = null;
        if (tag != null) {
            if (tag instanceof PausableTask) {
                request = (PausableTask) tag;
            } else {
                throw new IllegalArgumentException(LabelDecoder.decodeMessage("", (short) (BaseSeed.get() ^ 0xffffb9e6)));
            }
        }
        return request;
    }

    @Override
    public String toString() {
        return LabelDecoder.decodeLabel("", (short) (OffsetSeed.get() ^ 0xffff9c01)) + view;
    }

    public final void pauseIfRunning() {
        PausableTask request = getRequest();
        if (request != null && request.isCancelled()) {
            request.start();
        }
    }

    public final void clearRequest() {
        PausableTask request = getRequest();
        if (request != null) {
            isClearing = true;
            request.clear();
            isClearing = false;
        }
    }

    private void setTag(Object tag) {
        view.setTag(TAG_ID, tag);
    }

    private Object getTag() {
        return view.getTag(TAG_ID);
    }


    private void addAttachListener() {
        if (attachListener == null || isAttached) {
            return;
        }

        view.addOnAttachStateChangeListener(attachListener);
        isAttached = true;
    }

    private void removeAttachListener() {
        if (attachListener == null || !isAttached) {
            return;
        }

        view.removeOnAttachStateChangeListener(attachListener);
        isAttached = false;
    }

    @Override
    public void onStart() {
        // Default implementation do nothing.
    }

    @Override
    public void onStop() {
        // Default implementation do nothing.
    }

    @Override
    public void onRequestRecycled() {
        // Default implementation do nothing.
    }

    public void setPlaceholder(Drawable placeholder) {
        // Default implementation do nothing.
    }

    /**
     * @param drawable The {@link Drawable} to display in the view.
     */
    public abstract void setDrawable(Drawable drawable);
}
