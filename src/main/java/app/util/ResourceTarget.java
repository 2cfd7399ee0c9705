/*
 * Load target that, once its resource is ready, posts itself to a main-thread Handler whose
 * ReadyCallback handles MSG_NOTIFY. release hands the target back to its ResourceOwner. The
 * resource is not kept here, and clearing the load does nothing.
 */
package app.util;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

public final class ResourceTarget<Z> extends BaseTarget<Z> {
    public static final int MSG_NOTIFY = 1;
    /**
     * Created when the class is initialized and bound to the main Looper, so the callback runs on
     * the main thread whichever thread calls onResourceReady.
     */
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper(),
            new ReadyCallback());
    public final ResourceOwner owner;

    public static <Z> ResourceTarget<Z> create(ResourceOwner owner, int width, int height) {
        return new ResourceTarget<>(owner, width, height);
    }

    public ResourceTarget(ResourceOwner owner,
                          int width,
                          int height) {
        super(width, height);
        this.owner = owner;
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        // Do nothing.
    }

    @Override
    public void onResourceReady(Z resource, PredicateWithVerifier<? super Z> glideAnimation) {
        // The message carries this target as its obj, not the resource itself.
        MAIN_HANDLER.obtainMessage(MSG_NOTIFY, ResourceTarget.this).sendToTarget();
    }

    public void release() {
        owner.releaseResource(this);
    }
}
