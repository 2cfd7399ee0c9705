package app.util;

import androidx.core.util.Pools;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Runs one decode job for a key and hands its resource (or its failure) to every request that waits
 * for it, each on the executor the request gave.
 */
public class EngineJob<R> implements ResourceCallback<R>, RegisteredListener<R>, SettingsProvider2 {
    public final CallController stateVerifier = CallController.create();
    public final Map<ResourceCallback<R>, Executor> callbacks = new LinkedHashMap<>();
    public final TaskExecutor sourceExecutor;
    public final TaskExecutor sourceUnlimitedExecutor;
    public final TaskExecutor animationExecutor;
    public final JobListener listener;
    public final ReleaseListener resourceListener;
    public final Pools.Pool<EngineJob<?>> pool;
    public final RequestFactory2 resourceFactory = new RequestFactory2();
    public Key key;
    public boolean isCacheable;
    public boolean useUnlimitedSourceGeneratorPool;
    public boolean useAnimationPool;
    public boolean onlyRetrieveFromCache;
    public CountedResource<R> engineResource;
    public PriorityLevel dataSource;
    public AggregateException exception;

    public EngineJob(TaskExecutor diskCacheExecutor, TaskExecutor sourceExecutor,
            TaskExecutor sourceUnlimitedExecutor, TaskExecutor animationExecutor, JobListener listener,
            ReleaseListener resourceListener, Pools.Pool<EngineJob<?>> pool) {
        this.sourceExecutor = sourceExecutor;
        this.sourceUnlimitedExecutor = sourceUnlimitedExecutor;
        this.animationExecutor = animationExecutor;
        this.listener = listener;
        this.resourceListener = resourceListener;
        this.pool = pool;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> EngineJob<T> initialize(Key key, boolean isCacheable,
            boolean useUnlimitedSourceGeneratorPool, boolean useAnimationPool, boolean onlyRetrieveFromCache) {
        this.key = key;
        this.isCacheable = isCacheable;
        this.useUnlimitedSourceGeneratorPool = useUnlimitedSourceGeneratorPool;
        this.useAnimationPool = useAnimationPool;
        this.onlyRetrieveFromCache = onlyRetrieveFromCache;
        return (EngineJob<T>) this;
    }

    public void start(DecodeJob<R> decodeJob) {
        getActiveSourceExecutor().execute(decodeJob);
    }

    private TaskExecutor getActiveSourceExecutor() {
        return useUnlimitedSourceGeneratorPool ? sourceUnlimitedExecutor
                : useAnimationPool ? animationExecutor : sourceExecutor;
    }

    /** Adds a waiting request; one that comes after the job ended is told at once. */
    public synchronized void addCallback(ResourceCallback<R> callback, Executor executor) {
        callbacks.put(callback, executor);
        CountedResource<R> resource = engineResource;
        PriorityLevel source = dataSource;
        AggregateException failure = exception;
        if (resource != null) {
            resource.acquire();
            executor.execute(() -> callback.onResourceReady(resource, source));
        } else if (failure != null) {
            executor.execute(() -> callback.onLoadFailed(failure));
        }
    }

    @Override
    public boolean isNoOp() {
        return onlyRetrieveFromCache;
    }

    @Override
    public void onResourceReady(Recyclable<R> resource, PriorityLevel source) {
        Map<ResourceCallback<R>, Executor> waiting;
        CountedResource<R> result;
        synchronized (this) {
            result = resourceFactory.createRequest(resource, isCacheable, key, resourceListener);
            engineResource = result;
            dataSource = source;
            waiting = new LinkedHashMap<>(callbacks);
            result.acquire();
        }
        listener.onEngineJobComplete(this, key, result);
        for (Map.Entry<ResourceCallback<R>, Executor> entry : waiting.entrySet()) {
            ResourceCallback<R> callback = entry.getKey();
            result.acquire();
            entry.getValue().execute(() -> callback.onResourceReady(result, source));
        }
        result.release();
        release();
    }

    @Override
    public void onLoadFailed(AggregateException failure) {
        Map<ResourceCallback<R>, Executor> waiting;
        synchronized (this) {
            exception = failure;
            waiting = new LinkedHashMap<>(callbacks);
        }
        listener.onEngineJobComplete(this, key, null);
        for (Map.Entry<ResourceCallback<R>, Executor> entry : waiting.entrySet()) {
            ResourceCallback<R> callback = entry.getKey();
            entry.getValue().execute(() -> callback.onLoadFailed(failure));
        }
        release();
    }

    /** The decode job asks to run again, on the source executor. */
    @Override
    public void onLoadCleared(DecodeJob<?> decodeJob) {
        getActiveSourceExecutor().execute(decodeJob);
    }

    private synchronized void release() {
        callbacks.clear();
        key = null;
        engineResource = null;
        dataSource = null;
        exception = null;
        pool.release(this);
    }

    @Override
    public CallController getSettings() {
        return stateVerifier;
    }
}
