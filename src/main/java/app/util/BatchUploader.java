/*
 * Runs a batch pass over stored events off the caller's thread: the executor runs a job that opens
 * a transaction through the runner, loads events from the store and hands each one to the writer
 * with a count of 1.
 */
package app.util;

import java.util.concurrent.Executor;

import javax.inject.Inject;

public class BatchUploader {
    public final Executor executor;
    public final EventStore store;
    public final ItemChangeListener writer;
    public final UploadComponent runner;

    @Inject
    public BatchUploader(Executor executor, EventStore store, ItemChangeListener writer, UploadComponent runner) {
        this.executor = executor;
        this.store = store;
        this.writer = writer;
        this.runner = runner;
    }
    public void uploadPending() {
        // uploadPending returns at once; the loop runs later on the executor, and the null return
        // only satisfies the transaction callback's result.
        this.executor.execute(() -> runner.runInTransaction(() -> {
            for (Event3 event : store.loadActiveContexts()) {
                writer.onItemRemoved(event, 1);
            }
            return null;
        }));
    }
}
