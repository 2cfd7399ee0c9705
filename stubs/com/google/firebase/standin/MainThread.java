// Stand-in helper (no real counterpart): the Firebase stand-ins in stubs/ complete their Tasks and
// deliver their events on the main looper, as the real SDKs do.
package com.google.firebase.standin;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;

public final class MainThread {
    private static Handler handler;

    private MainThread() {
    }

    public static synchronized void post(Runnable runnable) {
        if (handler == null || handler.getLooper() != Looper.getMainLooper()) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.post(runnable);
    }

    /** Runs the work now and completes the returned Task with its result (or failure) on the main looper. */
    public static <T> Task<T> call(Callable<T> work) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        try {
            T result = work.call();
            post(() -> source.setResult(result));
        } catch (Exception e) {
            post(() -> source.setException(e));
        }
        return source.getTask();
    }
}
