/*
 * Creates each thread around a WrappedRunnable that holds this factory and the task. Every thread
 * gets a name decoded from two MaskSeed-derived keys, and it is returned unstarted.
 */
package app.util;

import java.util.concurrent.ThreadFactory;

public class NamedThreadFactory3 implements ThreadFactory {

    @Override
    public Thread newThread(Runnable r) {
        final Thread t = new Thread(new WrappedRunnable(this, r),
                LegacyUtils.decodeStringKeyed(
                        "",
                        (short) (MaskSeed.value() ^ 0xffffe54e),
                        (short) (MaskSeed.value() ^ 0xffffab6d)));
        return t;
    }
}
