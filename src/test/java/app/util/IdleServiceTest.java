/*
 * Runs a TaskOwner2 subclass through its lifecycle and checks where and when its hooks run. Idle
 * records each hook call, together with the name of the thread it ran on, in a synchronized list,
 * because the hooks run on threads other than the test's. The first test waits on startAsync and
 * stopAsync and checks the order, states and thread names; the second makes startUp throw and
 * checks how the failure comes back to callers.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** An idle service (TaskOwner2): start-up and shut-down each run once on a thread named after it; a failing start-up fails it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class IdleServiceTest {

    static final class Idle extends TaskOwner2 {
        /**
         * Synchronized because the hooks add to it on the service's threads while the test reads
         * it afterwards.
         */
        final List<String> steps = Collections.synchronizedList(new ArrayList<String>());
        final RuntimeException failure;

        Idle(RuntimeException failure) {
            this.failure = failure;
        }

        @Override
        public void startUp() {
            steps.add("up " + Thread.currentThread().getName());
            if (failure != null) {
                throw failure;
            }
        }

        @Override
        public void shutDown() {
            steps.add("down " + Thread.currentThread().getName());
        }
    }

    @Test
    public void startUpThenShutDownOnThreadsNamedAfterTheServiceAndItsState() throws Exception {
        Idle idle = new Idle(null);
        // Waits up to 5 seconds for startUp to return.
        idle.startAsync().awaitRunning(5, TimeUnit.SECONDS);
        assertEquals(Payload.RUNNING, idle.state());
        idle.stopAsync().awaitTerminated(5, TimeUnit.SECONDS);
        assertEquals(Payload.TERMINATED, idle.state());
        assertEquals(2, idle.steps.size());
        // The thread name starts with the class name and ends with the state at that moment,
        // STARTING here and STOPPING for shutDown.
        assertTrue(idle.steps.get(0), idle.steps.get(0).startsWith("up Idle") && idle.steps.get(0).endsWith("STARTING"));
        assertTrue(idle.steps.get(1), idle.steps.get(1).startsWith("down Idle") && idle.steps.get(1).endsWith("STOPPING"));
    }

    @Test
    public void failingStartUpFailsTheService() {
        RuntimeException boom = new RuntimeException();
        Idle idle = new Idle(boom);
        idle.startAsync();
        try {
            // awaitRunning throws IllegalStateException with the startUp exception as its cause,
            // and the service keeps that same exception as its failureCause.
            idle.awaitRunning();
            fail();
        } catch (IllegalStateException expected) {
            assertSame(boom, expected.getCause());
        }
        assertEquals(Payload.FAILED, idle.state());
        assertSame(boom, idle.failureCause());
    }
}
