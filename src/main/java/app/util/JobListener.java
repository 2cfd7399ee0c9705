package app.util;

/** Told when an engine job has finished (with its resource, or null when it failed) or was cancelled. */
public interface JobListener {
    void onEngineJobComplete(EngineJob<?> engineJob, Key key, CountedResource<?> resource);

    void onEngineJobCancelled(EngineJob<?> engineJob, Key key);
}
