package app.util;

/** A started or joined load: the job the request waits on. */
public class LoadStatus {
    public final EngineJob<?> job;

    public LoadStatus(ResourceEngine engine, ResourceCallback<?> callback, EngineJob<?> job) {
        this.job = job;
    }
}
