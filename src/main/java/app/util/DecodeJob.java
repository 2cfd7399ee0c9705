/*
 * A pooled job that init fills before each run. run puts the job in the engine's job set while it
 * works. It walks the stages in order (resource cache, data cache, source) as the disk-cache
 * policy and onlyRetrieveFromCache allow, and asks each stage's generator to start a load.
 * Generators answer through onDataFetcherReady or onDataFetcherFailed. Success decodes along the
 * registry's path, transforms in apply, may schedule a disk-cache write and hands on the resource.
 * Failure goes back to the generators. Both endings release the per-load state and return the job
 * to the pool before the callback is told.
 */
package app.util;

import androidx.core.util.Pools;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Runs one load for its engine job: tries the disk cache's transformed resource (ResourceFetcher), then its
 * source data (SourceGenerator), then the source (LoadRunner), as the disk-cache policy allows; decodes the
 * data the first of them hands back along the registry's decode paths, transforms it and hands it to the
 * callback, or reports the load failed when none gives a resource.
 */
public class DecodeJob<R> implements Runnable, SettingsProvider2, FetchCallback {
    public final CallController stateVerifier = CallController.create();
    public final RequestEngine engine;
    public final Pools.Pool<DecodeJob<?>> pool;
    public final FetchHelper<R> helper = new FetchHelper<>();
    /**
     * Failures collected across generators and decodes; notifyFailed copies them into one
     * AggregateException, and release empties the list.
     */
    public final List<Throwable> throwables = new ArrayList<>();
    public RequestContext context;
    public Object model;
    public int width;
    public int height;
    public Options options;
    public AbstractPolicy diskCacheStrategy;
    public boolean onlyRetrieveFromCache;
    public Map<Class<?>, ResourceTransformer<?>> transformations;
    public ResourceCallback<R> callback;
    /**
     * Only a job at INITIALIZE picks its first stage in run; any other stage is resumed as it
     * stands.
     */
    public Stage stage = Stage.INITIALIZE;
    public Cancellable currentGenerator;
    public Key currentSourceKey;
    public Key signature;
    /**
     * encodeKey, encoder and toEncode are set together by apply and read together in
     * onDataFetcherReady. A null encodeKey means no disk write.
     */
    public Key encodeKey;
    public Converter<?> encoder;
    public Recyclable<?> toEncode;

    /** Where the job looks for its data. */
    public enum Stage {
        INITIALIZE,
        RESOURCE_CACHE,
        DATA_CACHE,
        SOURCE,
        FINISHED
    }

    public DecodeJob(RequestEngine engine, Pools.Pool<DecodeJob<?>> pool) {
        this.engine = engine;
        this.pool = pool;
    }

    /**
     * Must be called before run; it returns this so that obtaining a job from the pool and init
     * can be chained.
     */
    public DecodeJob<R> init(RequestContext context, Object model, LoadKey loadKey, Key signature, int width,
            int height, Class<?> resourceClass, Class<R> transcodeClass, LoadPriority priority,
            AbstractPolicy diskCacheStrategy, Map<Class<?>, ResourceTransformer<?>> transformations,
            boolean isTransformationRequired, boolean isScaleOnlyOrNoTransform, boolean onlyRetrieveFromCache,
            Options options, ResourceCallback<R> callback, int order) {
        helper.init(context, model, signature, width, height, diskCacheStrategy, resourceClass, transcodeClass,
                priority, options, transformations, engine);
        this.context = context;
        this.model = model;
        this.signature = signature;
        this.width = width;
        this.height = height;
        this.options = options;
        this.diskCacheStrategy = diskCacheStrategy;
        this.onlyRetrieveFromCache = onlyRetrieveFromCache;
        this.transformations = transformations;
        this.callback = callback;
        return this;
    }

    /**
     * Applies the transformation for the decoded resource's class, unless it came transformed from the cache,
     * and notes the result for the disk cache when the registry has an encoder for it that the policy allows.
     */
    @SuppressWarnings("unchecked")
    public <Z> Recyclable<Z> apply(PriorityLevel dataSource, Recyclable<Z> decoded) {
        ResourceTransformer<Z> transformation = (ResourceTransformer<Z>) transformations.get(decoded.getType());
        // A resource that came from the resource cache is returned untouched: no transformation is
        // applied and no encode is noted.
        if (dataSource == PriorityLevel.RESOURCE_CACHE) {
            return decoded;
        }
        Recyclable<Z> transformed = decoded;
        if (transformation != null) {
            transformed = transformation.transform(context, decoded, width, height);
            // Recycles the input only when the transformation returned a different resource; an
            // identity transform hands back the same object, which must stay alive.
            if (!decoded.equals(transformed)) {
                decoded.recycle();
            }
        }
        Converter<Z> resultEncoder = helper.getRegistry().getResultEncoder(transformed);
        // With no result encoder the strategy is NONE and the block below is skipped, so encodeKey
        // stays null and nothing is written.
        Token strategy = resultEncoder == null ? Token.NONE : resultEncoder.getEncodeStrategy(options);
        if (resultEncoder != null
                && diskCacheStrategy.allowsTransition(!isSourceKey(currentSourceKey), dataSource, strategy)) {
            // With the SOURCE strategy the key is just the source key and signature. Otherwise it
            // also covers the pool, size, transformation, resource class and options, so variants
            // that differ in any of these are stored apart.
            encodeKey = strategy == Token.SOURCE ? new LoadRequest(currentSourceKey, signature)
                    : new ResourceKey(helper.getPool(), new SourceKey(currentSourceKey), signature, width, height,
                            transformation, decoded.get().getClass(), options);
            encoder = resultEncoder;
            toEncode = transformed;
        }
        return transformed;
    }

    private boolean isSourceKey(Key key) {
        // A linear scan with equals; false when the helper has no load entries.
        for (LoaderEntry<?> entry : helper.getLoadEntries()) {
            if (entry.sourceKey.equals(key)) {
                return true;
            }
        }
        return false;
    }

    /** Starts the job, or goes on with its current generator when it was rescheduled. */
    @Override
    public void run() {
        // The job is in the engine's set only during this call, and finally removes it even when a
        // generator throws.
        Set<DecodeJob<?>> running = engine.getJobs();
        running.add(this);
        try {
            if (stage == Stage.INITIALIZE) {
                stage = nextStage(Stage.INITIALIZE);
                currentGenerator = nextGenerator();
            }
            runGenerators();
        } catch (RuntimeException e) {
            throwables.add(e);
            notifyFailed();
        } finally {
            running.remove(this);
        }
    }

    private Stage nextStage(Stage current) {
        switch (current) {
            case INITIALIZE:
                // Each stage the policy rules out recurses to the next. E.g. isReady false and
                // isBlocked true gives DATA_CACHE; both false with onlyRetrieveFromCache gives
                // FINISHED, and without it SOURCE.
                return diskCacheStrategy.isReady() ? Stage.RESOURCE_CACHE : nextStage(Stage.RESOURCE_CACHE);
            case RESOURCE_CACHE:
                return diskCacheStrategy.isBlocked() ? Stage.DATA_CACHE : nextStage(Stage.DATA_CACHE);
            case DATA_CACHE:
                return onlyRetrieveFromCache ? Stage.FINISHED : Stage.SOURCE;
            // SOURCE and FINISHED both lead to FINISHED, so stages only ever move forward.
            default:
                return Stage.FINISHED;
        }
    }

    private Cancellable nextGenerator() {
        switch (stage) {
            case RESOURCE_CACHE:
                return new ResourceFetcher(helper, this);
            case DATA_CACHE:
                return new SourceGenerator(helper.getCacheKeys(), helper, this);
            case SOURCE:
                return new LoadRunner(helper, this);
            default:
                // INITIALIZE and FINISHED have no generator; the null stops runGenerators' loop.
                return null;
        }
    }

    /** Starts the generators in turn until one starts a load; fails the job when none is left. */
    private void runGenerators() {
        boolean isStarted = false;
        // The result of isFinished counts as a load started. The loop stops at the first generator
        // returning true and keeps that in isStarted, while false moves one stage on.
        while (currentGenerator != null && !(isStarted = currentGenerator.isFinished())) {
            stage = nextStage(stage);
            currentGenerator = nextGenerator();
        }
        // The job fails only when the stages ran out and no generator started a load.
        if (stage == Stage.FINISHED && !isStarted) {
            notifyFailed();
        }
    }

    /** Runs the job again on the engine job's executor (the source generator handed its data to the cache). */
    @Override
    public void reschedule() {
        // Passes this job to callback.onLoadCleared; stage and currentGenerator are kept, so a
        // later run goes on with the same generator.
        callback.onLoadCleared(this);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void onDataFetcherReady(Key sourceKey, Object data, CancellableRequest<?> fetcher, PriorityLevel dataSource,
            Key attemptedKey) {
        // apply reads this during the decode below to build the disk-cache key.
        currentSourceKey = sourceKey;
        Recyclable<R> resource = null;
        try {
            resource = decodeFromData(data, dataSource);
        } catch (AggregateException e) {
            throwables.add(e);
        } finally {
            // The fetcher's execute runs whether the decode returned a resource, returned null or
            // threw.
            fetcher.execute();
        }
        if (resource != null) {
            if (encodeKey != null) {
                engine.getDiskCache().schedule(encodeKey, new ModelFileFilter(encoder, toEncode, options));
            }
            // The callback is saved because release nulls the field and returns the job to the
            // pool before the callback runs, so nothing after this may touch the job.
            ResourceCallback<R> done = callback;
            release();
            done.onResourceReady(resource, dataSource);
        } else {
            // A null result (no data, or a decode failure already recorded) calls runGenerators.
            // It asks the current generator again and moves on when that generator starts no load.
            runGenerators();
        }
    }

    @Override
    public void onDataFetcherFailed(Key attemptedKey, Exception e, CancellableRequest<?> fetcher,
            PriorityLevel dataSource) {
        fetcher.execute();
        throwables.add(e);
        runGenerators();
    }

    @SuppressWarnings("unchecked")
    private <Data> Recyclable<R> decodeFromData(Data data, PriorityLevel dataSource) throws AggregateException {
        // Null data decodes to nothing, which sends onDataFetcherReady back to runGenerators.
        if (data == null) {
            return null;
        }
        return runLoadPath(data, helper.getLoadPath((Class<Data>) data.getClass()), dataSource);
    }

    private <Data, Z> Recyclable<R> runLoadPath(final Data data, DecodePath<Data, Z, R> path,
            final PriorityLevel dataSource) throws AggregateException {
        // Wraps the data by its type so the path can read it more than once: InputStream with the
        // helper's pool, ByteBuffer alone, anything else in a plain holder. finally releases the
        // wrapper whatever decode does.
        ReleasableSupplier<Data> rewinder = (ReleasableSupplier) (data instanceof InputStream
                ? new MarkableStream((InputStream) data, helper.getPool())
                : data instanceof ByteBuffer ? new RewindableBuffer((ByteBuffer) data) : new ValueHolder4(data));
        try {
            return path.decode(rewinder, options, width, height, new TransformingEncoder<Z>(this, dataSource));
        } finally {
            rewinder.release();
        }
    }

    private void notifyFailed() {
        ResourceCallback<R> done = callback;
        // The message is the model's text, and the throwables are copied before release clears the
        // list.
        AggregateException failure = new AggregateException(String.valueOf(model), new ArrayList<>(throwables));
        release();
        done.onLoadFailed(failure);
    }

    /**
     * Resets the per-load state and returns the job to the pool. width, height, options,
     * signature, diskCacheStrategy and onlyRetrieveFromCache are left for the next init to
     * overwrite.
     */
    private void release() {
        helper.clear();
        throwables.clear();
        stage = Stage.INITIALIZE;
        currentGenerator = null;
        currentSourceKey = null;
        encodeKey = null;
        encoder = null;
        toEncode = null;
        context = null;
        model = null;
        transformations = null;
        callback = null;
        pool.release(this);
    }

    @Override
    public CallController getSettings() {
        return stateVerifier;
    }
}
