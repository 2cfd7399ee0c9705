/*
 * An EngineJob with no state of its own: the constructor hands its four executors, both listeners
 * and the pool straight to the superclass.
 */
package app.util;

import androidx.core.util.Pools;

/** The engine job as its pool's factory makes it. */
public class RequestParams<R> extends EngineJob<R> {
    public RequestParams(TaskExecutor diskCacheExecutor, TaskExecutor sourceExecutor,
            TaskExecutor sourceUnlimitedExecutor, TaskExecutor animationExecutor, JobListener listener,
            ReleaseListener resourceListener, Pools.Pool<EngineJob<?>> pool) {
        super(diskCacheExecutor, sourceExecutor, sourceUnlimitedExecutor, animationExecutor, listener,
                resourceListener, pool);
    }
}
