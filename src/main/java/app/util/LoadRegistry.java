/*
 * Holds one decode job's request settings and serves its data generators lazily built lists from
 * the registry behind the context's array pool. init fills the fields, clear empties the model,
 * context, signature, transformations and the two cached lists, and the other getters read the
 * fields or ask the registry or engine. getCacheKeys is built from getLoadEntries, so both lists
 * stay tied to the model, size and options that were set when the first of them was asked for.
 */
package app.util;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * What a decode job's data generators need of its load: the model's load entries and cache keys from the
 * registry, the disk cache and its policy, the size, options and signature of the request.
 */
public class LoadRegistry<Transcode> {
    public RequestContext context;
    public Object model;
    public Key signature;
    public int width;
    public int height;
    public Class<?> resourceClass;
    public Class<Transcode> transcodeClass;
    public LoadPriority priority;
    public AbstractPolicy diskCacheStrategy;
    public Map<Class<?>, ResourceTransformer<?>> transformations;
    public Options options;
    public RequestEngine engine;
    public List<LoaderEntry<?>> loadEntries;
    public List<Key> cacheKeys;

    /**
     * init leaves loadEntries and cacheKeys as they are, so on reuse they are rebuilt for the new
     * model only if clear ran before.
     */
    public void init(RequestContext context, Object model, Key signature, int width, int height,
            AbstractPolicy diskCacheStrategy, Class<?> resourceClass, Class<Transcode> transcodeClass,
            LoadPriority priority, Options options, Map<Class<?>, ResourceTransformer<?>> transformations,
            RequestEngine engine) {
        this.context = context;
        this.model = model;
        this.signature = signature;
        this.width = width;
        this.height = height;
        this.diskCacheStrategy = diskCacheStrategy;
        this.resourceClass = resourceClass;
        this.transcodeClass = transcodeClass;
        this.priority = priority;
        this.options = options;
        this.transformations = transformations;
        this.engine = engine;
    }

    /**
     * Width, height, classes, priority, options, engine and cache policy are kept here, and the
     * next init overwrites them.
     */
    public void clear() {
        context = null;
        model = null;
        signature = null;
        transformations = null;
        loadEntries = null;
        cacheKeys = null;
    }

    public PoolHolder getRegistry() {
        return context.getArrayPool();
    }

    /** A load entry from each model loader of the model that gives one. */
    public List<LoaderEntry<?>> getLoadEntries() {
        // Built on the first call and then returned as is on later calls until clear sets it back
        // to null.
        if (loadEntries == null) {
            loadEntries = new ArrayList<>();
            for (ModelLoader<Object, ?> loader : getRegistry().getModelLoaders(model)) {
                LoaderEntry<?> entry = loader.buildLoadData(model, width, height, options);
                // A loader that gives null for this model, size and options adds nothing.
                if (entry != null) {
                    loadEntries.add(entry);
                }
            }
        }
        return loadEntries;
    }

    /** The source and alternate keys of the load entries, each once. */
    public List<Key> getCacheKeys() {
        // Deduplicates with contains on a list, which keeps order of first appearance: an entry
        // with source A and alternates [B, A], then one with source B, yield [A, B].
        if (cacheKeys == null) {
            cacheKeys = new ArrayList<>();
            for (LoaderEntry<?> entry : getLoadEntries()) {
                if (!cacheKeys.contains(entry.sourceKey)) {
                    cacheKeys.add(entry.sourceKey);
                }
                for (Key key : entry.alternateKeys) {
                    if (!cacheKeys.contains(key)) {
                        cacheKeys.add(key);
                    }
                }
            }
        }
        return cacheKeys;
    }

    public <Data> DecodePath<Data, ?, Transcode> getLoadPath(Class<Data> dataClass) {
        return getRegistry().getLoadPath(dataClass, resourceClass, transcodeClass);
    }

    /** Whether data of the class can be decoded to this load's resource. */
    public boolean handlesType(Class<?> dataClass) {
        // A null load path means the registry has no route from this data class to the resource
        // and transcode classes.
        return getLoadPath(dataClass) != null;
    }

    public List<ModelLoader<File, ?>> getLoaders(File file) {
        return getRegistry().getModelLoaders(file);
    }

    public <X> DataEncoder<X> findLoader(X data) {
        return getRegistry().getSourceEncoder(data);
    }

    public AbstractPolicy getCachePolicy() {
        return diskCacheStrategy;
    }

    public DiskStore getScheduler() {
        return engine.getDiskCache();
    }

    public LoadPriority getExecutor() {
        return priority;
    }

    public Options getDecodeOptions() {
        return options;
    }

    public Key getRequestOptions() {
        return signature;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
