/*
 * Tracks TrackedResource instances with weak references so that a resource collected without being
 * explicitly cleared is reported at SEVERE level. Each WeakKeyRef registers itself in a shared
 * ConcurrentMap, which keeps the reference object reachable until it is removed, and both the
 * constructor and clear drain the shared ReferenceQueue. Draining removes each enqueued ref from
 * the map and logs only those whose cleared flag was never set. Static setup builds the message
 * text and reads a system property that decides whether each ref records its own exception or
 * shares one stackless exception.
 */
package app.util;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Level;
import java.util.logging.LogRecord;

/**
 * A weak reference to a {@link TrackedResource} that registers itself in a map and logs a severe
 * message when its referent is collected without the reference having been cleared first.
 */
public final class WeakKeyRef extends WeakReference<TrackedResource> {
    public static final String message;
    /**
     * True only when the looked-up text equals "true" ignoring case, as Boolean.parseBoolean
     * requires.
     */
    public static final boolean debugEnabled;
    // Shared exception without a stack, used when debugging is off
    public static final RuntimeException stacklessException;
    /**
     * Set once by clearOnce; drainQueue treats a ref whose flag is still unset as leaked.
     */
    public final AtomicBoolean cleared = new AtomicBoolean();
    /**
     * With debugging on, the exception is created here, so its stack shows where the reference was
     * made; otherwise the shared stackless exception is reused.
     */
    public final Reference<RuntimeException> exceptionRef = new SoftReference<>(debugEnabled
            ? new RuntimeException(AppUtils.decodeString("", (short) (SeededRandom.nextInt() ^ 0xffffa60e)))
            : stacklessException);
    public final String keyDescription;
    public final ReferenceQueue<TrackedResource> queue;
    /**
     * Keys are compared by identity, since WeakReference does not override equals.
     */
    public final ConcurrentMap<WeakKeyRef, WeakKeyRef> map;

    static {
        // Each character code is decoded, offset by twice the key plus its index, and re-encoded;
        // i counts the codes written, so the String uses only filled slots.
        short key = (short) (RandomBits.getSeed() ^ 0x5c03);
        int[] codes = new int[""
                .length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasMore()) {
            int c = cursor.next();
            CharCodec codec = CharCodec.of(c);
            codes[i] = codec.encode(key + key + i + codec.decode(c));
            i++;
        }
        message = new String(codes, 0, i);
        String propertyName = TextDecoder.decode("",
                (short) (SeededRandom.nextInt() ^ 0xffff9689));
        short defaultKey = (short) (SeedSource.value() ^ 0xfffff737);
        int[] defaultCodes = new int["".length()];
        CharCursor defaultCursor = new CharCursor("");
        int j = 0;
        while (defaultCursor.hasMore()) {
            int c = defaultCursor.next();
            CharCodec codec = CharCodec.of(c);
            int offset = codec.decode(c);
            short[] keys = KeyTable.keys;
            defaultCodes[j] = codec.encode((keys[j % keys.length] ^ defaultKey + defaultKey + j) + offset);
            j++;
        }
        debugEnabled = Boolean.parseBoolean(System.getProperty(propertyName, new String(defaultCodes, 0, j)));
        // Assigned last; static initialisation completes before any instance exists, so every
        // exceptionRef sees debugEnabled and this field already set.
        stacklessException = newStacklessException();
    }

    public static void clearRef(WeakKeyRef ref) {
        // Goes through clearOnce, so repeated calls remove the entry and drain the queue at most
        // once.
        ref.clearOnce();
    }


    /**
     * Creates the WeakKeyRef, registers it in the map and drains the reference queue.
     *
     * @param key the tracked referent
     * @param keyDescription a description used in the log message
     * @param queue queue to add the reference to
     * @param map used for removing entries on reclaim
     */
    public WeakKeyRef(TrackedResource key,
               ResourceLabel keyDescription,
               ReferenceQueue<TrackedResource> queue,
               ConcurrentMap<WeakKeyRef, WeakKeyRef> map) {
        // Passing the queue lets the collector enqueue this ref after it clears the referent.
        super(key, queue);
        this.keyDescription = keyDescription.toString();
        this.queue = queue;
        this.map = map;
        // The map entry keeps this reference object alive until removeEntry, so it can still reach
        // the queue.
        this.map.put(this, this);
        drainQueue(queue);
    }

    @Override
    public void clear() {
        // A reference cleared this way is no longer enqueued by the collector, so it is never
        // logged as leaked.
        removeEntry();
        drainQueue(queue);
    }

    private void clearOnce() {
        // getAndSet makes the check and the mark one atomic step, so concurrent callers run clear
        // only once.
        if (!cleared.getAndSet(true)) {
            clear();
        }
    }

    private void removeEntry() {
        super.clear();
        map.remove(this);
        // Drops the soft link so the captured exception can be reclaimed.
        exceptionRef.clear();
    }

    public static RuntimeException newStacklessException() {
        short key = (short) (SaltSource.value() ^ 0xffffada1);
        int[] codes = new int[""
                .length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasMore()) {
            int c = cursor.next();
            CharCodec codec = CharCodec.of(c);
            codes[i] = codec.encode((key ^ i) + codec.decode(c));
            i++;
        }
        String text = new String(codes, 0, i);
        RuntimeException e = new RuntimeException(text);
        // Cause the enqueued exception to have no stack
        e.setStackTrace(new StackTraceElement[0]);
        return e;
    }

    /**
     * Polls without blocking until the queue is empty; the returned count includes leaked refs
     * even when SEVERE logging is off.
     */
    public static int drainQueue(ReferenceQueue<TrackedResource> queue) {
        int removed = 0;
        for (;;) {
            WeakKeyRef ref = (WeakKeyRef) queue.poll();
            if (ref == null) {
                break;
            }

            // Read before removeEntry, which clears exceptionRef and would otherwise make this
            // null.
            RuntimeException ex = ref.exceptionRef.get();
            ref.removeEntry();
            if (!ref.cleared.get()) {
                removed += 1;
                Level level = Level.SEVERE;
                // The message text is assembled only when SEVERE is loggable.
                if (TrackedResource.logger().isLoggable(level)) {
                    StringBuilder builder = new StringBuilder();
                    short first = (short) (MersenneTwister.getSeedInt() ^ 0xffffb870);
                    short second = (short) (MersenneTwister.getSeedInt() ^ 0xffffba3a);
                    int[] codes = new int[""
                            .length()];
                    CharCursor cursor = new CharCursor("");
                    int i = 0;
                    while (cursor.hasMore()) {
                        int c = cursor.next();
                        CharCodec codec = CharCodec.of(c);
                        codes[i] = codec.encode(first + i + codec.decode(c) + second);
                        i++;
                    }
                    // The message is a decoded prefix, then a system property's value, then a
                    // decoded suffix; an unset property appends the text null.
                    StringBuilder withProperty = builder.append(new String(codes, 0, i))
                            .append(System.getProperty(TextUnmasker.unmask("", (short) (MersenneTwister.getSeedInt() ^ 0xffffc4f0))));
                    short third = (short) (KeyProviderC.seedValue() ^ 0xffffb57a);
                    short step = (short) (KeyProviderC.seedValue() ^ 0xfffff665);
                    int[] tailCodes = new int[""
                            .length()];
                    CharCursor tailCursor = new CharCursor("");
                    int j = 0;
                    while (tailCursor.hasMore()) {
                        int c = tailCursor.next();
                        CharCodec codec = CharCodec.of(c);
                        int offset = codec.decode(c);
                        short[] keys = KeyTable.keys;
                        tailCodes[j] = codec.encode((keys[j % keys.length] ^ third + third + j * step) + offset);
                        j++;
                    }
                    String text = withProperty.append(new String(tailCodes, 0, j)).toString();
                    LogRecord record = new LogRecord(level, text);
                    record.setLoggerName(TrackedResource.logger().getName());
                    record.setParameters(new Object[] {ref.keyDescription});
                    // May be null if the soft reference was reclaimed before the ref was drained.
                    record.setThrown(ex);
                    TrackedResource.logger().log(record);
                }
            }
        }
        return removed;
    }
}
