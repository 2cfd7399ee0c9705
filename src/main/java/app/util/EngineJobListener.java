package app.util;

/** The engine's side of its jobs and of the shared resources they hand out. */
public interface EngineJobListener extends JobListener, ReleaseListener, ResourceReleaseListener {
    /** The last user let the resource go: it leaves the active resources. */
    void onResourceRemoved(Key key, CountedResource<?> resource);

    @Override
    default void onResourceReleased(Key key, CountedResource<?> resource) {
        onResourceRemoved(key, resource);
    }
}
