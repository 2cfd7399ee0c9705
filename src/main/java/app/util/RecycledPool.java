package app.util;

import java.util.Queue;

/**
 * For the given capacity creates a queue of pooled entries and hands them out in rotation.
 */
public final class RecycledPool {
	public final Queue<PooledEntry> pool;
	
	public RecycledPool(int capacity) {
		this.pool = Objects2.createQueue(capacity);
		for(int i = 0; i < capacity; i++) {
			pool.offer(new PooledEntry());
		}
	}
	/**
	 * Stores the given values in the next pooled entry and rotates the pool.
	 *
	 * @param to the value stored as the entry's first value
	 * @param amount the value stored as the entry's second value
	 * @return the updated entry
	 */
	public PooledEntry acquire(int to, int amount) {
		PooledEntry rec = pool.poll();
		pool.offer(rec);
		rec.first = to;
		rec.second = amount;
		return rec;
	}
}
