package app.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Shows one bottom bar at a time: a bar asks to be shown for a duration, waits while another is shown,
 * and is dismissed when its time runs out; a touched bar's time is paused until it is let go.
 */
public final class HeaderAnimator {
    public static final int MSG_TIMEOUT = 0;
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;
    public static final int SHORT_DURATION_MS = 1500;
    public static final int LONG_DURATION_MS = 2750;
    /** Dismiss events: the bar's time ran out, or a newer bar replaced it. */
    public static final int DISMISS_EVENT_TIMEOUT = 2;
    public static final int DISMISS_EVENT_CONSECUTIVE = 4;

    private static HeaderAnimator instance;

    public final Object lock = new Object();
    public final Handler handler = new Handler(Looper.getMainLooper(), this::handleMessage);
    public Record current;
    public Record next;

    public static synchronized HeaderAnimator getInstance() {
        if (instance == null) {
            instance = new HeaderAnimator();
        }
        return instance;
    }

    /** A bar waiting or shown: its callback and how long it stays. */
    public static final class Record {
        public final WeakReference<ProgressView> callback;
        public int duration;
        public boolean paused;

        public Record(int duration, ProgressView callback) {
            this.callback = new WeakReference<>(callback);
            this.duration = duration;
        }

        public boolean is(ProgressView other) {
            return other != null && callback.get() == other;
        }
    }

    /** Shows the bar now if none is shown, else after the shown one (which is told to go). */
    public void enqueue(int duration, ProgressView callback) {
        synchronized (lock) {
            if (isCurrent(callback)) {
                current.duration = duration;
                handler.removeCallbacksAndMessages(current);
                scheduleTimeout(current);
                return;
            }
            if (isNext(callback)) {
                next.duration = duration;
            } else {
                next = new Record(duration, callback);
            }
            if (current != null && cancel(current, DISMISS_EVENT_CONSECUTIVE)) {
                return;
            }
            current = null;
            showNext();
        }
    }

    public void dismiss(ProgressView callback, int event) {
        synchronized (lock) {
            if (isCurrent(callback)) {
                cancel(current, event);
            } else if (isNext(callback)) {
                cancel(next, event);
            }
        }
    }

    /** The bar is gone: the next one is shown. */
    public void onDismissed(ProgressView callback) {
        synchronized (lock) {
            if (isCurrent(callback)) {
                current = null;
                if (next != null) {
                    showNext();
                }
            }
        }
    }

    /** The bar is on screen: its time starts. */
    public void onShown(ProgressView callback) {
        synchronized (lock) {
            if (isCurrent(callback)) {
                scheduleTimeout(current);
            }
        }
    }

    public void pauseTimeout(ProgressView callback) {
        synchronized (lock) {
            if (isCurrent(callback) && !current.paused) {
                current.paused = true;
                handler.removeCallbacksAndMessages(current);
            }
        }
    }

    public void restoreTimeoutIfPaused(ProgressView callback) {
        synchronized (lock) {
            if (isCurrent(callback) && current.paused) {
                current.paused = false;
                scheduleTimeout(current);
            }
        }
    }

    /** The bar is let go: its time runs on. */
    public void show(ProgressView callback) {
        restoreTimeoutIfPaused(callback);
    }

    /** The bar is held: its time stops. */
    public void hide(ProgressView callback) {
        pauseTimeout(callback);
    }

    public void onSwipeStart(ProgressView callback) {
        pauseTimeout(callback);
    }

    public void onSwipeEnd(ProgressView callback) {
        restoreTimeoutIfPaused(callback);
    }

    public boolean isCurrent(ProgressView callback) {
        synchronized (lock) {
            return current != null && current.is(callback);
        }
    }

    public boolean isCurrentOrNext(ProgressView callback) {
        synchronized (lock) {
            return isCurrent(callback) || isNext(callback);
        }
    }

    private boolean isNext(ProgressView callback) {
        return next != null && next.is(callback);
    }

    private void showNext() {
        if (next != null) {
            current = next;
            next = null;
            ProgressView callback = current.callback.get();
            if (callback != null) {
                callback.show();
            } else {
                current = null;
            }
        }
    }

    private boolean cancel(Record record, int event) {
        ProgressView callback = record.callback.get();
        if (callback != null) {
            handler.removeCallbacksAndMessages(record);
            callback.setProgress(event);
            return true;
        }
        return false;
    }

    private void scheduleTimeout(Record record) {
        if (record.duration == LENGTH_INDEFINITE) {
            return;
        }
        int duration = LONG_DURATION_MS;
        if (record.duration > 0) {
            duration = record.duration;
        } else if (record.duration == LENGTH_SHORT) {
            duration = SHORT_DURATION_MS;
        }
        handler.removeCallbacksAndMessages(record);
        handler.sendMessageDelayed(Message.obtain(handler, MSG_TIMEOUT, record), duration);
    }

    private boolean handleMessage(Message message) {
        if (message.what != MSG_TIMEOUT) {
            return false;
        }
        synchronized (lock) {
            Record record = (Record) message.obj;
            if (current == record || next == record) {
                cancel(record, DISMISS_EVENT_TIMEOUT);
            }
        }
        return true;
    }
}
