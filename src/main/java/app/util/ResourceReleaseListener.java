package app.util;

/** Takes back resources whose weak references were cleared. */
public interface ResourceReleaseListener extends ResourceListener {
}
