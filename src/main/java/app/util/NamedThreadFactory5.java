package app.util;

import java.util.concurrent.ThreadFactory;

/** NamedThreadFactory5.java
 *
 * This class implements thread factory.
 */
public final class NamedThreadFactory5 implements ThreadFactory {
    public final String namePrefix;
    public final boolean daemon;
    /**
     * NamedThreadFactory5 - constructor
     * @param namePrefix - name given to every created thread
     * @param daemon - true if daemon thread
     */
    public NamedThreadFactory5(String namePrefix, boolean daemon) {
        this.namePrefix = namePrefix;
        this.daemon = daemon;
    }

    /**
     * newThread - create new thread for the provided Runnable
     * @param command - Runnable passed to new thread body
     */
    @Override public Thread newThread(Runnable command) {
        final Thread wrapper = new Thread(command, namePrefix);
        wrapper.setDaemon(daemon); return wrapper;
    }
}
