/*
 * Synchronized latch of three flags that reports completion once sent is set together with ready,
 * closed or a caller-supplied flag. For example, markReadyAndCheck returns false until
 * markSentAndCheck(false) is called, which then returns true. reset clears all three flags.
 */
package app.util;

public class FlagGate {
    public boolean closed;
    public boolean ready;
    public boolean sent;

    public synchronized boolean markSentAndCheck(boolean shouldContinue) {
        this.sent = true;
        return isDone(shouldContinue);
    }

    public synchronized boolean markReadyAndCheck() {
        this.ready = true;
        return isDone(false);
    }

    public synchronized boolean markClosedAndCheck() {
        this.closed = true;
        return isDone(false);
    }

    public synchronized void reset() {
        this.closed = false;
        this.ready = false;
        this.sent = false;
    }

    /**
     * Only called from synchronized methods, so the three flags are read under the object's
     * monitor.
     */
    private boolean isDone(boolean z) {
        return this.sent && (this.ready || this.closed || z);
    }
}
