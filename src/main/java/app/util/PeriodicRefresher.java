/*
 * Runs a refresh task once, five minutes after it is posted, while scheduling is enabled and the
 * refresher is started. start registers a broadcast receiver and posts the task; stop removes
 * pending posts and unregisters. The registered and scheduled flags together decide whether a post
 * happens, because updateScheduled only reposts while registered. All posting goes through one
 * Handler.
 */
package app.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;

/**
 * Posts a runnable after a fixed delay while scheduling is enabled. A
 * broadcast receiver is registered while the refresher is started.
 */
public final class PeriodicRefresher {
    /**
     * 5 * 60 * 1000 = 300000 milliseconds, the delay passed to postDelayed.
     */
    public static final long REFRESH_INTERVAL = 5 * 60 * 1000;

    public static final String ACTION = TextDecoder.reveal("", (short) (ShiftMask.value() ^ 0xffffecf3), (short) (ShiftMask.value() ^ 0xffffaf29));

    public final BroadcastReceiver receiver;
    public final Context context;
    public Handler handler;

    public boolean registered = false;
    public boolean scheduled;

    public Runnable refreshTask;

    public static void applyScheduled(PeriodicRefresher refresher, boolean schedule) {
        refresher.updateScheduled(schedule);
    }

    public static Handler handlerOf(PeriodicRefresher refresher) {
        return refresher.handler;
    }

    public PeriodicRefresher(Context c, Runnable refreshTask) {
        this.context = c;
        this.refreshTask = refreshTask;
        this.receiver = new RefreshReceiver(this, null);
        // The no-argument Handler binds to the calling thread's Looper, so the constructor must
        // run on a thread that has one.
        this.handler = new Handler();
    }

    /**
     * Clears earlier posts first, so repeated calls never leave two pending runs, then posts one
     * only if scheduling is on.
     */
    public void schedule() {
        cancelPending();
        if(scheduled)
            handler.postDelayed(refreshTask, REFRESH_INTERVAL);
    }

    public void start() {
        register();
        schedule();
    }

    public void stop() {
        cancelPending();
        unregister();
    }

    private void unregister() {
        if(registered) {
            // Unregisters only when registered, because Android throws IllegalArgumentException
            // for a receiver it does not know.
            context.unregisterReceiver(receiver);
            registered = false;
        }
    }

    private void register() {
        if(!registered) {
            context.registerReceiver(receiver,
            		new IntentFilter(StringUnmasker.unmask("", (short) (CipherMask.value() ^ 0xfffffd59), (short) (CipherMask.value() ^ 0xfffffb91))));
            registered = true;
        }
    }

    private void cancelPending() {
        // A null token removes every pending callback and message on this handler, not just
        // refreshTask.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Stores the flag and, if the refresher is started, reschedules at once. Turning scheduling
     * off cancels the pending run; turning it on starts a fresh full interval.
     */
    private void updateScheduled(boolean schedule) {
        this.scheduled = schedule;
        if(registered)
            schedule();
    }
}
