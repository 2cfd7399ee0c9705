/*
 * Coordinates resource loads. Each request becomes an EngineKey, which is looked up in active
 * resources, then in the memory cache, then among running jobs; only when all three miss does a
 * new EngineJob start with a DecodeJob. The engine registers itself with the active cache, the
 * memory cache and its default job pool. Through those links, finished jobs move their results
 * into the active cache, and resources leaving the active cache either return to the memory cache
 * or are recycled. Cache lookups and job bookkeeping run under this object's lock.
 */
package app.util;

import android.util.Log;

import java.util.Map;
import java.util.concurrent.Executor;

public class ResourceEngine
        implements EngineJobListener, SnapshotCallback, ResourceListener {
    public static final String LOG_TAG;
    /**
     * Set once in the static block. Every timing log below is guarded by it, so with verbose
     * logging off no clock read or message building happens.
     */
    public static final boolean LOGGABLE;
    public final ReferenceCache activeCache;
    public final StatsSink cache;
    public final ResourceRecycler resourceRecycler;
    public final JobTracker jobTracker;
    public final RequestPool engineJobFactory;
    public final EngineRequestPool decodeJobFactory;
    public final RequestFactory3 keyFactory;
    public final ListenerRegistry3 jobs;

    public static final int MAX_ENTRIES = 150;

    static {
        LOG_TAG = TextDecoder.decode("", (short) (AlphaSeed.value() ^ 0xffff87bc));
        short first = (short) (AlphaSeed.value() ^ 0xffffc945);
        short second = (short) (AlphaSeed.value() ^ 0xffffcc3f);
        int[] codePoints = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
            codePoints[index] = mapper.fromIndex((index * second ^ first) + mapper.toIndex(codePoint));
            index++;
        }
        LOGGABLE = Log.isLoggable(new String(codePoints, 0, index), Log.VERBOSE);
    }

    /**
     * A convenience constructor that passes null for every optional collaborator, so the full
     * constructor creates the default instances.
     */
    public ResourceEngine(
            StatsSink memoryCache,
            FactoryBase diskCacheProvider,
            ServiceExecutor diskCacheService,
            ServiceExecutor sourceService,
            ServiceExecutor sourceUnlimitedService,
            ServiceExecutor animationService,
            boolean isActiveResourceRetentionAllowed) {
        this(
                memoryCache,
                diskCacheProvider,
                diskCacheService,
                sourceService,
                sourceUnlimitedService,
                animationService,
                /*jobs=*/ null,
                /*keyFactory=*/ null,
                /*activeResources=*/ null,
                /*engineJobFactory=*/ null,
                /*decodeJobFactory=*/ null,
                /*resourceRecycler=*/ null,
                isActiveResourceRetentionAllowed);
    }

    public ResourceEngine(
            StatsSink cache,
            FactoryBase diskCacheProvider,
            ServiceExecutor diskCacheService,
            ServiceExecutor sourceService,
            ServiceExecutor sourceUnlimitedService,
            ServiceExecutor animationService,
            ListenerRegistry3 jobs,
            RequestFactory3 keyFactory,
            ReferenceCache activeResources,
            RequestPool engineJobFactory,
            EngineRequestPool decodeJobFactory,
            ResourceRecycler resourceRecycler,
            boolean isActiveResourceRetentionAllowed) {
        this.cache = cache;
        this.jobTracker =
                new JobTracker(
                        diskCacheProvider);

        // A supplied active cache is used as it is, so isActiveResourceRetentionAllowed affects
        // only the default one; either kind is then wired to this engine.
        activeCache =
                activeResources == null ? new ReferenceCache(isActiveResourceRetentionAllowed) : activeResources;
        activeCache.setCallback(this);

        this.keyFactory = keyFactory == null ? new RequestFactory3() : keyFactory;
        this.jobs = jobs == null ? new ListenerRegistry3() : jobs;
        // The default job pool gets this engine as both its job listener and its resource
        // listener. A supplied pool is used without that wiring.
        this.engineJobFactory =
                engineJobFactory == null
                        ? new RequestPool(
                        diskCacheService,
                        sourceService,
                        sourceUnlimitedService,
                        animationService,
                        /*engineJobListener=*/ this,
                        /*resourceListener=*/ this)
                        : engineJobFactory;
        // The default decode pool shares jobTracker, so clearJobs and reset act on the same
        // tracker that this pool uses.
        this.decodeJobFactory = decodeJobFactory == null ? new EngineRequestPool(this.jobTracker) : decodeJobFactory;
        this.resourceRecycler = resourceRecycler == null ? new ResourceRecycler() : resourceRecycler;

        // Registers with the memory cache only after every field is assigned, so a callback from
        // the cache sees a fully built engine. A null cache fails here.
        cache.setStatus(this);
    }

    /**
     * Starts a load. Returns null when the resource was served from memory, otherwise the status of
     * the started or joined job.
     */
    public <R> LoadStatus load(
            RequestContext context,
            Object model,
            Key signature,
            int width,
            int height,
            Class<?> resourceClass,
            Class<R> transcodeClass,
            LoadPriority priority,
            AbstractPolicy diskCacheStrategy,
            Map<Class<?>, ResourceTransformer<?>> transformations,
            boolean isTransformationRequired,
            boolean isScaleOnlyOrNoTransform,
            Options options,
            boolean isMemoryCacheable,
            boolean useUnlimitedSourceExecutorPool,
            boolean useAnimationPool,
            boolean onlyRetrieveFromCache,
            ResourceCallback cb,
            Executor callbackExecutor) {
        // The clock is read only when verbose logging is on; otherwise startTime stays 0 and is
        // never passed to logTiming.
        long startTime = LOGGABLE ? Clock.now() : 0;

        // The same key is used for the active cache, the memory cache and the job map.
        EngineKey key =
                keyFactory.create(
                        model,
                        signature,
                        width,
                        height,
                        transformations,
                        resourceClass,
                        transcodeClass,
                        options);

        CountedResource<?> active;
        // The cache lookups and the job lookup or creation share one synchronized block. Two
        // identical loads therefore cannot both miss and start separate jobs; the second one joins
        // the first.
        synchronized (this) {
            active = loadFromCaches(key, isMemoryCacheable, startTime);
            if (active == null) {
                return runLoad(
                        context,
                        model,
                        signature,
                        width,
                        height,
                        resourceClass,
                        transcodeClass,
                        priority,
                        diskCacheStrategy,
                        transformations,
                        isTransformationRequired,
                        isScaleOnlyOrNoTransform,
                        options,
                        isMemoryCacheable,
                        useUnlimitedSourceExecutorPool,
                        useAnimationPool,
                        onlyRetrieveFromCache,
                        cb,
                        callbackExecutor,
                        key,
                        startTime);
            }
        }

        // On a memory hit, the callback runs on the calling thread outside the lock rather than on
        // callbackExecutor, and null is returned. Only loads backed by a job get a LoadStatus.
        cb.onResourceReady(active, PriorityLevel.MEMORY_CACHE);
        return null;
    }

    private <R> LoadStatus runLoad(
            RequestContext context,
            Object model,
            Key signature,
            int width,
            int height,
            Class<?> resourceClass,
            Class<R> transcodeClass,
            LoadPriority priority,
            AbstractPolicy diskCacheStrategy,
            Map<Class<?>, ResourceTransformer<?>> transformations,
            boolean isTransformationRequired,
            boolean isScaleOnlyOrNoTransform,
            Options options,
            boolean isMemoryCacheable,
            boolean useUnlimitedSourceExecutorPool,
            boolean useAnimationPool,
            boolean onlyRetrieveFromCache,
            ResourceCallback cb,
            Executor callbackExecutor,
            EngineKey key,
            long startTime) {
        // An existing job for this key, looked up with the onlyRetrieveFromCache flag, is joined
        // by adding the callback, so a single decode serves every matching request.
        EngineJob<?> current = (EngineJob<?>) jobs.get2(key, onlyRetrieveFromCache);
        if (current != null) {
            current.addCallback(cb, callbackExecutor);
            if (LOGGABLE) {
                short first = (short) (EpsilonSeed.value() ^ 0x3a0b);
                short second = (short) (EpsilonSeed.value() ^ 0x7e85);
                int[] codePoints = new int["".length()];
                CodePointCursor cursor = new CodePointCursor("");
                int index = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.next();
                    GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                    codePoints[index] = mapper.fromIndex(mapper.toIndex(codePoint) - (first + index) + second);
                    index++;
                }
                logTiming(new String(codePoints, 0, index), startTime, key);
            }
            return new LoadStatus(this, cb, current);
        }

        // A fresh job is built only after both caches and the job map have missed.
        EngineJob<R> engineJob =
                engineJobFactory.build(
                        key,
                        isMemoryCacheable,
                        useUnlimitedSourceExecutorPool,
                        useAnimationPool,
                        onlyRetrieveFromCache);

        DecodeJob decodeJob =
                decodeJobFactory.obtainRequest(
                        context,
                        model,
                        key,
                        signature,
                        width,
                        height,
                        resourceClass,
                        transcodeClass,
                        priority,
                        diskCacheStrategy,
                        transformations,
                        isTransformationRequired,
                        isScaleOnlyOrNoTransform,
                        onlyRetrieveFromCache,
                        options,
                        engineJob);

        // The job is registered before it starts, so a request that arrives while it runs finds
        // and joins it. onEngineJobComplete and onEngineJobCancelled remove the entry again.
        jobs.put2(key, engineJob);

        // The callback is attached before start, so it is already in place when the job begins
        // running.
        engineJob.addCallback(cb, callbackExecutor);
        engineJob.start(decodeJob);

        if (LOGGABLE) {
            short seed = (short) (ZetaSeed.value() ^ 0xffffc368);
            int[] codePoints = new int["".length()];
            CodePointCursor cursor = new CodePointCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                codePoints[index] = mapper.fromIndex(mapper.toIndex(codePoint) - (seed + seed + index));
                index++;
            }
            logTiming(new String(codePoints, 0, index), startTime, key);
        }
        return new LoadStatus(this, cb, engineJob);
    }

    private CountedResource<?> loadFromCaches(
            EngineKey key, boolean isMemoryCacheable, long startTime) {
        // Requests that are not memory-cacheable skip both memory lookups and always go on to the
        // job path.
        if (!isMemoryCacheable) {
            return null;
        }

        // Active resources are checked before the memory cache. A hit is acquired for this caller
        // before being returned.
        CountedResource<?> active = getActiveResource(key);
        if (active != null) {
            if (LOGGABLE) {
                short first = (short) (ZetaSeed.value() ^ 0xffffdbd7);
                short second = (short) (ZetaSeed.value() ^ 0xffffb453);
                int[] codePoints = new int["".length()];
                CodePointCursor cursor = new CodePointCursor("");
                int index = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.next();
                    GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                    codePoints[index] = mapper.fromIndex(first + index + mapper.toIndex(codePoint) - second);
                    index++;
                }
                logTiming(new String(codePoints, 0, index), startTime, key);
            }
            return active;
        }

        // A memory-cache hit is acquired and also put into the active cache, so later requests for
        // the same key find it on the first lookup.
        CountedResource<?> cached = loadFromCache(key);
        if (cached != null) {
            if (LOGGABLE) {
                logTiming(CharCodec.decodePair("", (short) (ZetaSeed.value() ^ 0xffffb30d),
                        (short) (ZetaSeed.value() ^ 0xffffc644)), startTime, key);
            }
            return cached;
        }

        return null;
    }

    /**
     * Joins the given text, the time elapsed since startTime and the key into one line, logged at
     * verbose level.
     */
    public static void logTiming(String log, long startTime, Key key) {
        String message =
                log + TextCodec.decodePair("", (short) (EtaSeed.value() ^ 0xffffd129), (short) (EtaSeed.value() ^ 0xffff816b))
                        + Clock.formatElapsed(startTime)
                        + SymbolCodec.decode("", (short) (GammaSeed.value() ^ 0xffffb887)) + key;
        Log.v(LetterCodec.decodePair("", (short) (ThetaSeed.value() ^ 0xffff9f9b), (short) (ThetaSeed.value() ^ 0xffffb453)),
                message);
    }

    private CountedResource<?> getActiveResource(Key key) {
        CountedResource<?> active = activeCache.get(key);
        if (active != null) {
            active.acquire();
        }

        return active;
    }

    private CountedResource<?> loadFromCache(Key key) {
        CountedResource<?> cached = getCachedValue(key);
        if (cached != null) {
            cached.acquire();
            activeCache.put(key, cached);
        }
        return cached;
    }

    private CountedResource<?> getCachedValue(Key key) {
        // An entry that is not already a CountedResource is wrapped as memory-cacheable and
        // recyclable, with this engine as its listener.
        Recyclable<?> cached = cache.findEntry(key);

        final CountedResource<?> result;
        if (cached == null) {
            result = null;
        } else if (cached instanceof CountedResource) {
            result = (CountedResource<?>) cached;
        } else {
            result = new CountedResource<>(cached, /*isMemoryCacheable=*/ true, /*isRecyclable=*/ true, key, this);
        }
        return result;
    }

    /**
     * Only CountedResource instances can be released; any other resource is rejected with
     * IllegalArgumentException.
     */
    public void release(Recyclable<?> resource) {
        if (resource instanceof CountedResource) {
            ((CountedResource<?>) resource).release();
        } else {
            throw new IllegalArgumentException(TextDecoder.reveal("", (short) (EtaSeed.value() ^ 0xffffe839)));
        }
    }

    /**
     * A cacheable result goes into the active cache. The job entry is removed in every case,
     * including when the resource is null.
     */
    @Override
    public synchronized void onEngineJobComplete(
            EngineJob<?> engineJob, Key key, CountedResource<?> resource) {
        if (resource != null) {
            if (resource.isCacheable()) {
                activeCache.put(key, resource);
            }
        }

        jobs.remove(key, engineJob);
    }

    @Override
    public synchronized void onEngineJobCancelled(EngineJob<?> engineJob, Key key) {
        // A cancelled job is dropped from the job map, so the next load for this key starts a new
        // job.
        jobs.remove(key, engineJob);
    }

    @Override
    public void onSnapshot(Recyclable<?> resource) {
        // Recycles with forceNextFrame set to true.
        resourceRecycler.recycle(resource, /*forceNextFrame=*/ true);
    }

    /**
     * A resource leaving the active cache returns to the memory cache if it is cacheable;
     * otherwise it is recycled with forceNextFrame set to false.
     */
    @Override
    public void onResourceRemoved(Key key, CountedResource<?> resource) {
        activeCache.remove(key);
        if (resource.isCacheable()) {
            cache.replaceEntry(key, resource);
        } else {
            resourceRecycler.recycle(resource, /*forceNextFrame=*/ false);
        }
    }

    public void clearJobs() {
        // Clears only the tracker's jobs; the job map and the caches are left as they are.
        jobTracker.getJobs().clear();
    }

    /**
     * Releases the job pool first, then resets the tracker and shuts down the active cache. The
     * memory cache is not touched.
     */
    public void reset() {
        engineJobFactory.release();
        jobTracker.reset();
        activeCache.shutdown();
    }
}
