package app.util;

import java.util.ArrayDeque;
import java.util.Queue;

/** Keeps up to a few released keys for reuse, making new ones when it has none. */
public abstract class KeyPool<T extends CompletionListener3> {
    public static final int MAX_SIZE = 20;
    public final Queue<T> keyPool = new ArrayDeque<>(MAX_SIZE);

    public T obtain() {
        T result = keyPool.poll();
        if (result == null) {
            result = create();
        }
        return result;
    }

    public void offer(T key) {
        if (keyPool.size() < MAX_SIZE) {
            keyPool.offer(key);
        }
    }

    public void release(T key) {
        offer(key);
    }

    public abstract T create();
}
