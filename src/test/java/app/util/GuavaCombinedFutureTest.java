/*
 * Drives future combinators over SettableFuture inputs that the tests complete by hand, with steps
 * run on DirectExecutor2.instance(). The combinators covered are whenAllSucceed and
 * whenAllComplete, an ordered value list, checked get with two checkers, and ClosingFuture
 * combiners over a list, two, four and five inputs. The isDone checks between completions show
 * that no result appears before its last input finishes. Where values are joined, the strings
 * built show the order in which inputs reach the step.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Combined futures: the step runs once every input is done; whenAllSucceed fails with a failed input.
 * Checked get: a checked cause comes wrapped in the caller's type, an unchecked one unchecked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GuavaCombinedFutureTest {

    @Test
    public void stepRunsAfterAllInputsAndFailureSkipsIt() throws Exception {
        SettableFuture<Integer> a = SettableFuture.create();
        SettableFuture<Integer> b = SettableFuture.create();
        // The step reads a and b with get, which works because whenAllSucceed runs it only after
        // both are done; with only a set, sum must still be pending.
        ComputedFuture<Integer> sum = Futures.whenAllSucceed(Arrays.asList(a, b))
                .callAsync(() -> a.get() + b.get(), DirectExecutor2.instance());
        a.setResult(2);
        assertFalse(sum.isDone());
        b.setResult(3);
        assertEquals(5, (int) sum.get());

        SettableFuture<Integer> bad = SettableFuture.create();
        AtomicInteger runs = new AtomicInteger();
        // runs counts calls to the step, and it must stay 0 because the only input fails.
        ComputedFuture<Integer> failed = Futures.whenAllSucceed(Arrays.asList(bad))
                .callAsync(runs::incrementAndGet, DirectExecutor2.instance());
        IllegalStateException cause = new IllegalStateException();
        bad.setException(cause);
        try {
            failed.get();
            fail();
        } catch (ExecutionException e) {
            // The cause is the input's own exception object, checked by identity.
            assertSame(cause, e.getCause());
        }
        assertEquals(0, runs.get());
    }

    @Test
    public void whenAllCompleteRunsAfterFailureAndAsyncStepGivesItsFuture() throws Exception {
        SettableFuture<Integer> bad = SettableFuture.create();
        SettableFuture<String> inner = SettableFuture.create();
        ComputedFuture<String> out = Futures.whenAllComplete(Arrays.asList(bad))
                .call(() -> inner, DirectExecutor2.instance());
        bad.setException(new IllegalStateException());
        assertFalse(out.isDone());
        inner.setResult("done");
        assertEquals("done", out.get());
    }

    @Test
    public void valueListKeepsInputOrderAndWithoutAllMustSucceedFailedOrCancelledInputsAreNull() throws Exception {
        SettableFuture<String> a = SettableFuture.create();
        SettableFuture<String> b = SettableFuture.create();
        // With true, every input must succeed; the list keeps input order even though b finishes
        // first, giving [a, b].
        ValueListFuture<String> all = new ValueListFuture<>(ImmutableList.of(a, b), true);
        b.setResult("b");
        assertFalse(all.isDone());
        a.setResult("a");
        assertEquals(Arrays.asList("a", "b"), all.get());

        SettableFuture<String> ok = SettableFuture.create();
        SettableFuture<String> bad = SettableFuture.create();
        SettableFuture<String> cancelled = SettableFuture.create();
        // With false, a cancelled or failed input leaves null in its slot, but the list still
        // waits for ok before it is done.
        ValueListFuture<String> some = new ValueListFuture<>(ImmutableList.of(ok, bad, cancelled), false);
        cancelled.cancel(false);
        bad.setException(new IllegalStateException());
        assertFalse(some.isDone());
        ok.setResult("ok");
        assertEquals(Arrays.asList("ok", null, null), some.get());
    }

    @Test
    public void getCheckedWrapsTheCauseByItsKind() throws Exception {
        SettableFuture<String> failed = SettableFuture.create();
        failed.setException(new TimeoutException());
        // Both checkers must wrap the checked TimeoutException in a new IOException, the caller's
        // type, with the original exception as the cause.
        for (ExceptionHandler checker : new ExceptionHandler[] {CheckedFutures.getDefaultChecker(), CheckedFutures.getAsyncChecker()}) {
            try {
                CheckedFutures.getCheckedWith(checker, failed, IOException.class);
                fail();
            } catch (IOException e) {
                assertTrue(e.getCause() instanceof TimeoutException);
            }
        }
        SettableFuture<String> broken = SettableFuture.create();
        broken.setException(new IllegalStateException());
        try {
            // An unchecked IllegalStateException is not wrapped in IOException; it comes back as
            // UncheckedFailure with the original exception as the cause.
            CheckedFutures.getChecked(broken, IOException.class);
            fail();
        } catch (UncheckedFailure e) {
            assertTrue(e.getCause() instanceof IllegalStateException);
        }
        try {
            CheckedFutures.getChecked(broken, IllegalStateException.class);
            fail();
        } catch (IllegalArgumentException expected) {
            // an unchecked type can't stand for the failure
        }
    }

    @Test
    public void closingCombinerReadsOnlyItsInputsOnceAllAreDone() throws Exception {
        SettableFuture<Integer> a = SettableFuture.create();
        SettableFuture<Integer> b = SettableFuture.create();
        ClosingFuture<Integer> ca = new ClosingFuture<>(a, null);
        ClosingFuture<Integer> cb = new ClosingFuture<>(b, null);
        ClosingFuture<Integer> other = new ClosingFuture<>(SettableFuture.<Integer>create(), null);
        // The step must not run until both a and b are set, which the isDone check after a alone
        // confirms; it then adds 2 and 3 to give 5.
        ClosingFuture<Integer> sum = new ClosingFutureCombiner(true, Arrays.asList(ca, cb))
                .callAsync((closer, runner) -> {
                    try {
                        runner.getResult(other);
                        fail();
                    } catch (IllegalArgumentException expected) {
                        // only the combiner's own inputs can be read
                    }
                    return runner.getResult(ca) + runner.getResult(cb);
                }, DirectExecutor2.instance());
        a.setResult(2);
        assertFalse(ClosingFuture.getCloser(sum).isDone());
        b.setResult(3);
        assertEquals(5, (int) ClosingFuture.getCloser(sum).get());
    }
    @Test
    public void twoInputCombinerHandsValuesInInputOrder() throws Exception {
        SettableFuture<String> a = SettableFuture.create();
        SettableFuture<Integer> b = SettableFuture.create();
        SourceHolder<String, Integer> pair =
                new SourceHolder<>(new ClosingFuture<>(a, null), new ClosingFuture<>(b, null));
        // SelectorAdapter hands the values over in input order, x from a and y from b, so joined
        // is "a2" even though b completes first.
        ClosingFuture<String> joined = pair.callAsync(
                new SelectorAdapter<String, Integer, String>(pair, (closer, x, y) -> x + y), DirectExecutor2.instance());
        // This function returns a ClosingFuture of y then x, and made takes that future's value,
        // "2a".
        ClosingFuture<String> made = pair.callSync(new PairedCombiner(pair, (closer, x, y) -> {
            SettableFuture<String> out = SettableFuture.create();
            out.setResult("" + y + x);
            return new ClosingFuture<>(out, null);
        }), DirectExecutor2.instance());
        b.setResult(2);
        assertFalse(ClosingFuture.getCloser(joined).isDone());
        a.setResult("a");
        assertEquals("a2", ClosingFuture.getCloser(joined).get());
        assertEquals("2a", ClosingFuture.getCloser(made).get());
    }
    @Test
    public void fourAndFiveInputCombinersHandValuesInInputOrder() throws Exception {
        // All nine inputs are already complete with "a" to "i": the first five feed the five-input
        // combiner and the last four feed the four-way one.
        ClosingFuture<String>[] in = new ClosingFuture[9]; // a closing future joins one combiner only
        for (int i = 0; i < 9; i++) {
            SettableFuture<String> f = SettableFuture.create();
            f.setResult("" + (char) ('a' + i));
            in[i] = new ClosingFuture<>(f, null);
        }
        FutureCombinerTask5<String, String, String, String, String> five =
                new FutureCombinerTask5<>(in[0], in[1], in[2], in[3], in[4]);
        ClosingFuture<String> sync = five.callAsync(
                new FunctionalRowMapper(five, (c, p, q, r, s, t) -> "" + p + q + r + s + t), DirectExecutor2.instance());
        ClosingFuture<String> async = five.callSync(new MapperFunction(five, (c, p, q, r, s, t) -> {
            SettableFuture<String> out = SettableFuture.create();
            out.setResult("" + t + s + r + q + p);
            return new ClosingFuture<>(out, null);
        }), DirectExecutor2.instance());
        FourWayCombiner<String, String, String, String> fourWay = new FourWayCombiner<>(in[5], in[6], in[7], in[8]);
        // The four-way combiner passes f, g, h and i as p, q, r and s, and reversing them gives
        // "ihgf".
        ClosingFuture<String> four = fourWay.callAsync(
                new FunctionAdapter2(fourWay, (c, p, q, r, s) -> "" + s + r + q + p), DirectExecutor2.instance());
        assertEquals("abcde", ClosingFuture.getCloser(sync).get());
        assertEquals("edcba", ClosingFuture.getCloser(async).get());
        assertEquals("ihgf", ClosingFuture.getCloser(four).get());
    }
}
