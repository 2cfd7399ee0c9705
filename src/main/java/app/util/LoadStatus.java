package app.util;

/** A started or joined load: the engine, the request's callback and the job it waits on. */
public class LoadStatus {
    public final ResourceEngine engine;
    public final ResourceCallback<?> callback;
    public final EngineJob<?> job;

    public LoadStatus(ResourceEngine engine, ResourceCallback<?> callback, EngineJob<?> job) {
        this.engine = engine;
        this.callback = callback;
        this.job = job;
    }
}
