package app.util;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Provides the executor that the transport runtime schedules and uploads on. */
public final class ExecutorModule {

    private ExecutorModule() {
    }

    public static Callback6<Executor> get() {
        return Executors::newSingleThreadExecutor;
    }
}
