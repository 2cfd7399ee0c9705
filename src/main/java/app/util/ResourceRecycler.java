package app.util;

import android.os.Handler;
import android.os.Looper;

/** Recycles resources, on the next main-thread frame when asked to or when already recycling one. */
public class ResourceRecycler {
    public boolean isRecycling;
    public final Handler handler = new Handler(Looper.getMainLooper(), new RecycleCallback());

    public synchronized void recycle(Recyclable<?> resource, boolean forceNextFrame) {
        if (isRecycling || forceNextFrame) {
            handler.obtainMessage(RecycleCallback.WHAT_RECYCLE, resource).sendToTarget();
        } else {
            isRecycling = true;
            resource.recycle();
            isRecycling = false;
        }
    }
}
