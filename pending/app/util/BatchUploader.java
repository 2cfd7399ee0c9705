package app.util;

import java.util.concurrent.Executor;

import javax.inject.Inject;

public class BatchUploader {
    public final Executor executor;
    public final dUr store;
    public final KP writer;
    public final JVr runner;

    @Inject
    public BatchUploader(Executor executor, dUr store, KP writer, JVr runner) {
        this.executor = executor;
        this.store = store;
        this.writer = writer;
        this.runner = runner;
    }
    public void uploadPending() {
        this.executor.execute(() -> runner.xnP(() -> {
            for (jN event : store.sdn()) {
                writer.gnP(event, 1);
            }
            return null;
        }));
    }
}
