/*
 * Exposes a decode job's load state, inherited from LoadRegistry, through the accessors a
 * resource-cache generator calls: cache keys wrapped as SourceKeys, registered resource classes,
 * transformations, and the pool, disk cache, signature, options and priority.
 */
package app.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The decode job's load as the resource-cache generator reads it. */
public class FetchHelper<Transcode> extends LoadRegistry<Transcode> {

    public List<SourceKey> getSourceKeys() {
        // A new list is built on each call, with one SourceKey per cache key in the same order.
        List<SourceKey> keys = new ArrayList<>();
        for (Key key : getCacheKeys()) {
            keys.add(new SourceKey(key));
        }
        return keys;
    }

    public List<Class<?>> getRegisteredResourceClasses() {
        return getRegistry().getRegisteredResourceClasses(model.getClass(), resourceClass, transcodeClass);
    }

    /** The transformation for the resource class, or for a class it extends; null when there is none. */
    public ResourceTransformer<?> getTransformation(Class<?> resourceClass) {
        // An exact class match wins; otherwise the first entry, in the map's iteration order,
        // whose key is a supertype of resourceClass is used, so a transformation keyed by Object
        // matches any class that has no exact key.
        ResourceTransformer<?> result = transformations.get(resourceClass);
        if (result == null) {
            for (Map.Entry<Class<?>, ResourceTransformer<?>> entry : transformations.entrySet()) {
                if (entry.getKey().isAssignableFrom(resourceClass)) {
                    result = entry.getValue();
                    break;
                }
            }
        }
        return result;
    }

    public boolean hasLoadPath(Class<?> dataClass) {
        return handlesType(dataClass);
    }

    public Class<?> getModelClass() {
        return model.getClass();
    }

    public Class<Transcode> getTargetClass() {
        return transcodeClass;
    }

    public ArrayPool getPool() {
        return context.getRegistry();
    }

    public DiskStore getDiskCache() {
        return getScheduler();
    }

    public Key getSignature() {
        return signature;
    }

    public Options getOptions() {
        return options;
    }

    public LoadPriority getPriority() {
        return priority;
    }
}
