/*
 * Checks that the pool's cleanup loop, run directly on the test thread, waits out a 50 ms
 * keep-alive before it evicts an idle connection, and then clears the running flag.
 */
package app.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConnectionPoolCleanupTest {
    /** The wait loop sleeps until the idle connection's keep-alive runs out, evicts it, then stops. */
    @Test
    public void waitLoopEvictsIdleConnectionAfterKeepAlive() {
        ConnectionPool pool = new ConnectionPool(5, 50, TimeUnit.MILLISECONDS);
        PooledConnection connection = new PooledConnection(pool, null);
        // Marking the connection idle now means it cannot be evicted before the keep-alive has
        // passed; the 40 ms bound below leaves slack for timer granularity.
        connection.idleAtNanos = System.nanoTime();
        pool.connections.add(connection);
        // Set by hand so that the last assertion shows the loop itself clearing it.
        pool.cleanupRunning = true;
        long start = System.nanoTime();
        new WaitLoop(pool).run();
        assertTrue(System.nanoTime() - start >= TimeUnit.MILLISECONDS.toNanos(40));
        assertTrue(pool.connections.isEmpty());
        assertFalse(pool.cleanupRunning);
    }
}
