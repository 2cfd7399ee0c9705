/*
 * Tries the registry's load entries in list order, starting the first that the cache policy
 * accepts or whose value type the registry handles. Loaded data is either forwarded to the
 * callback at once or, when cacheable, kept in pendingResult while the callback is asked to
 * reschedule. The next isFinished call then writes that data through the registry's scheduler and
 * hands off to a SourceGenerator over the load's source key. The index, currentLoad,
 * pendingResult, currentGenerator and request fields carry this state between calls.
 */
package app.util;

import android.util.Log;

import java.util.Collections;

public class LoadRunner implements Cancellable, LoadCallback {
    public static final String TAG = LegacyUtils.decodeStringKeyed("", (short) (AppSeedSource.getSeed() ^ (0x3aa55041 ^ 0x1c403f01 ^ 0xd91acfc7)), (short) (AppSeedSource.getSeed() ^ (0x21551299 ^ 0x770f5897 ^ 0xa9a59df9)));
    public final LoadCallback callback;
    /**
     * Position of the next entry in getLoadEntries(); it only grows, so each entry is tried at
     * most once per runner.
     */
    public int index;
    public final LoadRegistry<?> registry;
    /**
     * Volatile so cancel and isCurrentLoad see the latest entry assigned in isFinished.
     */
    public volatile LoaderEntry<?> currentLoad;
    public Object pendingResult;
    public SourceGenerator currentGenerator;
    public LoadRequest request;

    public LoadRunner(LoadRegistry<?> registry, LoadCallback callback) {
        this.registry = registry;
        this.callback = callback;
    }

    @Override
    public boolean isFinished() {
        // Pending data is cleared before decodeData runs, so it is written once; decodeData sets
        // the currentGenerator checked just below.
        if (this.pendingResult != null) {
            Object data = this.pendingResult;
            this.pendingResult = null;
            this.decodeData(data);
        }

        // An unfinished or absent generator is dropped along with the current load, and the search
        // moves on to later entries.
        if (this.currentGenerator != null && this.currentGenerator.isFinished()) {
            return true;
        } else {
            this.currentGenerator = null;
            this.currentLoad = null;
            boolean started = false;

            // Skips null entries and entries neither cached nor handled; e.g. with three entries
            // where only the third qualifies, one call moves index from 0 to 3 and starts it, and
            // returns false once the list is exhausted.
            while (!started && this.hasNextLoad()) {
                this.currentLoad = (LoaderEntry<?>) this.registry.getLoadEntries().get(this.index++);
                if (this.currentLoad != null && (this.registry.getCachePolicy().shouldCache(this.currentLoad.fetcher.getCallInfo()) || this.registry.handlesType(this.currentLoad.fetcher.getValueType()))) {
                    started = true;
                    this.startLoad(this.currentLoad);
                }
            }
            return started;
        }
    }

    private void startLoad(LoaderEntry<?> currentLoad) {
        // Subscribes the currentLoad field, which isFinished has just set to the same entry as the
        // parameter; the ConditionalCallback is built on the parameter.
        this.currentLoad.fetcher.subscribe(this.registry.getExecutor(), new ConditionalCallback(this, currentLoad));
    }

    public void onLoadFailed(LoaderEntry<?> currentLoad, Exception e) {
        // Reports with this.request, which stays null until decodeData has run.
        this.callback.onDataFetcherFailed(this.request, e, currentLoad.fetcher, currentLoad.fetcher.getCallInfo());
    }

    public boolean isCurrentLoad(LoaderEntry<?> currentLoad) {
        // Reads the volatile field once so the null check and the identity comparison see the same
        // value; false when no load is active.
        LoaderEntry<?> current = this.currentLoad;
        return current != null && current == currentLoad;
    }

    private boolean hasNextLoad() {
        return this.index < this.registry.getLoadEntries().size();
    }

    public void onDataReady(LoaderEntry<?> currentLoad, Object data) {
        AbstractPolicy cachePolicy = this.registry.getCachePolicy();
        // Cacheable non-null data is deferred to the next isFinished call; null or uncacheable
        // data goes straight to the callback with the load's source key.
        if (data != null && cachePolicy.shouldCache(currentLoad.fetcher.getCallInfo())) {
            this.pendingResult = data;
            this.callback.reschedule();
        } else {
            this.callback.onDataFetcherReady(currentLoad.sourceKey, data, currentLoad.fetcher, currentLoad.fetcher.getCallInfo(), this.request);
        }
    }

    @Override
    public void reschedule() {
        // Throws for every caller; this runner asks its own callback to reschedule instead.
        throw new UnsupportedOperationException();
    }

    @Override
    public void onDataFetcherReady(Key sourceKey, Object data, CancellableRequest<?> fetcher, PriorityLevel level, Key attemptedKey) {
        // Replaces the level argument with the current load's call info and passes sourceKey again
        // in place of attemptedKey; currentLoad must be set here.
        this.callback.onDataFetcherReady(sourceKey, data, fetcher, this.currentLoad.fetcher.getCallInfo(), sourceKey);
    }

    @Override
    public void onDataFetcherFailed(Key key, Exception e, CancellableRequest<?> fetcher, PriorityLevel level)
    {
        this.callback.onDataFetcherFailed(key, e, fetcher, this.currentLoad.fetcher.getCallInfo());
    }

    private void decodeData(Object data) {
        short tagSeed = (short) (KeyProviderE.seed() ^ 0x6537);
        int[] tagChars = new int["".length()];
        CharCursor tagCursor = new CharCursor("");
        int tagLength = 0;
        while (tagCursor.hasNext()) {
            int c = tagCursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(c);
            tagChars[tagLength] = category.decodeValue(category.encodeValue(c) - (tagSeed ^ tagLength));
            tagLength++;
        }
        String tag = new String(tagChars, 0, tagLength);
        long startTime = ElapsedTimer.start();
        try {
            // Finds an encoder for the data, wraps it with the decode options, and schedules that
            // writer under a new request built from the current load's source key.
            DataEncoder encoder = this.registry.findLoader(data);
            ModelFileFilter cacheWriter = new ModelFileFilter<>(encoder, data, this.registry.getDecodeOptions());
            this.request = new LoadRequest(this.currentLoad.sourceKey, this.registry.getRequestOptions());
            this.registry.getScheduler().schedule(this.request, cacheWriter);
            // Level 2 is Log.VERBOSE, so the message is built only when verbose logging is enabled
            // for the tag.
            if (Log.isLoggable(tag, 2)) {
                StringBuilder builder = new StringBuilder();
                builder.append(CryptoUtils.decodeWithOffset("", (short) (KeyProviderE.seed() ^ 0x7839), (short) (KeyProviderE.seed() ^ 0x4eb7))).append(this.request);

                short offsetA = (short) (KeyProviderC.seed() ^ 0xFFFFCADE);
                short offsetB = (short) (KeyProviderC.seed() ^ 0xFFFFD0C4);
                int[] labelChars = new int["".length()];
                CharCursor labelCursor = new CharCursor("");
                int labelLength = 0;
                while (labelCursor.hasNext()) {
                    int c = labelCursor.nextChar();
                    Utf8Category category = Utf8Category.kindOf(c);
                    labelChars[labelLength] = category.decodeValue(category.encodeValue(c) - (offsetA + labelLength) + offsetB);
                    labelLength++;
                }

                builder.append(new String(labelChars, 0, labelLength)).append(data);
                builder.append(LegacyUtils.decodeStringShift("", (short) (MersenneTwister.getSeedInt() ^ 0xFFFFBF68))).append(encoder);
                builder.append(JarVerifier.decodeWithDoubleKey("", (short) (SeededRandom.nextInt() ^ 0xFFFFC59A))).append(ElapsedTimer.elapsedMillis(startTime));
                Log.v(tag, builder.toString());
            }
        } finally {
            // Runs whether or not the encoder lookup or scheduling threw.
            this.currentLoad.fetcher.execute();
        }

        // Reached only when the try block completes; the generator covers the single source key
        // and reports back to this runner.
        this.currentGenerator = new SourceGenerator(Collections.singletonList(this.currentLoad.sourceKey), this.registry, this);
    }

    @Override
    public void cancel() {
        // Reads the volatile field once; does nothing when no load is active.
        LoaderEntry<?> load = this.currentLoad;
        if (load != null) {
            load.fetcher.cancel();
        }
    }
}
