/*
 * Exercises the image-loading engine and its disk caching under Robolectric. Tests build a
 * ResourceEngine over an in-memory cache with executors that either hold jobs or run them at once,
 * call load with a fixed signature and a 10x20 size, and record callback events in the told or got
 * lists. They cover a second load joining a running job, memory-cache hits, decoding through a
 * registry of loaders and decoders, writing source data to a disk store, a disk cache persisting
 * across engines, and a view target learning its size. The engine and registry classes are driven
 * only through the calls shown.
 */
package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GlideEngineTest {
    /**
     * Events from request() callbacks: the exception of each failure and the data source of each
     * ready resource, in order.
     */
    private final List<Object> told = new ArrayList<>();

    private ResourceCallback<Object> request() {
        return new ResourceCallback<Object>() {
            @Override
            public void onLoadCleared(DecodeJob<?> job) {
            }

            @Override
            public void onLoadFailed(AggregateException e) {
                told.add(e);
            }

            @Override
            public void onResourceReady(Recyclable<Object> resource, PriorityLevel source) {
                told.add(source);
            }
        };
    }

    /**
     * Loads "model" with no context and no cache policy; the returned LoadStatus holds the job, or
     * is null when memory serves the load.
     */
    private LoadStatus load(ResourceEngine engine) {
        return engine.load(null, "model", new UriFetcher("sig"), 10, 20, Object.class, Object.class,
                LoadPriority.NORMAL, null, Collections.emptyMap(), false, false, new Options(), true, false,
                false, false, request(), Runnable::run);
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void aSecondLoadJoinsTheRunningJobAndAFinishedResourceIsServedFromMemory() {
        List<Runnable> started = new ArrayList<>();
        // Keeps submitted runnables without running them, so the first job is still running when
        // the second load arrives.
        ServiceExecutor held = new ServiceExecutor(null) {
            @Override
            public void execute(Runnable command) {
                started.add(command);
            }
        };
        ResourceEngine engine = new ResourceEngine(new MemoryCache(1 << 20), null, held, held, held, held, false);
        LoadStatus first = load(engine);
        LoadStatus second = load(engine);
        // The second load with the same key joins the first job instead of starting another.
        assertSame(first.job, second.job);
        assertEquals(1, started.size());

        ((EngineJob) first.job).onResourceReady(new ByteArrayResource(new byte[4]), PriorityLevel.LOCAL);
        assertEquals(Arrays.asList(PriorityLevel.LOCAL, PriorityLevel.LOCAL), told);

        // A third load finds the finished resource in memory: load returns null, the callback
        // reports MEMORY_CACHE at once and no job is started.
        assertNull(load(engine));
        assertEquals(PriorityLevel.MEMORY_CACHE, told.get(2));
        assertEquals(1, started.size());
    }

    /**
     * Events from callbacks of load(...): the ready file followed by its data source, or the
     * failure exception.
     */
    private final List<Object> got = new ArrayList<>();
    /**
     * Backing map of the fake disk store, from cache key to written file.
     */
    private final Map<Key, File> files = new HashMap<>();
    /**
     * Fake disk store: schedule hands the writer a file named "cached" plus the current count and
     * records it only if the writer accepts, so the first write yields cached0.
     */
    private final DiskStore disk = new DiskStore() {
        @Override
        public File getFile(Key key) {
            return files.get(key);
        }

        @Override
        public void schedule(Key key, FileAcceptor writer) {
            // Names by count: the first file is cached0, the next cached1.
            File cached = new File("cached" + files.size());
            if (writer.accept(cached)) {
                files.put(key, cached);
            }
        }
    };

    /** Loads each model as a File through an engine whose executors run at once; the callback notes what it gets. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void loadFiles(FactoryBase disk, AbstractPolicy policy, Object... models) {
        // Registers a File-to-File decoder, a source encoder that always succeeds and a resource
        // encoder with the TRANSFORMED strategy that writes nothing.
        PoolHolder registry = new PoolHolder().append(File.class, File.class, new FileResourceFetcher())
                .append(File.class, (data, file, options) -> true).append(File.class, new Converter<File>() {
                    @Override
                    public boolean encode(Recyclable<File> resource, File file, Options options) {
                        return true;
                    }

                    @Override
                    public Token getEncodeStrategy(Options options) {
                        return Token.TRANSFORMED;
                    }
                });
        // Gives File models an identity loader; other model types such as String get no loader.
        registry.modelLoaderRegistry.register(File.class, File.class, new Resolver4<File, File>() {
            @Override
            public ModelLoader<File, File> resolve(RegistryHandle handle) {
                return IdentityLoaderFactory.getInstance();
            }

            @Override
            public void reset() {
            }
        });
        load(registry, disk, policy, models);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void load(PoolHolder registry, FactoryBase disk, AbstractPolicy policy, Object... models) {
        RequestContext context = new RequestContext(RuntimeEnvironment.getApplication(), new LruObjectPool(),
                registry, null, null,
                Collections.emptyMap(), Collections.emptyList(), null, false, 0);
        // Runs every command on the calling thread, so each load has finished when engine.load
        // returns.
        ServiceExecutor direct = new ServiceExecutor(null) {
            @Override
            public void execute(Runnable command) {
                command.run();
            }
        };
        // A new memory cache on every call, so only the shared disk store carries results from one
        // call to the next.
        ResourceEngine engine = new ResourceEngine(new MemoryCache(1 << 20), disk, direct, direct, direct, direct, false);
        ResourceCallback<File> callback = new ResourceCallback<File>() {
            @Override
            public void onLoadCleared(DecodeJob<?> job) {
            }

            @Override
            public void onLoadFailed(AggregateException e) {
                got.add(e);
            }

            @Override
            public void onResourceReady(Recyclable<File> resource, PriorityLevel source) {
                got.add(resource.get());
                got.add(source);
            }
        };
        // All models share one callback, so got holds their events in load order.
        for (Object model : models) {
            engine.load(context, model, new UriFetcher("sig"), 10, 20, File.class, File.class, LoadPriority.NORMAL,
                    policy, Collections.emptyMap(), false, false, new Options(), true, false, false, false, callback,
                    Runnable::run);
        }
    }

    @Test
    public void aLoadNotInMemoryIsDecodedByTheJobAndCachedAndAModelWithoutLoadersFails() {
        File file = new File("photo.png");
        // The file decodes with source DEFAULT, while the string with no loader fails with an
        // AggregateException.
        loadFiles(() -> disk, new NonTerminalPolicy(), file, "no loader");
        assertSame(file, got.get(0));
        assertEquals(PriorityLevel.DEFAULT, got.get(1));
        assertTrue(got.get(2) instanceof AggregateException);

        // A second run with a fresh memory cache reads from the disk store: cached0, written
        // during the first run, arrives with source RESOURCE_CACHE at indexes 3 and 4.
        loadFiles(() -> disk, new NonTerminalPolicy(), file);
        assertEquals(Arrays.asList(new File("cached0"), PriorityLevel.RESOURCE_CACHE), got.subList(3, 5));
    }

    /** A decoder that reads a byte: the first declines, the second decodes what the stream holds. */
    private ResourceDecoder<InputStream, File> reader(boolean decodes) {
        return new ResourceDecoder<InputStream, File>() {
            @Override
            public boolean handles(InputStream source, Options options) throws IOException {
                // Consumes one byte before answering, so the next decoder sees the whole stream
                // only if it is rewound.
                return source.read() >= 0 && decodes;
            }

            @Override
            public Recyclable<File> decode(InputStream source, int width, int height, Options options)
                    throws IOException {
                // Reads the rest of the stream as a file name.
                return new FileResource(new File(new String(source.readAllBytes())));
            }
        };
    }

    @Test
    public void eachDecoderOfAStreamReadsItFromItsStart() throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        Files.write(file.toPath(), "photo".getBytes());
        // The declining decoder is registered first, so both read the same stream in turn.
        PoolHolder registry = new PoolHolder().append(InputStream.class, File.class, reader(false))
                .append(InputStream.class, File.class, reader(true));
        // File models load an InputStream opened on the file and closed through the same factory.
        registry.modelLoaderRegistry.register(File.class, InputStream.class,
                new FileModelLoaderFactory<>(new DataFetcherFactory<InputStream>() {
                    @Override
                    public InputStream open(File source) throws FileNotFoundException {
                        return new FileInputStream(source);
                    }

                    @Override
                    public void close(InputStream data) throws IOException {
                        data.close();
                    }

                    @Override
                    public Class<InputStream> getDataClass() {
                        return InputStream.class;
                    }
                }));
        load(registry, () -> disk, new NonTerminalPolicy(), file);
        // The name is "photo", not "hoto", so the second decoder read the stream from its start
        // despite the first decoder's read.
        assertEquals(new File("photo"), got.get(0));
    }

    @Test
    public void aSlicedBufferWritesOnlyItsOwnBytes() throws IOException {
        // Slicing after position 1 gives a buffer over bytes 2, 3 and 4 whose own position is 0
        // though its backing array starts at 1.
        ByteBuffer sliced = ((ByteBuffer) ByteBuffer.wrap(new byte[] {1, 2, 3, 4}).position(1)).slice();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        BufferIo.writeTo(sliced, out);
        // Only the slice's three bytes are written, not the whole backing array.
        assertArrayEquals(new byte[] {2, 3, 4}, out.toByteArray());
    }

    @Test
    public void sourceDataTheCacheKeepsIsWrittenThereAndDecodedFromItsCacheFile() {
        // A policy that is never ready, always blocked, terminal for every source and allows no
        // transition; with it the test expects the source data to be written to disk.
        AbstractPolicy cacheData = new AbstractPolicy() {
            @Override
            public boolean isReady() {
                return false;
            }

            @Override
            public boolean isBlocked() {
                return true;
            }

            @Override
            public boolean isTerminal(PriorityLevel dataSource) {
                return true;
            }

            @Override
            public boolean allowsTransition(boolean alternate, PriorityLevel dataSource, Token encodeStrategy) {
                return false;
            }
        };
        loadFiles(() -> disk, cacheData, new File("photo.png"));
        // The only key written pairs the model's key with the signature.
        assertEquals(Collections.singleton(new LoadRequest(new UriFetcher(new File("photo.png")), new UriFetcher("sig"))),
                files.keySet());
        // The callback receives the cache file cached0, not the original file, with source
        // DEFAULT.
        assertEquals(Arrays.asList(new File("cached0"), PriorityLevel.DEFAULT), got);
    }

    @Test
    public void anEntryTheDiskCacheWroteIsReadFromDiskByTheNextEngine() throws IOException {
        DiskCache factory = new DiskCache(RuntimeEnvironment.getApplication(), 1024);
        Key key = new LoadRequest(new UriFetcher("photo"), new UriFetcher("sig"));
        // The writer stores a single byte 7 and reports success when Files.write returns a path.
        new JobTracker(factory).getDiskCache().schedule(key, file -> {
            try {
                return Files.write(file.toPath(), new byte[] {7}) != null;
            } catch (IOException e) {
                return false;
            }
        });
        // A second JobTracker from the same factory must find the entry written through the first.
        DiskStore reopened = new JobTracker(factory).getDiskCache();
        assertArrayEquals(new byte[] {7}, Files.readAllBytes(reopened.getFile(key).toPath()));
        // A key never written has no file.
        assertNull(reopened.getFile(new LoadRequest(new UriFetcher("other"), new UriFetcher("sig"))));
    }

    @Test
    public void anEngineWhoseCacheDirectoryCannotBeMadeKeepsNothingOnDisk() throws IOException {
        // createTempFile makes a regular file, so an images directory cannot be created beneath
        // it.
        File notADirectory = File.createTempFile("cache", ".file");
        DiskStore disk = new JobTracker(new DiskCacheFactory(notADirectory.getPath(), "images", 1024)).getDiskCache();
        Key key = new LoadRequest(new UriFetcher("photo"), new UriFetcher("sig"));
        // The writer records any file it is handed; the test expects it never to be called.
        disk.schedule(key, file -> {
            told.add(file);
            return true;
        });
        assertTrue(told.isEmpty());
        assertNull(disk.getFile(key));
    }

    /** A view target that isn't laid out learns its size at the view's next pre-draw, then stops listening. */
    @Test
    public void aViewTargetGetsItsSizeAtTheViewsNextPreDraw() {
        android.view.View view = new android.view.View(RuntimeEnvironment.getApplication());
        // Holds the width, the height and a count of callback calls.
        int[] size = new int[3];
        ViewTarget target = new ViewTarget(view);
        target.getSize((width, height) -> {
            size[0] = width;
            size[1] = height;
            size[2]++;
        });
        // The view has not been laid out, so no size is reported yet.
        assertEquals(0, size[2]);
        view.setLayoutParams(new android.view.ViewGroup.LayoutParams(40, 30));
        view.getViewTreeObserver().dispatchOnPreDraw();
        // A second pre-draw must not call back again, since the listener removes itself after the
        // first.
        view.getViewTreeObserver().dispatchOnPreDraw();
        assertArrayEquals(new int[] {40, 30, 1}, size);
        java.lang.ref.Reference.reachabilityFence(target); // the pre-draw listener holds the target only weakly
    }
}
