package app.util;

import androidx.core.util.Pools;

import java.util.Map;
import java.util.Set;

/**
 * Runs one load for its engine job. No decode helper is in the build (its data generators LoadRunner and
 * ResourceFetcher wait in pending/ for LoadRegistry/FetchHelper), so there is nothing to decode:
 * {@link #run()} always reports the load failed to its callback.
 */
public class DecodeJob<R> implements Runnable, SettingsProvider2 {
    public final CallController stateVerifier = CallController.create();
    public final RequestEngine engine;
    public final Pools.Pool<DecodeJob<?>> pool;
    public RequestContext context;
    public Object model;
    public int width;
    public int height;
    public Map<Class<?>, ResourceTransformer<?>> transformations;
    public ResourceCallback<R> callback;

    public DecodeJob(RequestEngine engine, Pools.Pool<DecodeJob<?>> pool) {
        this.engine = engine;
        this.pool = pool;
    }

    public DecodeJob<R> init(RequestContext context, Object model, LoadKey loadKey, Key signature, int width,
            int height, Class<?> resourceClass, Class<R> transcodeClass, LoadPriority priority,
            AbstractPolicy diskCacheStrategy, Map<Class<?>, ResourceTransformer<?>> transformations,
            boolean isTransformationRequired, boolean isScaleOnlyOrNoTransform, boolean onlyRetrieveFromCache,
            Options options, ResourceCallback<R> callback, int order) {
        this.context = context;
        this.model = model;
        this.width = width;
        this.height = height;
        this.transformations = transformations;
        this.callback = callback;
        return this;
    }

    /** Applies the transformation for the decoded resource's class, unless it came transformed from the cache. */
    @SuppressWarnings("unchecked")
    public <Z> Recyclable<Z> apply(PriorityLevel dataSource, Recyclable<Z> decoded) {
        ResourceTransformer<Z> transformation = (ResourceTransformer<Z>) transformations.get(decoded.getType());
        if (dataSource == PriorityLevel.RESOURCE_CACHE || transformation == null) {
            return decoded;
        }
        Recyclable<Z> transformed = transformation.transform(context, decoded, width, height);
        if (!decoded.equals(transformed)) {
            decoded.recycle();
        }
        return transformed;
    }

    @Override
    public void run() {
        Set<DecodeJob<?>> running = engine.getJobs();
        running.add(this);
        try {
            callback.onLoadFailed(new AggregateException(String.valueOf(model)));
        } finally {
            running.remove(this);
            context = null;
            model = null;
            transformations = null;
            callback = null;
            pool.release(this);
        }
    }

    @Override
    public CallController getSettings() {
        return stateVerifier;
    }
}
