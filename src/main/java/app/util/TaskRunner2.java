/*
 * Runs code decoding on its own DispatchThread and hands frames over through a pending slot
 * guarded by a lock. The constructor builds the dispatcher's readers for the requested formats.
 * deliver stores a frame and wakes one waiter on the lock unless the state is BUSY. Static
 * accessors expose the lock, the pending frame, the dispatcher, the callback and state updates.
 * start launches the thread only while the state is NEW and otherwise throws
 * IllegalStateException.
 */
package app.util;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public final class TaskRunner2
{
    /**
     * Hints map handed to the dispatcher; it carries the POSSIBLE_FORMATS list.
     */
    public final Map<DecodeHint, Object> listeners;
    public final Object lock;
    public final MultiFormatReader2 dispatcher;
    public final DispatchThread thread;
    public final TaskConfig config;
    public volatile TaskState state;
    public volatile ResultListener callback;
    public volatile RotatableFrame pendingResult;
    
    public TaskRunner2(final TaskConfig config, final Thread.UncaughtExceptionHandler handler, final List<CodeFormat> formats, final ResultListener callback) {
        this.lock = new Object();
        this.dispatcher = new MultiFormatReader2();
        this.thread = new DispatchThread(this);
        this.thread.setUncaughtExceptionHandler(handler);
        (this.listeners = new EnumMap<DecodeHint, Object>(DecodeHint.class)).put(DecodeHint.POSSIBLE_FORMATS, formats);
        // Readers are built from the hints, so a change of formats must rebuild them, as
        // setListeners does.
        this.dispatcher.buildReaders(this.listeners);
        this.callback = callback;
        this.config = config;
        this.state = TaskState.NEW;
    }
    
    public void setListeners(final List<CodeFormat> formats) {
        this.listeners.put(DecodeHint.POSSIBLE_FORMATS, formats);
        this.dispatcher.buildReaders(this.listeners);
    }
    
    public void setCallback(final ResultListener callback) {
        this.callback = callback;
    }
    
    public void deliver(final RotatableFrame frame) {
        synchronized (this.lock) {
            // While BUSY, frames are dropped rather than queued; otherwise a newer frame replaces
            // any pending one, and notify wakes one thread waiting on the lock.
            if (this.state != TaskState.BUSY) {
                this.pendingResult = frame;
                this.lock.notify();
            }
        }
    }
    
    public void start() {
        if (this.state == TaskState.NEW) {
            this.thread.start();
            return;
        }
        // Builds the error message one code point at a time
        final short mask = (short) (SeedTable.value() ^ 0xffffebb0);
        final short step = (short) (SeedTable.value() ^ 0xffffa174);
        final int[] codePoints = new int["".length()];
        final CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            final int codePoint = reader.next();
            final CharCodec codec = CharCodec.forCodePoint(codePoint);
            codePoints[count] = codec.encode((count * step ^ mask) + codec.decode(codePoint));
            count++;
        }
        final String message = new String(codePoints, 0, count);
        throw new IllegalStateException(message);
    }
    
    public void stop() {
        this.thread.interrupt();
        // Interrupting the thread and clearing the slot discards any frame not yet taken.
        this.pendingResult = null;
    }
    
    public TaskState getState() {
        return this.state;
    }
    
    /**
     * Records the new state before calling the config, and returns whatever onStateChanged
     * reports.
     */
    private boolean updateState(final TaskState state) {
        this.state = state;
        return this.config.onStateChanged(state);
    }
    
    public static ResultListener getCallback(final TaskRunner2 runner) {
        return runner.callback;
    }
    
    public static MultiFormatReader2 getDispatcher(final TaskRunner2 runner) {
        return runner.dispatcher;
    }
    
    public static boolean updateStateAndCheck(final TaskRunner2 runner, final TaskState state) {
        return runner.updateState(state);
    }
    
    public static Object getLock(final TaskRunner2 runner) {
        return runner.lock;
    }
    
    public static RotatableFrame getPendingResult(final TaskRunner2 runner) {
        return runner.pendingResult;
    }
    
    /**
     * Returns the frame it just stored.
     */
    public static RotatableFrame setPendingResult(final TaskRunner2 runner, final RotatableFrame frame) {
        runner.pendingResult = frame;
        return frame;
    }
}
