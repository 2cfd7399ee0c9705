/*
 * Exercises the image-loading helpers under Robolectric: a chain of fetchers that falls back past
 * failures, a loader registry, a media-store thumbnail fetcher, the per-activity request
 * fragments, a view transition factory, and a URL fetcher served by a local socket. The fetcher
 * tests call subscribe(LoadPriority.NORMAL, callback) and read what the Result callback recorded.
 * Other tests inspect the component directly once the call has returned. No state is shared
 * between tests.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;
import org.robolectric.RuntimeEnvironment;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GlideLoadersTest {

    /**
     * Keeps the last value and the last error handed to it. The assertions read these fields right
     * after subscribe returns, so they rely on the fetcher having called back before then.
     */
    private static final class Result implements ResultCallback9<Object> {
        Object data;
        Exception error;

        @Override
        public void onError(Exception exc) {
            error = exc;
        }

        @Override
        public void onResult(Object o) {
            data = o;
        }
    }

    @Test
    public void multiFetcherFallsThroughToTheNextFetcherAndKeepsEveryFailure() {
        File missing = new File("/nonexistent/a");
        CancellableRequest<Object> failing = UrlUtils.cast(new FileFetcher<>(missing, new ParcelFileDescriptorOpener()));
        Result result = new Result();
        // The failing fetcher comes first so that MultiFetcher has to move past it before it
        // reaches the constant "data".
        List<CancellableRequest<Object>> fetchers = Arrays.asList(failing, new ConstantSource<>("data"));
        new MultiFetcher<>(fetchers, ObjectPools.<Throwable>createDefaultListPool()).subscribe(LoadPriority.NORMAL, result);
        assertEquals("data", result.data);

        Result failed = new Result();
        // The same failing fetcher twice: with nothing left to fall back on, the callback gets an
        // AggregateException that holds one cause per attempt, in order, so 2 causes with the file
        // error first.
        new MultiFetcher<>(Arrays.asList(failing, failing), ObjectPools.<Throwable>createDefaultListPool())
                .subscribe(LoadPriority.NORMAL, failed);
        List<Throwable> causes = ((AggregateException) failed.error).getCauses();
        assertEquals(2, causes.size());
        assertTrue(causes.get(0) instanceof FileNotFoundException);
    }

    @Test
    public void registryBuildsOneLoaderOrOneThatTriesEach() {
        ModelRegistry2 registry = new ModelRegistry2(ObjectPools.<Throwable>createDefaultListPool());
        // With one factory registered for (Uri, Uri), getLoaderFor returns that factory's loader
        // directly.
        registry.register(Uri.class, Uri.class, new IdentityFactory());
        assertTrue(registry.getLoaderFor(Uri.class, Uri.class) instanceof IdentityLoaderFactory);
        // A second registration for the same pair makes getLoaderFor return a CompositeLoader.
        // getLoaders then yields one loader per registration, 2 here.
        registry.register(Uri.class, Uri.class, new IdentityFactory());
        assertTrue(registry.getLoaderFor(Uri.class, Uri.class) instanceof CompositeLoader);
        assertEquals(2, registry.getLoaders(Uri.parse("x")).size());
        assertSame(Uri.class, registry.getDataClasses(Uri.class).get(0));
    }

    /**
     * Ignores the registry handle and always resolves to the shared IdentityLoaderFactory
     * instance; reset has nothing to release.
     */
    private static final class IdentityFactory implements Resolver4<Uri, Uri> {
        @Override
        public ModelLoader<Uri, Uri> resolve(RegistryHandle registry) {
            return IdentityLoaderFactory.getInstance();
        }

        @Override
        public void reset() {
        }
    }

    @Test
    public void thumbnailFetcherOpensTheFileTheMediaStoreNamesOrNothing() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        File thumb = new File(context.getCacheDir(), "thumb");
        try (FileOutputStream out = new FileOutputStream(thumb)) {
            // Two known bytes, so the stream read back can be checked byte by byte.
            out.write(new byte[] {7, 8});
        }
        // The lambda given to create returns this cursor for the uri. Its one _data row names the
        // file written above.
        MatrixCursor cursor = new MatrixCursor(new String[] {"_data"});
        cursor.addRow(new Object[] {thumb.getPath()});
        Uri uri = Uri.parse("content://media/external/images/media/1");
        Result result = new Result();
        // The fetcher opens the file named in the _data column, so its stream yields 7 and then 8.
        UriStreamFetcher.create(context, uri, u -> cursor).subscribe(LoadPriority.NORMAL, result);
        InputStream stream = (InputStream) result.data;
        assertEquals(7, stream.read());
        assertEquals(8, stream.read());

        Result none = new Result();
        // An empty cursor names no file: the callback gets null data and no error, which is
        // success with nothing rather than a failure.
        UriStreamFetcher.create(context, uri, u -> new MatrixCursor(new String[] {"_data"}))
                .subscribe(LoadPriority.NORMAL, none);
        assertEquals(null, none.data);
        assertEquals(null, none.error);
    }

    @Test
    public void anActivityHasOneRootRequestFragmentThatItsOtherFragmentsJoin() {
        android.app.Activity activity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        RequestManagerRetriever retriever = RequestManagerProvider.get(activity).getRetriever();
        // Repeated lookups must give the same root fragment both before and after the main looper
        // drains its queued tasks.
        RequestManagerFragment root = retriever.getRequestManagerFragment(activity);
        assertSame(root, retriever.getRequestManagerFragment(activity));
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertSame(root, retriever.getRequestManagerFragment(activity));

        RequestManagerFragment child = new RequestManagerFragment();
        // commitNow adds the child synchronously, so it has joined the root's descendants by the
        // next line; removing it the same way empties the set again.
        activity.getFragmentManager().beginTransaction().add(child, "child").commitNow();
        assertTrue(root.getDescendantRequestManagerFragments().contains(child));
        activity.getFragmentManager().beginTransaction().remove(child).commitNow();
        assertTrue(root.getDescendantRequestManagerFragments().isEmpty());
    }

    @Test
    public void aViewAnimatorAnimatesTheViewOfAFirstResourceFromOutsideTheMemoryCache() {
        List<View> animated = new ArrayList<>();
        View view = new View(RuntimeEnvironment.getApplication());
        // Every view the animator is asked to animate lands in the animated list.
        TransitionSupplier<? super Object> factory =
                TranscodeRequestBuilder.create((ViewAnimator) animated::add).getTransitionFactory();
        // The DEFAULT source with a first resource animates the view; the call itself still
        // returns false.
        assertFalse(factory.build(PriorityLevel.DEFAULT, true).test("image", () -> view));
        // A resource from the memory cache is not animated, so the list ends with exactly one
        // view, from the call above.
        factory.build(PriorityLevel.MEMORY_CACHE, true).test("image", () -> view);
        assertEquals(Collections.singletonList(view), animated);
    }

    @Test
    public void aUrlBodyShorterThanItsContentLengthFailsWhenRead() throws Exception {
        // Port 0 lets the system pick a free port, which the URL below reads back.
        try (ServerSocket server = new ServerSocket(0)) {
            new Thread(() -> {
                try (Socket socket = server.accept()) {
                    BufferedReader request = new BufferedReader(new InputStreamReader(socket.getInputStream()));
                    // Reads the request headers up to the blank line that ends them.
                    while (!request.readLine().isEmpty()) {
                    }
                    // Declares 10 body bytes but sends only the 5 of "photo", then closes the
                    // socket as the try block ends.
                    socket.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 10\r\n\r\nphoto".getBytes());
                } catch (IOException ignored) {
                }
            }).start();
            Result result = new Result();
            new UrlFetcher(new CacheableUrl("http://localhost:" + server.getLocalPort() + "/photo.png"), 5000)
                    .subscribe(LoadPriority.NORMAL, result);
            // subscribe hands back a stream once the response arrives; the short body only shows
            // when the stream is read to its end, as an IOException.
            assertThrows(IOException.class, ((InputStream) result.data)::readAllBytes);
        }
    }
}
