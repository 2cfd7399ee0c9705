/*
 * Executor that posts each runnable to a Handler on the main looper, so tasks run later on the
 * main thread in the order posted.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainThreadExecutor2 implements Executor {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable runnable) {
        this.mainHandler.post(runnable);
    }
}
