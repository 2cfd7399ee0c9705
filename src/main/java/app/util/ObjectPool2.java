package app.util;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Simple object pool for holding temporary state.
 */
public class ObjectPool2 {
    public static final int POOL_LIMIT = 10;
    public final Queue<PooledState> pool = new ArrayDeque<>();

    /**
     * Gets an object from the object pool, or creates a new object if none is
     * available.
     *
     * @return A pooled or newly created instance.
     */
    public PooledState obtain() {
        PooledState entry = null;
        synchronized (pool) {
            entry = pool.poll();
        }
        if (entry == null) {
            entry = new PooledState();
        }
        return entry;
    }

    public void recycle(PooledState entry) {
        synchronized (pool) {
            if (pool.size() < POOL_LIMIT) {
                pool.offer(entry);
            }
        }
    }
}
