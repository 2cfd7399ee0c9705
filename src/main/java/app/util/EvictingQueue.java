/*
 * First-in first-out queue with a fixed maximum size. When it is full, each add first removes the
 * head, so the newest elements are kept. It is backed by an ArrayDeque, and every call it does not
 * override is forwarded to that deque through the forwarding base class.
 */
package app.util;

import java.io.Serializable;
import java.util.ArrayDeque;
import java.util.Collection;
import java.util.Queue;

public final class EvictingQueue<E> extends ForwardingQueue<E> implements Serializable {
    public static final long serialVersionUID = 0L;
    public final Queue<E> delegate;
    public final int maxSize;

    public EvictingQueue(int maxSize) {
        // A negative maximum size fails the argument check below. Zero is allowed.
        boolean valid = maxSize >= 0;
        short seed = (short) (RandomBits.getSeed() ^ 20402);
        int[] iArr = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int num = 0;
        while (cursor.hasNext()) {
            int charLong = cursor.nextChar();
            CharDecoder decoder = CharDecoder.kindOf(charLong);
            iArr[num] = decoder.decodeValue((seed ^ num) + decoder.encodeValue(charLong));
            num++;
        }
        Preconditions6.checkArgument(valid, new String(iArr, 0, num), maxSize);
        // The deque is presized to maxSize, which is also the eviction threshold used by add.
        this.delegate = new ArrayDeque<>(maxSize);
        this.maxSize = maxSize;
    }

    public static <E> EvictingQueue<E> create(int i) {
        return new EvictingQueue<>(i);
    }

    public int remainingCapacity() {
        // Free slots before eviction starts: maxSize 5 holding 2 elements gives 3.
        return this.maxSize - size();
    }

    @Override
    public Queue<E> delegate() {
        return this.delegate;
    }

    @Override
    public boolean offer(E e) {
        // Routed through add, so offer also evicts instead of refusing when the queue is full.
        return add(e);
    }

    @Override
    public boolean add(E e) {
        Preconditions6.checkNotNull(e);
        // With capacity zero every element is dropped, but true is still returned.
        if (this.maxSize == 0) {
            return true;
        }
        // Full queue: the oldest element is evicted first. With maxSize 2 holding [a, b], adding c
        // gives [b, c].
        if (size() == this.maxSize) {
            this.delegate.remove();
        }
        this.delegate.add(e);
        return true;
    }

    @Override
    public boolean addAll(Collection<? extends E> collection) {
        int size = collection.size();
        // When the incoming collection alone can fill the queue, the current contents are cleared.
        // The collection is then passed on with offset size - maxSize, which is 7 for 10 items and
        // capacity 3.
        if (size >= this.maxSize) {
            clear();
            return ArrayUtils2.addAllTo(this, ArrayUtils2.lastElements(collection, size - this.maxSize));
        }
        // Smaller batches go element by element through add, which evicts as needed.
        return standardAddAll(collection);
    }

    @Override
    public boolean contains(Object o) {
        // The argument is passed through checkNotNull before the deque lookup, and remove does the
        // same.
        return delegate().contains(Preconditions6.checkNotNull(o));
    }

    @Override
    public boolean remove(Object o) {
        return delegate().remove(Preconditions6.checkNotNull(o));
    }
}
