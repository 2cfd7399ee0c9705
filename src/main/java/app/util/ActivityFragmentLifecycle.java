package app.util;

/**
 * The lifecycle of a request-manager fragment: the fragment tells it that it started, stopped or died. No file of
 * the project adds a listener to it, so it tells no one.
 */
public class ActivityFragmentLifecycle {
    public void start() {
    }

    public void stop() {
    }

    public void destroy() {
    }
}
