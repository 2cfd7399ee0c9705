/*
 * Cache mapping keys to reference-wrapped resources. When a resource is collected, its reference
 * lands on a queue. The constructor submits a ReferenceCacheRunner to the executor. processQueue
 * blocks on the queue until shutdown is set. It removes each dequeued entry and, for a cacheable
 * reference that still holds a resource, passes a new CountedResource to the release callback. Map
 * changes are made while holding this object's lock, and the callback runs outside it.
 */
package app.util;

import java.lang.ref.ReferenceQueue;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ReferenceCache {
    public final Executor executor;
    public final ReferenceQueue<CountedResource<?>> queue = new ReferenceQueue<>();
    public final Map<Key, ResourceReference> entries = new HashMap<>();
    public ResourceReleaseListener callback;
    public volatile boolean shutdown;
    public volatile ResourceDequeueListener listener;
    public final boolean weakValues;

    public ReferenceCache(boolean v, Executor threadFactory) {
        this.weakValues = v;
        this.executor = threadFactory;
        // The runner is submitted during construction, before any callback or listener is set.
        threadFactory.execute(new ReferenceCacheRunner(this));
    }

    public ReferenceCache(boolean v) {
        // The default executor is an ExecutorService, so shutdown also stops and awaits it.
        this(v, Executors.newSingleThreadExecutor(new NamedThreadFactory3()));
    }

    public void setCallback(ResourceReleaseListener listener) {
        // Locks the listener first and then this cache, so the lock order here is listener, then
        // cache.
        synchronized (listener) {
            synchronized (this) {
                this.callback = listener;
            }
        }
    }

    public synchronized void put(Key loggerContext, CountedResource<?> callback) {
        // A new reference replaces any earlier one for the key, and the displaced reference is
        // reset.
        ResourceReference ref2 = new ResourceReference(loggerContext, callback, this.queue, this.weakValues);
        ResourceReference ref = this.entries.put(loggerContext, ref2);
        if (ref != null) {
            ref.reset();
        }
    }

    public synchronized void remove(Key loggerContext) {
        ResourceReference ref = this.entries.remove(loggerContext);
        if (ref != null) {
            ref.reset();
        }
    }

    public synchronized CountedResource<?> get(Key loggerContext) {
        ResourceReference ref = this.entries.get(loggerContext);
        if (ref == null) {
            return null;
        }
        CountedResource<?> resourceRef = (CountedResource) ref.get();
        // A cleared reference removes its entry at once, and the caller still gets null.
        if (resourceRef == null) {
            cleanUp(ref);
        }
        return resourceRef;
    }

    public void cleanUp(ResourceReference ref) {
        synchronized (this) {
            this.entries.remove(ref.key);
            // Entries are always removed, but the release path runs only for a cacheable reference
            // that still holds its resource.
            if (!(ref.isCacheable && ref.resource != null)) {
                return;
            }
        }
        CountedResource<?> rc = new CountedResource<>(ref.resource, true, false, ref.key, this.callback);
        // Runs outside the lock, so the callback may call back into this cache; it must have been
        // set through setCallback before this point.
        this.callback.onResourceReleased(ref.key, rc);
    }

    public void processQueue() {
        // queue.remove blocks until a reference arrives; after an interrupt the flag is restored
        // and the loop re-checks shutdown.
        while (!this.shutdown) {
            try {
                cleanUp((ResourceReference) this.queue.remove());
                ResourceDequeueListener listener = this.listener;
                if (listener != null) {
                    listener.onResourceDequeued();
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public void setListener(ResourceDequeueListener listener) {
        this.listener = listener;
    }

    public void shutdown() {
        // The flag is set first so the loop stops; only an ExecutorService can be shut down and
        // awaited.
        this.shutdown = true;
        if (this.executor instanceof ExecutorService) {
            ExecutorHolder.shutdownAndAwait((ExecutorService) this.executor);
        }
    }
}
