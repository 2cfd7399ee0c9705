package app.util;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * Shares expensive resources (such as thread pools) between their users: the first user creates
 * the resource, the last one to release it closes it.
 */
public final class ExecutorPools {
    private static final Map<ResourceFactory<?>, Object> INSTANCES = new IdentityHashMap<>();
    private static final Map<ResourceFactory<?>, Integer> REF_COUNTS = new IdentityHashMap<>();

    private ExecutorPools() {}

    @SuppressWarnings("unchecked")
    public static synchronized <T> T acquire(ResourceFactory<T> resource) {
        Object instance = INSTANCES.get(resource);
        if (instance == null) {
            instance = resource.create();
            INSTANCES.put(resource, instance);
            REF_COUNTS.put(resource, 0);
        }
        REF_COUNTS.put(resource, REF_COUNTS.get(resource) + 1);
        return (T) instance;
    }

    /** Gives back {@code instance}; closes it when it was the last use. Returns null. */
    public static synchronized <T> T release(ResourceFactory<T> resource, T instance) {
        Object current = INSTANCES.get(resource);
        if (current == null || current != instance) {
            throw new IllegalArgumentException();
        }
        int count = REF_COUNTS.get(resource) - 1;
        if (count == 0) {
            INSTANCES.remove(resource);
            REF_COUNTS.remove(resource);
            resource.destroy(instance);
        } else {
            REF_COUNTS.put(resource, count);
        }
        return null;
    }
}
