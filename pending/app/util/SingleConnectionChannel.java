/*
 * Implements a channel over exactly one Connection3. startWith installs the connection and its
 * helpers. After that, newCall builds Invocation objects on the channel's executors, and state
 * queries and connect requests go to that connection. updateState traces each reported state and
 * schedules follow-up work on the Owner syncContext. Shutdown sets a volatile flag and passes a
 * DATA_LOSS status to the syncContext. onTerminated unregisters the channel, hands the executor to
 * the pool and releases the one-shot latch that isTerminated and awaitTermination read.
 */
package app.util;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class SingleConnectionChannel extends ChannelBase implements StatsSource<Envelope> {
    public static final Logger LOGGER = Logger.getLogger(SingleConnectionChannel.class.getName());
    public final ChannelTracer statsRecorder;
    /**
     * Starts at one and is counted down only in onTerminated, so a zero count means termination
     * has finished; it can never be reset.
     */
    public final CountDownLatch terminatedLatch = new CountDownLatch(1);
    public final SerialTag logId;
    public final Executor executor;
    public final Provider4<? extends Executor> executorPool;
    public final ScheduledExecutorService scheduledExecutor;
    /**
     * Null until startWith runs; getState guards against that, but handleResolvedAddresses,
     * getStats and connect dereference it directly and so require startWith first.
     */
    public Connection3 loadBalancer;
    public final Owner syncContext;
    public final Clock metricRecorder;
    public final ChannelRegistry channelRegistry;
    public final StatsCollector transportFactory;
    /**
     * Volatile so that isShutdown on any thread sees the flag set by shutdown or shutdownNow.
     */
    public volatile boolean shutdown;
    /**
     * Set by startWith and executed on the syncContext there, and again whenever updateState sees
     * READY or IDLE.
     */
    public BalancerHelper loadBalancerHelper;
    public ResolverHelper resolverHelper;
    public final String name;
    /**
     * Created once per channel and passed to every Invocation built by newCall.
     */
    public final TransportSource channelLogger = new ChannelTransportSource(this);

    public static Owner getSyncContext(SingleConnectionChannel channel) {
        return channel.syncContext;
    }

    public static ResolverHelper resolverHelperOf(SingleConnectionChannel channel) {
        return channel.resolverHelper;
    }

    /**
     * Checks each required collaborator for null with its own decoded message and stores it; the
     * statsCollector is stored without a check.
     */
    public SingleConnectionChannel(String str, Provider4<? extends Executor> provider, ScheduledExecutorService scheduledExecutorService, FailureHandler failureHandler, StatsCollector statsCollector, ChannelTracer tracer, ChannelRegistry registry, Clock clock) {
        // The cast keeps only the low 16 bits of the mixed seed as the shift key.
        short nameKey = (short) (SeedProvider.seedValue() ^ 0xffffcc4c);
        // Each code point is shifted by a key derived from its position.
        int[] nameCodes = new int["".length()];
        CodePointIterator nameReader = new CodePointIterator("");
        int nameLength = 0;
        while (nameReader.hasNext()) {
            int codePoint = nameReader.next();
            CharCodec mapper = CharCodec.of(codePoint);
            nameCodes[nameLength] = mapper.fromIndex((nameKey ^ nameLength) + mapper.toIndex(codePoint));
            nameLength++;
        }
        this.name = Preconditions6.checkNotNull(str, new String(nameCodes, 0, nameLength));
        this.logId = SerialTag.ofClass(getClass(), str);
        short poolKey = (short) (RandomBits.getSeed() ^ 0x63d5);
        int[] poolCodes = new int["".length()];
        CodePointIterator poolReader = new CodePointIterator("");
        int poolLength = 0;
        while (poolReader.hasNext()) {
            int codePoint = poolReader.next();
            CharCodec mapper = CharCodec.of(codePoint);
            poolCodes[poolLength] = mapper.fromIndex(mapper.toIndex(codePoint) - (poolKey + poolKey + poolKey + poolLength));
            poolLength++;
        }
        this.executorPool = Preconditions6.checkNotNull(provider, new String(poolCodes, 0, poolLength));
        // The channel's own executor is whatever provider.fallback() returns, and it must not be
        // null; onTerminated later hands this same object to the pool's adapt.
        this.executor = Preconditions6.checkNotNull(provider.fallback(), JarVerifier.decodeWithOffset("", (short) (SeedProvider.seedValue() ^ 0xffffc053)));
        this.scheduledExecutor = Preconditions6.checkNotNull(scheduledExecutorService, StringDecoderC.decodeRememberPrefix("", (short) (SeededRandom.nextInt() ^ 0xffffff24), (short) (SeededRandom.nextInt() ^ 0xffffbb61)));
        // Built only after executor is assigned, because the Owner receives that executor together
        // with the failureHandler.
        this.syncContext = new Owner(this.executor, failureHandler);
        this.channelRegistry = Preconditions6.checkNotNull(registry);
        this.syncContext.setListener(new DefaultListener(this));
        this.transportFactory = statsCollector;
        short tracerKey = (short) (SeedProvider.seedValue() ^ 0xffffd037);
        short tracerStep = (short) (SeedProvider.seedValue() ^ 0xfffffafe);
        int[] tracerCodes = new int["".length()];
        CodePointIterator tracerReader = new CodePointIterator("");
        int tracerLength = 0;
        while (tracerReader.hasNext()) {
            int codePoint = tracerReader.next();
            CharCodec mapper = CharCodec.of(codePoint);
            tracerCodes[tracerLength] = mapper.fromIndex(tracerKey + tracerLength + mapper.toIndex(codePoint) - tracerStep);
            tracerLength++;
        }
        this.statsRecorder = Preconditions6.checkNotNull(tracer, new String(tracerCodes, 0, tracerLength));
        short clockKey = (short) (MersenneTwister.getSeedInt() ^ 0xffffba11);
        short clockStep = (short) (MersenneTwister.getSeedInt() ^ 0xffff8423);
        int[] clockCodes = new int["".length()];
        CodePointIterator clockReader = new CodePointIterator("");
        int clockLength = 0;
        while (clockReader.hasNext()) {
            int codePoint = clockReader.next();
            CharCodec mapper = CharCodec.of(codePoint);
            clockCodes[clockLength] = mapper.fromIndex(mapper.toIndex(codePoint) - (clockKey + clockLength) - clockStep);
            clockLength++;
        }
        this.metricRecorder = Preconditions6.checkNotNull(clock, new String(clockCodes, 0, clockLength));
    }

    /**
     * Must be called before handleResolvedAddresses, getStats or connect. It logs at FINE, then
     * sets the connection, the SessionBinding resolver helper and the balancer helper, so the
     * helper is queued on the syncContext only after all three fields are in place.
     */
    public void startWith(Connection3 connection) {
        LOGGER.log(Level.FINE, CryptoUtils.decodeWithDoubleKey("", (short) (SeededRandom.nextInt() ^ 0xffff8122), (short) (SeededRandom.nextInt() ^ 0xfffff8de)), new Object[]{this, connection});
        this.loadBalancer = connection;
        this.resolverHelper = new SessionBinding(this, connection);
        this.loadBalancerHelper = new ChannelBalancerHelper(this);
        this.syncContext.execute(this.loadBalancerHelper);
    }

    /**
     * Passes the list unchanged to the connection and fails with a NullPointerException if
     * startWith has not run.
     */
    public void handleResolvedAddresses(List<AddressGroup> list) {
        this.loadBalancer.handleAddresses(list);
    }

    @Override
    public <RequestT, ResponseT> ClientCall2<RequestT, ResponseT> newCall(MethodSpec<RequestT, ResponseT> method, BooleanSource booleanSource) {
        return new Invocation<>(method, booleanSource.getExecutor() == null ? this.executor : booleanSource.getExecutor(), booleanSource, this.channelLogger, this.scheduledExecutor, this.transportFactory, null);
    }

    @Override
    public String authority() {
        return this.name;
    }

    @Override
    public boolean isTerminated() {
        // True only after onTerminated has counted the latch down; shutdown alone does not make it
        // true.
        return this.terminatedLatch.getCount() == 0;
    }

    @Override
    public boolean awaitTermination(long timeout, TimeUnit timeUnit) throws InterruptedException {
        // Returns true if termination completes within the timeout and false if the wait times out
        // first.
        return this.terminatedLatch.await(timeout, timeUnit);
    }

    @Override
    public ChannelState getState(boolean requestConnection) {
        // Before startWith the channel reports IDLE; the requestConnection flag is ignored in both
        // branches.
        if (this.loadBalancer == null) {
            return ChannelState.IDLE;
        }
        return this.loadBalancer.getState();
    }

    @Override
    public ChannelBase shutdown() {
        // The flag is set before the syncContext is told, so isShutdown turns true at once while
        // isTerminated waits for onTerminated.
        this.shutdown = true;
        short key = (short) (MersenneTwister.getSeedInt() ^ 0xffffda3c);
        short step = (short) (MersenneTwister.getSeedInt() ^ 0xffffdea8);
        int[] codes = new int["".length()];
        CodePointIterator reader = new CodePointIterator("");
        int length = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec mapper = CharCodec.of(codePoint);
            codes[length] = mapper.fromIndex(mapper.toIndex(codePoint) - (key + length) + step);
            length++;
        }
        // Hands a DATA_LOSS status carrying the decoded description to the Owner's shutdown.
        this.syncContext.shutdown(RpcStatus.DATA_LOSS.withDescription(new String(codes, 0, length)));
        return this;
    }

    @Override
    public boolean isShutdown() {
        return this.shutdown;
    }

    @Override
    public ChannelBase shutdownNow() {
        // Same as shutdown, except that the status goes to the Owner's shutdownNow.
        this.shutdown = true;
        short key = (short) (XorShiftState.seedValue() ^ 0xffff8dc4);
        int[] codes = new int["".length()];
        CodePointIterator reader = new CodePointIterator("");
        int length = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec mapper = CharCodec.of(codePoint);
            codes[length] = mapper.fromIndex(mapper.toIndex(codePoint) - (key + key + length));
            length++;
        }
        this.syncContext.shutdownNow(RpcStatus.DATA_LOSS.withDescription(new String(codes, 0, length)));
        return this;
    }

    public void updateState(Either stateInfo) {
        // Records an INFO trace event whose title wraps the reported state between two decoded
        // strings, stamped with metricRecorder.currentNanos().
        this.statsRecorder.reportEvent(new EntryBuilder3().setTitle(LegacyUtils.decodeStringKeyed("", (short) (RandomBits.getSeed() ^ 20910), (short) (RandomBits.getSeed() ^ 18271)) + stateInfo.getLeft() + AppUtils.decodeStringOffset("", (short) (RandomBits.getSeed() ^ 1871))).setEndpoint(Endpoint.INFO).setExpiry(this.metricRecorder.currentNanos()).build());
        // READY and IDLE re-run the balancer helper set by startWith; TRANSIENT_FAILURE queues a
        // TypedValueWrapper carrying the state info; any other state is only traced.
        switch (stateInfo.getLeft()) {
            case READY:
            case IDLE:
                this.syncContext.execute(this.loadBalancerHelper);
                return;
            case TRANSIENT_FAILURE:
                this.syncContext.execute(new TypedValueWrapper(this, stateInfo));
                return;
            default:
                return;
        }
    }

    /**
     * Unregisters the channel and releases the executor before counting down, so a thread woken
     * from awaitTermination finds the channel already removed from the registry.
     */
    public void onTerminated() {
        this.channelRegistry.removeChannel(this);
        this.executorPool.adapt(this.executor);
        this.terminatedLatch.countDown();
    }

    public Resolver getResolverHelper() {
        return this.resolverHelper;
    }

    public Connection3 getLoadBalancer() {
        return this.loadBalancer;
    }

    @Override
    public ComputedFuture<Envelope> getStats() {
        // The future is completed before it is returned, so callers never wait on it.
        ManualFuture<Envelope> future = ManualFuture.create();
        StatsBuilder builder = new StatsBuilder();
        // Collector stats are exported first, then the tracer adds its own, then the target, the
        // state and the single subchannel are set; the last two need startWith to have run.
        this.transportFactory.exportTo(builder);
        this.statsRecorder.updateStats(builder);
        builder.setTarget(this.name).setState(this.loadBalancer.getState()).setSubchannels(Collections.singletonList(this.loadBalancer));
        future.setValue(builder.build());
        return future;
    }

    @Override
    public SerialTag getLogId() {
        return this.logId;
    }

    @Override
    public String toString() {
        // Lists the log id serial and the authority name under decoded labels.
        Description description = ContextHolder2.describe(this).add(JarVerifier.decodeWithKey("", (short) (RandomBits.getSeed() ^ 0x6c26)), this.logId.getSerial());
        short key = (short) (MersenneTwister.getSeedInt() ^ 0xffffd027);
        int[] codes = new int["".length()];
        CodePointIterator reader = new CodePointIterator("");
        int length = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec mapper = CharCodec.of(codePoint);
            int charIndex = mapper.toIndex(codePoint);
            short[] keys = KeyTable.KEYS;
            codes[length] = mapper.fromIndex(charIndex - (keys[length % keys.length] ^ key + length));
            length++;
        }
        return description.add(new String(codes, 0, length), this.name).toString();
    }

    @Override
    public void connect() {
        // Requires startWith to have set the connection.
        this.loadBalancer.requestConnection();
    }
}
