/*
 * Keeps an ordered list of entries, each holding a model class, a data class and a factory, and
 * turns the matching entries into loaders by asking each factory to resolve against this registry.
 * A factory may call back into build or buildLoaders while it resolves. alreadyUsedEntries marks
 * the entries being resolved, so such a nested call skips them instead of recursing without end.
 * Every method that touches the list or the set is synchronized on this object, and re-entry works
 * because a thread may take the same monitor again.
 */
package app.util;

import androidx.core.util.Pools;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/** Registered loader factories by model and data class; builds the loaders for a model. */
public class RegistryHandle {
    /**
     * Order matters: build and buildLoaders resolve entries in list order, so prepend puts a
     * factory ahead of those already added.
     */
    public final List<Entry<?, ?>> entries = new ArrayList<>();
    public final Pools.Pool<List<Throwable>> throwableListPool;
    /**
     * Holds the entries whose factory is resolving right now, further up the current call chain.
     */
    public final Set<Entry<?, ?>> alreadyUsedEntries = new HashSet<>();

    public RegistryHandle(Pools.Pool<List<Throwable>> throwableListPool) {
        this.throwableListPool = throwableListPool;
    }

    public synchronized <Model, Data> void append(Class<Model> modelClass, Class<Data> dataClass,
            Resolver4<? extends Model, ? extends Data> factory) {
        entries.add(new Entry<>(modelClass, dataClass, factory));
    }

    public synchronized <Model, Data> void prepend(Class<Model> modelClass, Class<Data> dataClass,
            Resolver4<? extends Model, ? extends Data> factory) {
        entries.add(0, new Entry<>(modelClass, dataClass, factory));
    }

    @SuppressWarnings("unchecked")
    public synchronized <Model, Data> List<Resolver4<? extends Model, ? extends Data>> removeAll(
            Class<Model> modelClass, Class<Data> dataClass) {
        List<Resolver4<? extends Model, ? extends Data>> removed = new ArrayList<>();
        for (Iterator<Entry<?, ?>> it = entries.iterator(); it.hasNext(); ) {
            Entry<?, ?> entry = it.next();
            if (entry.handles(modelClass, dataClass)) {
                it.remove();
                // The cast is unchecked; handles only proved that the entry's classes are
                // supertypes of the ones asked for.
                removed.add((Resolver4<? extends Model, ? extends Data>) entry.factory);
            }
        }
        return removed;
    }

    public synchronized <Model, Data> List<Resolver4<? extends Model, ? extends Data>> remove(
            Class<Model> modelClass, Class<Data> dataClass, Resolver4<? extends Model, ? extends Data> factory) {
        List<Resolver4<? extends Model, ? extends Data>> removed = new ArrayList<>();
        for (Iterator<Entry<?, ?>> it = entries.iterator(); it.hasNext(); ) {
            Entry<?, ?> entry = it.next();
            // The factory is compared by identity, so an equal but distinct factory object is not
            // removed.
            if (entry.handles(modelClass, dataClass) && entry.factory == factory) {
                it.remove();
                removed.add(factory);
            }
        }
        return removed;
    }

    /** The loaders of every registered factory for the model class, whatever their data class. */
    @SuppressWarnings("unchecked")
    public synchronized <Model> List<ModelLoader<Model, ?>> buildLoaders(Class<Model> modelClass) {
        List<ModelLoader<Model, ?>> loaders = new ArrayList<>();
        for (Entry<?, ?> entry : entries) {
            // A factory that asks for loaders of its own model class while being built is skipped.
            if (alreadyUsedEntries.contains(entry) || !entry.handles(modelClass)) {
                continue;
            }
            // The entry is marked before resolve and unmarked in finally, so an exception from
            // resolve leaves the set as it was.
            alreadyUsedEntries.add(entry);
            try {
                loaders.add((ModelLoader<Model, ?>) entry.factory.resolve(this));
            } finally {
                alreadyUsedEntries.remove(entry);
            }
        }
        return loaders;
    }

    public synchronized List<Class<?>> getDataClasses(Class<?> modelClass) {
        List<Class<?>> result = new ArrayList<>();
        for (Entry<?, ?> entry : entries) {
            // Each data class is listed once, in registration order, and an entry for a supertype
            // of the model, such as Object, also contributes its data class.
            if (!result.contains(entry.dataClass) && entry.handles(modelClass)) {
                result.add(entry.dataClass);
            }
        }
        return result;
    }

    /**
     * One loader for the model and data class: the registered one, a loader that tries each of
     * several in turn, or one that handles nothing when none is registered.
     */
    @SuppressWarnings("unchecked")
    public synchronized <Model, Data> ModelLoader<Model, Data> build(Class<Model> modelClass, Class<Data> dataClass) {
        List<ModelLoader<Model, Data>> loaders = new ArrayList<>();
        boolean ignoredAnyEntries = false;
        for (Entry<?, ?> entry : entries) {
            // An entry in the set is skipped whatever classes it handles, and the skip is
            // remembered for the empty-loader case below.
            if (alreadyUsedEntries.contains(entry)) {
                ignoredAnyEntries = true;
                continue;
            }
            if (entry.handles(modelClass, dataClass)) {
                alreadyUsedEntries.add(entry);
                try {
                    loaders.add((ModelLoader<Model, Data>) entry.factory.resolve(this));
                } finally {
                    alreadyUsedEntries.remove(entry);
                }
            }
        }
        // Example: a factory for String to InputStream that calls build(String, InputStream) while
        // resolving finds its own entry marked, collects no loaders and gets an EmptyModelLoader.
        // When no entry is skipped and none matches, MissingLoaderException is thrown instead.
        if (loaders.size() > 1) {
            return new CompositeLoader<>(loaders, throwableListPool);
        } else if (loaders.size() == 1) {
            return loaders.get(0);
        } else if (ignoredAnyEntries) {
            return (ModelLoader<Model, Data>) (ModelLoader<?, ?>) new EmptyModelLoader();
        }
        throw new MissingLoaderException(modelClass, dataClass);
    }

    /**
     * Each of these five methods only forwards to build and takes the monitor there.
     */
    public <Model, Data> ModelLoader<Model, Data> buildModelLoader(Class<Model> modelClass, Class<Data> dataClass) {
        return build(modelClass, dataClass);
    }

    public <Model, Data> ModelLoader<Model, Data> buildLoader(Class<Model> modelClass, Class<Data> dataClass) {
        return build(modelClass, dataClass);
    }

    public <Model, Data> ModelLoader<Model, Data> getLoader(Class<Model> modelClass, Class<Data> dataClass) {
        return build(modelClass, dataClass);
    }

    public <Model, Data> ModelLoader<Model, Data> getModelLoader(Class<Model> modelClass, Class<Data> dataClass) {
        return build(modelClass, dataClass);
    }

    public <Model, Data> ModelLoader<Model, Data> loaderFor(Class<Model> modelClass, Class<Data> dataClass) {
        return build(modelClass, dataClass);
    }

    /**
     * Entry does not override equals, so alreadyUsedEntries tells entries apart by identity even
     * when two share the same classes and factory.
     */
    public static final class Entry<Model, Data> {
        public final Class<Model> modelClass;
        public final Class<Data> dataClass;
        public final Resolver4<? extends Model, ? extends Data> factory;

        public Entry(Class<Model> modelClass, Class<Data> dataClass, Resolver4<? extends Model, ? extends Data> factory) {
            this.modelClass = modelClass;
            this.dataClass = dataClass;
            this.factory = factory;
        }

        /**
         * Both tests require the entry's class to be a supertype: an entry for Object data matches
         * a request for InputStream data, but not the other way round.
         */
        public boolean handles(Class<?> modelClass, Class<?> dataClass) {
            return handles(modelClass) && this.dataClass.isAssignableFrom(dataClass);
        }

        public boolean handles(Class<?> modelClass) {
            return this.modelClass.isAssignableFrom(modelClass);
        }
    }
}
