/*
 * Two kinds of service are driven through their lifecycles here. A thread-run service has three
 * overridden hooks that append to a shared step list. A scheduled service uses a counter and a
 * latch to show that its work repeats. Each test starts a service asynchronously, waits on it with
 * a timeout, and then checks the recorded steps and the final state.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A thread-run service (BaseService): start-up, body and shut-down on its own named thread; a failing body fails it
 * for good. A scheduled service (ServiceDelegate) repeats its work until stopped, then shuts down.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GuavaServiceTest {

    static final class Job extends BaseService {
        /**
         * The list is synchronized because the hooks append from the service's thread while the
         * test thread reads it after the wait.
         */
        final List<String> steps = Collections.synchronizedList(new ArrayList<String>());
        /**
         * When this is non-null, the body throws this exact instance, so the test can compare the
         * cause by identity. When it is null, the body returns normally.
         */
        final RuntimeException failure;

        Job(RuntimeException failure) {
            this.failure = failure;
        }

        /**
         * This hook is recorded first: both tests expect "up" before the body's entry.
         */
        @Override
        public void doStop() {
            steps.add("up");
        }

        @Override
        public void doStart() {
            // The entry also records the running thread's name, which the tests expect to be
            // "Job". This shows that the body ran off the test thread.
            steps.add("run " + Thread.currentThread().getName());
            if (failure != null) {
                // The exception is thrown on the service thread. The "down" hook still runs
                // afterwards, as the failing test's step list shows.
                throw failure;
            }
        }

        @Override
        public void onCancelStart() {
            steps.add("down");
        }
    }

    @Test
    public void serviceRunsItsBodyOnItsOwnThreadThenTerminates() throws Exception {
        Job job = new Job(null);
        assertEquals(Payload.NEW, job.state());
        job.startAsync().awaitTerminated(5, TimeUnit.SECONDS);
        assertEquals(Arrays.asList("up", "run Job", "down"), job.steps);
        assertEquals(Payload.TERMINATED, job.state());
    }

    @Test
    public void failingBodyFailsTheServiceWhichCannotStartAgain() {
        RuntimeException boom = new RuntimeException();
        Job job = new Job(boom);
        job.startAsync();
        try {
            // On a failed service, the wait throws instead of returning, with the body's exception
            // as its cause.
            job.awaitTerminated();
            fail();
        } catch (IllegalStateException expected) {
            assertSame(boom, expected.getCause());
        }
        assertEquals(Payload.FAILED, job.state());
        assertEquals(Arrays.asList("up", "run Job", "down"), job.steps);
        try {
            // A FAILED service refuses a second start with IllegalStateException.
            job.startAsync();
            fail();
        } catch (IllegalStateException expected) {
        }
    }

    static final class Ticker extends ServiceDelegate {
        final AtomicInteger runs = new AtomicInteger();
        /**
         * The latch is released on the third iteration, so the test waits for real repetition
         * instead of sleeping.
         */
        final CountDownLatch threeRuns = new CountDownLatch(3);
        /**
         * The field is volatile because it is written on the executor thread and read on the test
         * thread.
         */
        volatile boolean shutDown;

        @Override
        public void runOneIteration() {
            runs.incrementAndGet();
            threeRuns.countDown();
        }

        @Override
        public void shutDown() {
            shutDown = true;
        }

        @Override
        public ScheduleBase scheduler() {
            return new FixedDelaySchedule(0, 1, TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void scheduledServiceRepeatsItsWorkUntilStopped() throws Exception {
        Ticker ticker = new Ticker();
        ticker.startAsync().awaitRunning(5, TimeUnit.SECONDS);
        assertTrue(ticker.threeRuns.await(5, TimeUnit.SECONDS));
        ticker.stopAsync().awaitTerminated(5, TimeUnit.SECONDS);
        assertTrue(ticker.shutDown);
        // The count is taken after termination and compared again after 20 ms. Any iteration that
        // ran after stop would raise it.
        int runs = ticker.runs.get();
        Thread.sleep(20);
        assertEquals(runs, ticker.runs.get());
        // The service's executor runs on a thread named after the service.
        java.util.concurrent.ScheduledExecutorService executor = new Ticker().createExecutor();
        assertEquals("Ticker", executor.submit(() -> Thread.currentThread().getName()).get());
        executor.shutdown();
    }
}
