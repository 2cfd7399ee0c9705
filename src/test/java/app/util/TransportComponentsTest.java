/*
 * Builds the transport runtime's component graph from the application context and runs code with
 * that component installed. Inside, the repository instance is shared, and a single `EventStore`
 * is wired into both the repository and the cache dispatcher. Other tests check that a
 * `DelegatingProvider` must be given its delegate exactly once before use. They also check that
 * `MemoizingSupplier` calls its source only once and refuses a reentrant call that returns a
 * different object.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The transport runtime's component graph: scoped instances are made once and shared; wiring twice or too early is refused. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TransportComponentsTest {

    @Test
    public void runtimeIsBuiltOnceAndSharesOneEventStore() throws Throwable {
        Context context = RuntimeEnvironment.getApplication();
        // The context must be bound before `getRuntime`. The final assertion shows that a builder
        // without one throws `IllegalStateException`.
        AppComponent component = ComponentRegistry2.create().bindContext(context).getRuntime();
        // While the callable runs, `getInstance` returns the same repository every time.
        ComponentRepository.runWithComponent(component, () -> {
            ComponentRepository runtime = ComponentRepository.getInstance();
            assertSame(runtime, ComponentRepository.getInstance());
            EventStore store = component.getRuntimeLifecycle();
            assertSame(store, runtime.getRepository().localStore);
            // The component's lifecycle store, the repository's local store and the dispatcher's
            // cache writer are all one object.
            assertSame(store, ((ExecutorDispatcher) runtime.cacheStore).cacheWriter);
            return null;
        });
        assertThrows(IllegalStateException.class, () -> new ContextComponentBuilder().getRuntime());
    }

    @Test
    public void delegateIsSetOnceAndNeededBeforeUse() {
        DelegatingProvider<String> cycle = new DelegatingProvider<>();
        // Calling `get` before a delegate is set throws.
        assertThrows(IllegalStateException.class, cycle::get);
        DelegatingProvider.setDelegate(cycle, ConstantCallbacks.of("store"));
        assertEquals("store", cycle.get());
        // A second `setDelegate` throws, even with a different value.
        assertThrows(IllegalStateException.class, () -> DelegatingProvider.setDelegate(cycle, ConstantCallbacks.of("other")));
    }

    @Test
    public void scopedProviderAsksOnceAndRefusesADifferentReentrantResult() {
        int[] calls = {0};
        // The one-element array lets the lambda change the counter.
        Callback6<Integer> counting = () -> ++calls[0];
        Provider<Integer> scoped = MemoizingSupplier.of(counting);
        assertEquals(Integer.valueOf(1), scoped.get());
        assertEquals(Integer.valueOf(1), scoped.get());
        // The second `get` is served from the stored 1 without calling the source again.
        assertEquals(1, calls[0]);

        Provider<?>[] self = new Provider<?>[1];
        // The counter starts at 1 from the part above. The outer call raises it to 2 and
        // re-enters, and the inner call sees 2, which is not below 2. The inner call then returns
        // one object, the outer call returns a different one, and the provider throws.
        Callback6<Object> reentrant = () -> {
            if (calls[0]++ < 2) {
                self[0].get();
            }
            return new Object();
        };
        self[0] = MemoizingSupplier.of(reentrant);
        assertThrows(IllegalStateException.class, self[0]::get);
    }
}
