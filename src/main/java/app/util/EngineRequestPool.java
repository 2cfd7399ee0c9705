/*
 * Hands out DecodeJob objects from a synchronized pool created with capacity 150 and a
 * PairProvider bound to this instance. Each job is initialized with the request's parameters and a
 * running sequence number.
 */
package app.util;

import androidx.core.util.Pools;

import java.util.Map;

public class EngineRequestPool {
    /**
     * Counts the requests obtained. Its value before the increment is passed to init, so the first
     * job gets 0, the next 1, and so on.
     */
    public int requestCount;
    public final RequestEngine engine;
    public final Pools.Pool<DecodeJob<?>> pool = ObjectPools.createSynchronizedPool(150, new PairProvider(this));

    public EngineRequestPool(RequestEngine b) {
        this.engine = b;
    }

    public <R> DecodeJob<R> obtainRequest(RequestContext requestContext, Object obj, LoadKey loadKey, Key key, int i, int i2, Class<?> cls, Class<R> cls2, LoadPriority priority, AbstractPolicy abstractPolicy, Map<Class<?>, ResourceTransformer<?>> map, boolean z, boolean z2, boolean z3, Options options, ResourceCallback<R> resourceCallback) {
        DecodeJob acquire = this.pool.acquire();
        int i3 = this.requestCount;
        this.requestCount = i3 + 1;
        // The acquired job goes through NullChecks.requireNonNull before init is called on it.
        return NullChecks.requireNonNull(acquire).init(requestContext, obj, loadKey, key, i, i2, cls, cls2, priority, abstractPolicy, map, z, z2, z3, options, resourceCallback, i3);
    }
}
