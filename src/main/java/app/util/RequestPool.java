/*
 * Hands out EngineJob objects from a synchronized pool of 150 and holds the four executors and the
 * two listeners. build acquires a pooled job and initializes it with the key and flags. release
 * shuts down each executor in turn and waits for it.
 */
package app.util;

import androidx.core.util.Pools;

public class RequestPool {
  /**
   * Field initializers run before the constructor body, so the factory receives this while the
   * executor and listener fields are still unassigned.
   */
  public final Pools.Pool<EngineJob<?>> pool =
      ObjectPools.createSynchronizedPool(150,
          new ParamsFactory(this));
  public final TaskExecutor diskIoExecutor;
  public final TaskExecutor sourceExecutor;
  public final TaskExecutor animationExecutor;
  public final TaskExecutor callbackExecutor;
  public final JobListener listener;
  public final ReleaseListener engineFactory;

  public RequestPool(TaskExecutor diskIoExecutor,
      TaskExecutor sourceExecutor,
      TaskExecutor animationExecutor,
      TaskExecutor callbackExecutor,
      JobListener listener,
      ReleaseListener engineFactory) {
    this.diskIoExecutor = diskIoExecutor;
    this.sourceExecutor = sourceExecutor;
    this.animationExecutor = animationExecutor;
    this.callbackExecutor = callbackExecutor;
    this.listener = listener;
    this.engineFactory = engineFactory;
  }

  public void release() {
    // Executors shut down one after another, so release takes as long as all the waits added
    // together.
    ExecutorHolder.shutdownAndAwait(diskIoExecutor);
    ExecutorHolder.shutdownAndAwait(sourceExecutor);
    ExecutorHolder.shutdownAndAwait(animationExecutor);
    ExecutorHolder.shutdownAndAwait(callbackExecutor);
  }

  public <R> EngineJob<R> build(Key key,
      boolean isCacheable,
      boolean useUnlimitedSourcePool,
      boolean useAnimationPool,
      boolean onlyRetrieveFromCache) {
    // The acquired job passes through Checks.notNull before initialize is called on it.
    return Checks.notNull(pool.acquire()).initialize(key, isCacheable, useUnlimitedSourcePool,
        useAnimationPool, onlyRetrieveFromCache);
  }
}
