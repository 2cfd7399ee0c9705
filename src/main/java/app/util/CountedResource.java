/*
 * Wraps a recyclable resource with a reference count. acquire raises the count, release lowers it
 * and tells the listener, with the key, once it reaches zero, and recycle only goes ahead when no
 * acquirers remain. get, size and getType pass straight through to the wrapped resource. Count and
 * flag changes happen under the instance's monitor, and misuse such as releasing below zero,
 * acquiring after recycling or recycling twice throws IllegalStateException.
 */
package app.util;

public class CountedResource<Z> implements Recyclable<Z> {
    /**
     * Number of acquire calls not yet matched by release; release throws rather than letting it go
     * below zero.
     */
    public int acquireCount;
    public final boolean memoryCacheable;
    public final ResourceListener listener;
    public final Key key;
    /**
     * Set by the first successful recycle; after that, acquire and a second recycle throw.
     */
    public boolean recycled;
    /**
     * When false, recycle only marks this wrapper and leaves the wrapped resource alone.
     */
    public final boolean recycleResource;
    public final Recyclable<Z> resource;

    public CountedResource(Recyclable<Z> toWrap, boolean ac, boolean needsRecycling, Key key, ResourceListener listener) {
        this.resource = UrlUtils.checkNotNull(toWrap);
        this.memoryCacheable = ac;
        this.recycleResource = needsRecycling;
        this.key = key;
        this.listener = UrlUtils.checkNotNull(listener);
    }

    public Recyclable<Z> getResource() {
        return this.resource;
    }

    public boolean isCacheable() {
        return this.memoryCacheable;
    }

    @Override
    public Class<Z> getType() {
        return this.resource.getType();
    }

    @Override
    public Z get() {
        return this.resource.get();
    }

    @Override
    public int size() {
        return this.resource.size();
    }

    @Override
    public synchronized void recycle() {
        // Recycling is allowed only while nothing holds the resource; with a positive count,
        // control falls through to the exception below.
        if (this.acquireCount <= 0) {
            if (this.recycled) {
                String message = MessageDecoder.decode("",
                        (short) (XorShiftState.seedValue() ^ 0xffff84bd));
                throw new IllegalStateException(message);
            }
            this.recycled = true;
            if (this.recycleResource) {
                this.resource.recycle();
            }
            return;
        }
        // Reaching this point means the resource is still acquired, so a message is built and
        // IllegalStateException is thrown and nothing is recycled.
        short base = (short) (MersenneTwister.getSeedInt() ^ 0xffff81f1);
        short offset = (short) (MersenneTwister.getSeedInt() ^ 0xffffc79a);
        int[] codePoints = new int["".length()];
        CharCursor charCursor = new CharCursor("");
        int index = 0;
        while (charCursor.hasNext()) {
            int nextChar = charCursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(nextChar);
            codePoints[index] = category.decodeValue(base + index + category.encodeValue(nextChar) + offset);
            index++;
        }
        throw new IllegalStateException(new String(codePoints, 0, index));
    }

    public synchronized void acquire() {
        // A resource that was already recycled cannot be acquired again.
        if (this.recycled) {
            throw new IllegalStateException(MaskDecoder.decode("",
                    (short) (MersenneTwister.getSeedInt() ^ 0xffffbb6b)));
        }
        this.acquireCount++;
    }

    public void release() {
        // Only the count update is synchronized; the listener is called after the monitor has been
        // released, so it runs without this object's lock held.
        synchronized (this) {
            int count = this.acquireCount;
            if (count <= 0) {
                short base = (short) (ConfigSeedSource.seedValue() ^ 0xffff92c4);
                int[] codePoints = new int["".length()];
                CharCursor charCursor = new CharCursor("");
                int i = 0;
                while (charCursor.hasNext()) {
                    int nextChar = charCursor.nextChar();
                    Utf8Category category = Utf8Category.kindOf(nextChar);
                    codePoints[i] = category.decodeValue(base + i + category.encodeValue(nextChar));
                    i++;
                }
                throw new IllegalStateException(new String(codePoints, 0, i));
            }
            this.acquireCount = count - 1;
            // Only the release that takes the count from 1 to 0 reaches the listener; after two
            // acquires, the first release returns here and the second notifies.
            if (this.acquireCount != 0) {
                return;
            }
        }
        this.listener.onResourceReleased(this.key, this);
    }

    @Override
    public synchronized String toString() {
        // Reads every field under the monitor and puts a label before each of the memoryCacheable,
        // listener, key, acquireCount, recycled and resource values.
        StringBuilder stringBuilder = new StringBuilder()
                .append(CryptoUtils.decodeWithKeys("",
                (short) (XorShiftState.seedValue() ^ 0xffff96b2), (short) (XorShiftState.seedValue() ^ 0xffffe597)))
                .append(this.memoryCacheable);
        short base = (short) (SeedProvider.seedValue() ^ 0xffffbe27);
        int[] codePoints = new int["".length()];
        CharCursor charCursor = new CharCursor("");
        int i = 0;
        while (charCursor.hasNext()) {
            int nextChar = charCursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(nextChar);
            codePoints[i] = category.decodeValue((base ^ i) + category.encodeValue(nextChar));
            i++;
        }
        return stringBuilder.append(new String(codePoints, 0, i)).append(this.listener)
                .append(TextDecoder.decode("", (short) (SeedProvider.seedValue() ^ 0xffffd5ef))).append(this.key)
                .append(OffsetDecoder.decode("", (short) (RandomBits.getSeed() ^ 0xffff8498))).append(this.acquireCount)
                .append(PairDecoder.decode("", (short) (BroadcastUtils.resolve() ^ 0x668d),
                (short) (BroadcastUtils.resolve() ^ 0x1f5))).append(this.recycled)
                .append(CryptoUtils.decodeWithOffsets("", (short) (SeedProvider.seedValue() ^ 0xffffc82f),
                (short) (SeedProvider.seedValue() ^ 0xffff9b08))).append(this.resource).append('}').toString();
    }
}
