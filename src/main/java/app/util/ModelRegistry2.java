/*
 * Keeps a registry of loader factories keyed by model class and data class, plus a cache of built
 * loader lists per model class. Each register, prepend or unregister call changes the registry
 * under the object lock and then empties the cache, so later lookups rebuild from the current
 * factories. Factories that are removed get reset() first. getLoaders fetches or builds the list
 * for the model's runtime class and keeps only the loaders whose handles(model) accepts this
 * model.
 */
package app.util;

import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 模型的注册，创建对应的模型的数据加载器
 *
 */
public class ModelRegistry2 {
    public final ModelRegistry cache = new ModelRegistry();
    public final RegistryHandle registry;

    public ModelRegistry2(Pools.Pool<List<Throwable>> throwableListPool) {
        this(new RegistryHandle(throwableListPool));
    }

    public ModelRegistry2(RegistryHandle registry) {
        this.registry = registry;
    }


    /**
     * 注册模型的对应数据加载器
     */
    public synchronized <Model, Data> void register(
            Class<Model> modelClass,
            Class<Data> dataClass,
            Resolver4<? extends Model, ? extends Data> factory) {
        registry.append(modelClass, dataClass, factory);
        // Clearing after each change stops stale loader lists from being served.
        cache.clear();
    }

    public synchronized <Model, Data> void prepend(
            Class<Model> modelClass,
            Class<Data> dataClass,
            Resolver4<? extends Model, ? extends Data> factory) {
        registry.prepend(modelClass, dataClass, factory);
        cache.clear();
    }

    public synchronized <Model, Data> void unregisterAll(Class<Model> modelClass,
                                                  Class<Data> dataClass) {
        List<Resolver4<? extends Model, ? extends Data>> removed = registry.removeAll(modelClass,
                dataClass);
        // teardown resets each removed factory; an empty removal list does nothing.
        teardown(removed);
        cache.clear();
    }

    public synchronized <Model, Data> void unregister(
            Class<Model> modelClass,
            Class<Data> dataClass,
            Resolver4<? extends Model, ? extends Data> factory) {
        List<Resolver4<? extends Model, ? extends Data>> removed =
                registry.remove(modelClass, dataClass, factory);
        teardown(removed);
        cache.clear();
    }

    private <Model, Data> void teardown(
            List<Resolver4<? extends Model, ? extends Data>> factories) {
        for (Resolver4<? extends Model, ? extends Data> factory : factories) {
            factory.reset();
        }
    }

    /**
     * @throws MissingLoaderException if no registered loader handles the given model.
     */
    public <Model> List<ModelLoader<Model, ?>> getLoaders(Model model) {
        // Keyed by model.getClass(), so a null model fails here with NullPointerException.
        List<ModelLoader<Model, ?>> modelLoaders = getCachedLoaders(classOf(model));
        // Having no loader at all for the class fails before any filtering.
        if (modelLoaders.isEmpty()) {
            throw new MissingLoaderException(model);
        }

        int size = modelLoaders.size();
        // The shared empty list stays until the first match, so nothing is allocated when no
        // loader matches; the new list gets capacity size - i, the most entries still able to
        // match. Example: 5 loaders with the first match at index 2 gives capacity 3.
        List<ModelLoader<Model, ?>> filteredLoaders = Collections.emptyList();
        boolean isEmpty = true;
        for (int i = 0; i < size; i++) {
            ModelLoader<Model, ?> loader = modelLoaders.get(i);
            if (loader.handles(model)) {
                if (isEmpty) {
                    filteredLoaders = new ArrayList<>(size - i);
                    isEmpty = false;
                }

                filteredLoaders.add(loader);
            }
        }
        // Loaders exist but none accept this model, so the exception also carries the full
        // candidate list.
        if (filteredLoaders.isEmpty()) {
            throw new MissingLoaderException(model, modelLoaders);
        }

        // A new mutable ArrayList, unlike the unmodifiable cached list.
        return filteredLoaders;
    }


    public synchronized <Model, Data> ModelLoader<Model, Data> getLoaderFor(
            Class<Model> modelClass, Class<Data> dataClass) {
        return registry.buildLoader(modelClass, dataClass);
    }

    public synchronized List<Class<?>> getDataClasses(Class<?> modelClass) {
        return registry.getDataClasses(modelClass);
    }

    /**
     * Shares the object lock with the mutators, so a lookup cannot interleave with a cache clear;
     * wrapping in unmodifiableList keeps callers from changing what later lookups receive.
     */
    private synchronized <A> List<ModelLoader<A, ?>> getCachedLoaders(Class<A> modelClass) {
        List<ModelLoader<A, ?>> loaders = cache.lookup(modelClass);
        if (loaders == null) {
            // 缓存未命中时从注册表构建并缓存
            loaders = Collections.unmodifiableList(registry.buildLoaders(modelClass));
            cache.register(modelClass, loaders);
        }

        return loaders;
    }

    /**
     * Unchecked cast: getClass returns Class<? extends A>, narrowed to Class<A> so it matches the
     * generic cache keys.
     */
    public static <A> Class<A> classOf(A model) {
        return (Class<A>) model.getClass();
    }
}
