package app.util;

/** Something whose threads are named after it: {@link #getThreadFactory} gives the name. */
public interface ThreadFactoryHolder {
    String getThreadFactory();
}
