package app.util;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class Dispatcher {
    public ExecutorService executorService;

    /** Ready async calls in the order they'll be run. */
    public final Deque<AsyncCall2> readyAsyncCalls = new ArrayDeque<>();

    /** Running asynchronous calls. Includes canceled calls that haven't finished yet. */
    public final Deque<AsyncCall2> runningAsyncCalls = new ArrayDeque<>();

    /** Running synchronous calls. Includes canceled calls that haven't finished yet. */
    public final Deque<RealCall> runningSyncCalls = new ArrayDeque<>();

    public int maxRequests = 64;
    public int maxRequestsPerHost = 5;

    public Dispatcher(ExecutorService executorService) {
        this.executorService = executorService;
    }

    public Dispatcher() {
    }

    public synchronized ExecutorService getExecutorService() {
        if (executorService == null) {
            short key = (short) (RandomBits.getSeed() ^ 0x4bb4);
            // decode the thread name
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.nextCodePoint();
                CharCodec mapper = CharCodec.forChar(codePoint);
                codePoints[count] = mapper.charAt((key ^ count) + mapper.indexOf(codePoint));
                count++;
            }
            ThreadFactory threadFactory = CacheUtil.threadFactory(new String(codePoints, 0, count), false);
            executorService = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS,
                    new SynchronousQueue<Runnable>(), threadFactory);
        }
        return executorService;
    }

    /**
     * Set the maximum number of requests to execute concurrently. Above this requests queue in
     * memory, waiting for the running calls to complete.
     * <p/>
     * <p>If more than {@code maxRequests} requests are in flight when this is invoked, those requests
     * will remain in flight.
     */
    public synchronized void setMaxRequests(int maxRequests) {
        if (maxRequests < 1) {
            throw new IllegalArgumentException(TextDecoder.decode("", (short) (KeyProviderE.keyValue() ^ 0x7760)) + maxRequests);
        }
        this.maxRequests = maxRequests;
        promoteCalls();
    }

    public synchronized int getMaxRequests() {
        return maxRequests;
    }

    /**
     * Set the maximum number of requests for each host to execute concurrently.
     * <p/>
     * <p>If more than {@code maxRequestsPerHost} requests are in flight when this is invoked, those
     * requests will remain in flight.
     */
    public synchronized void setMaxRequestsPerHost(int maxRequestsPerHost) {
        if (maxRequestsPerHost < 1) {
            throw new IllegalArgumentException(LiteralDecoder.decode("", (short) (OffsetProvider.value() ^ 0xffffdea0))
                    + maxRequestsPerHost);
        }
        this.maxRequestsPerHost = maxRequestsPerHost;
        promoteCalls();
    }

    public synchronized int getMaxRequestsPerHost() {
        return maxRequestsPerHost;
    }

    public synchronized void cancelAll(Object tag) {

        for (AsyncCall2 call : readyAsyncCalls) {
            if (CacheUtil.equal(tag, call.getClient().tag())) {
                call.getOriginalCall().cancel();
            }
        }

        for (AsyncCall2 call : runningAsyncCalls) {
            if (CacheUtil.equal(tag, call.getClient().tag())) {
                call.getOriginalCall().cancel();
                ExchangeCoordinator canceler = RealCall.getCallState(call.getOriginalCall());
                if (canceler != null) {
                    canceler.cancelNow();
                }
            }
        }

        for (RealCall call : runningSyncCalls) {
            if (CacheUtil.equal(tag, call.request().tag())) {
                call.cancel();
            }
        }
    }

    public synchronized void enqueue(AsyncCall2 call) {
        if (runningAsyncCalls.size() < maxRequests && runningCallsForHost(call) < maxRequestsPerHost) {
            runningAsyncCalls.add(call);
            getExecutorService().execute(call);
        } else {
            readyAsyncCalls.add(call);
        }
    }

    /**
     * Signals completion of an asynchronous call.
     */
    public synchronized void finished(AsyncCall2 call) {
        if (!runningAsyncCalls.remove(call)) {
            short key = (short) (SeedProvider.value() ^ 0xfffff1c4);
            int[] codePoints = new int[""
                    .length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.nextCodePoint();
                CharCodec mapper = CharCodec.forChar(codePoint);
                codePoints[count] = mapper.charAt(key + count + mapper.indexOf(codePoint));
                count++;
            }
            throw new AssertionError(new String(codePoints, 0, count));
        }
        promoteCalls();
    }

    private void promoteCalls() {
        if (runningAsyncCalls.size() >= maxRequests) return; // Already running max capacity.
        if (readyAsyncCalls.isEmpty()) return; // No ready calls to promote.

        for (Iterator<AsyncCall2> i = readyAsyncCalls.iterator(); i.hasNext(); ) {
            AsyncCall2 call = i.next();

            if (runningCallsForHost(call) < maxRequestsPerHost) {
                i.remove();
                runningAsyncCalls.add(call);
                getExecutorService().execute(call);
            }

            if (runningAsyncCalls.size() >= maxRequests) return; // Reached max capacity.
        }
    }

    /** Returns the number of running calls that share a host with {@code call}. */
    private int runningCallsForHost(AsyncCall2 call) {
        int count = 0;
        for (AsyncCall2 c : runningAsyncCalls) {
            if (c.getHost().equals(call.getHost())) count++;
        }
        return count;
    }

    /** Registers a running synchronous call. */
    public synchronized void executed(RealCall call) {
        runningSyncCalls.add(call);
    }

    /** Signals completion of a synchronous call. */
    public synchronized void finished(RealCall call) {
        if (!runningSyncCalls.remove(call)) throw new AssertionError(MessageDecoder.decode("", (short) (SeedProvider.value() ^ 0xffffe7d3),
                (short) (SeedProvider.value() ^ 0xffffe403)));
    }

    public synchronized int runningAsyncCallsCount() {
        return runningAsyncCalls.size();
    }

    public synchronized int readyAsyncCallsCount() {
        return readyAsyncCalls.size();
    }
}
