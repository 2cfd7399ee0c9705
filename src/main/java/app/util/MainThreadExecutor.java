/*
 * Executor that posts every task to a Handler bound to the main looper, so tasks run later on the
 * main thread in posting order, never inline on the caller.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class MainThreadExecutor implements Executor {
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override // java.util.concurrent.Executor
    public void execute(Runnable command) {
        this.handler.post(command);
    }
}
