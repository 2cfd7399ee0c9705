package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Combined futures: the step runs once every input is done; whenAllSucceed fails with a failed input. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GuavaCombinedFutureTest {

    @Test
    public void stepRunsAfterAllInputsAndFailureSkipsIt() throws Exception {
        SettableFuture<Integer> a = SettableFuture.create();
        SettableFuture<Integer> b = SettableFuture.create();
        ComputedFuture<Integer> sum = Futures.whenAllSucceed(Arrays.asList(a, b))
                .call(() -> a.get() + b.get(), DirectExecutor2.instance());
        a.setResult(2);
        assertFalse(sum.isDone());
        b.setResult(3);
        assertEquals(5, (int) sum.get());

        SettableFuture<Integer> bad = SettableFuture.create();
        AtomicInteger runs = new AtomicInteger();
        ComputedFuture<Integer> failed = Futures.whenAllSucceed(Arrays.asList(bad))
                .call(runs::incrementAndGet, DirectExecutor2.instance());
        IllegalStateException cause = new IllegalStateException();
        bad.setException(cause);
        try {
            failed.get();
            fail();
        } catch (ExecutionException e) {
            assertSame(cause, e.getCause());
        }
        assertEquals(0, runs.get());
    }

    @Test
    public void whenAllCompleteRunsAfterFailureAndAsyncStepGivesItsFuture() throws Exception {
        SettableFuture<Integer> bad = SettableFuture.create();
        SettableFuture<String> inner = SettableFuture.create();
        ComputedFuture<String> out = Futures.whenAllComplete(Arrays.asList(bad))
                .callAsync(() -> inner, DirectExecutor2.instance());
        bad.setException(new IllegalStateException());
        assertFalse(out.isDone());
        inner.setResult("done");
        assertEquals("done", out.get());
    }
}
