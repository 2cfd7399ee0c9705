package app.util;

import java.util.concurrent.ThreadFactory;

/** Something that hands out the thread factory its threads are made by. */
public interface ThreadFactoryHolder {
    ThreadFactory getThreadFactory();
}
