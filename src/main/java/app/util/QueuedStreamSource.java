/*
 * Hands out streams from a RequestQueue and drains its pending listeners, with the queue's lock
 * guarding queue and status changes. openStream alternates between taking a ready stream from the
 * dispatcher and waking the next queued BoolListener with onChanged(false). When the queue is
 * empty, it completes the queue if the status is finished, clears the scheduled flag and returns
 * null. close drains the queue and closes each entry that is Closeable.
 */
package app.util;

import java.io.Closeable;
import java.io.InputStream;

public class QueuedStreamSource implements LogEntry, Closeable {
    public final RequestQueue pool;

    public QueuedStreamSource(final RequestQueue pool) {
        this.pool = pool;
    }

    @Override
    public InputStream openStream() {
        while (true) {
            // Each pass polls the dispatcher first and turns to the listener queue only when no
            // stream is ready.
            InputStream stream = RequestQueue.getDispatcher(pool).pollStream();
            if (stream != null) {
                return stream;
            }
            BoolListener boolListener;
            // The empty check, the completion and the flag updates share one lock, so they happen
            // as a single step.
            synchronized (RequestQueue.getLock(pool)) {
                boolListener = (BoolListener) RequestQueue.getQueue(pool).poll();
                if (boolListener == null) {
                    // Completion happens only when the queue is empty and the status is finished:
                    // onComplete is called with the engine and the queue is marked closed while
                    // the lock is held.
                    if (RequestQueue.getStatus(pool).isFinished()) {
                        Logger2.log(CryptoUtils.decodeString("", (short)(RandomBits.getSeed() ^ 0x27BC), (short)(RandomBits.getSeed() ^ 0x4A36)));
                        RequestQueue.getCallback(pool).onComplete(RequestQueue.getEngine(pool));
                        RequestQueue.setClosed(pool, true);
                    }
                    // scheduled is cleared on every empty exit, finished or not, and null tells
                    // the caller there is no stream.
                    RequestQueue.setScheduled(pool, false);
                    return null;
                }
            }
            // Runs after the lock is released, so the lock is not held while the listener runs;
            // the loop then polls for a stream again.
            boolListener.onChanged(false);
        }
    }

    @Override
    public void close() {
        while (true) {
            BoolListener boolListener;
            synchronized (RequestQueue.getLock(pool)) {
                // skip queued entries that cannot be closed
                do {
                    // Entries that are not Closeable are taken off the queue and dropped.
                    boolListener = (BoolListener) RequestQueue.getQueue(pool).poll();
                } while (boolListener != null && !(boolListener instanceof Closeable));
                if (boolListener == null) {
                    RequestQueue.setScheduled(pool, false);
                    return;
                }
            }
            // Each Closeable entry is closed outside the lock through ArgumentUtils.closeQuietly,
            // and the loop then takes the next one.
            ArgumentUtils.closeQuietly((Closeable) boolListener);
        }
    }
}
