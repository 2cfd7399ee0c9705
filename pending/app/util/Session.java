/*
 * Adapts a shared PlayerState to the AbstractChannelProvider contract, handing out name resolvers,
 * subchannels and channel builders that reuse the context's executors, registry, clock and limits.
 * Several entry points first assert that they run on the context's serialExecutor. Work that
 * changes state, such as starting a transport, shutting down or attaching a listener, is queued on
 * that executor as a task instead of running inline. createSubchannel is the main path: it checks
 * the context is not shut down, builds two event logs, creates a ManagedChannelHandle and a
 * Connection3 transport, registers both, binds them and queues a listener task.
 */
package app.util;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

public final class Session extends AbstractChannelProvider {
   /**
    * Shared state that every method reads; its serialExecutor is where the thread checks and
    * queued tasks happen.
    */
   public final PlayerState context;
   /**
    * Set to true by shutdown just before the ShutdownTask is queued.
    */
   public boolean started;
   /**
    * onDestroy sets this without the serial-executor check that the other lifecycle methods make.
    */
   public boolean stopped;
   public SessionController2 listener;

   public Session(PlayerState context) {
      this.context = context;
   }

   /**
    * Each call builds a new MediaSession2 that gets this provider back, but only on the serial
    * executor and only while the context is not terminated.
    */
   @Override
   public MediaSessionBase newNameResolver(ServerTarget serverUri) {
      this.context.serialExecutor.checkCurrentThread();
      Preconditions6.checkState(!PlayerState.isTerminated(this.context), StringDecoderA.decodeKeyed("", (short)(SeedGenerator.getSeed() ^ 0xffff96bb), (short)(SeedGenerator.getSeed() ^ 0xffffb60c)));
      return new MediaSession2(this.context, serverUri, this);
   }

   /**
    * Both arguments are null-checked eagerly, but the commit itself runs later as a
    * PendingCommitTask on the serial executor.
    */
   @Override
   public void startTransport(ResolverState resolver, TransportStub stub) {
      this.context.serialExecutor.checkCurrentThread();
      Preconditions6.checkNotNull(resolver, ApkPathResolver.decodeTextWithKey("", (short)(KeyProviderC.seed() ^ 0xfffff39f), (short)(KeyProviderC.seed() ^ 0xffffdaf4)));
      Preconditions6.checkNotNull(stub, LegacyUtils.decodeStringKeyed("", (short)(SeededRandom.nextInt() ^ 0xffffc548), (short)(SeededRandom.nextInt() ^ 0xffffb494)));
      this.context.serialExecutor.execute(new PendingCommitTask(this, stub, resolver));
   }

   @Override
   public void shutdown() {
      this.context.serialExecutor.checkCurrentThread();
      this.started = true;
      this.context.serialExecutor.execute(new ShutdownTask(this));
   }

   @Override
   public void onDestroy() {
      this.stopped = true;
   }

   /**
    * Wraps the single address in a one-element list and delegates, so both creation paths share
    * one code path.
    */
   @Override
   public ChannelBase createLoadBalancer(AddressGroup serverAddress, String authority) {
      return this.createSubchannel(Collections.singletonList(serverAddress), authority);
   }

   @Override
   public ChannelBase createSubchannel(List<AddressGroup> address, String authority) {
      // The shutdown state is read here, but it is only enforced after the failure message has
      // been built.
      boolean notShutdown = !PlayerState.isShutdown(this.context);
      // builds the message for the state check
      short stateKey = (short)(KeyProviderC.seed() ^ 0xffffb415);
      // Each character's code is shifted by an offset and mapped back through its CharCodec;
      // because + binds tighter than ^, the offset is keys[i % keys.length] ^ (2 * stateKey + i).
      int[] stateCodes = new int["".length()];
      CharCursor stateCursor = new CharCursor("");
      int stateCount = 0;
      while (stateCursor.hasNext()) {
         int ch = stateCursor.next();
         CharCodec codec = CharCodec.forChar(ch);
         int code = codec.toCode(ch);
         short[] keys = KeyTable.values;
         stateCodes[stateCount] = codec.fromCode((keys[stateCount % keys.length] ^ stateKey + stateKey + stateCount) + code);
         stateCount++;
      }
      // A shut-down context throws here, before any log, handle or transport is created or
      // registered.
      Preconditions6.checkState(notShutdown, new String(stateCodes, 0, stateCount));
      // One timestamp is reused for both logs and both report entries, so they all carry the same
      // creation time.
      long nowInEpoch = PlayerState.timeProvider(this.context).currentNanos();
      short logKey = (short)(MersenneTwister.getSeedInt() ^ 0xffff808b);
      int[] logCodes = new int["".length()];
      CharCursor logCursor = new CharCursor("");
      int logCount = 0;
      while (logCursor.hasNext()) {
         int ch = logCursor.next();
         CharCodec codec = CharCodec.forChar(ch);
         // Here the offset is 3 * logKey + i, added to the character's code.
         logCodes[logCount] = codec.fromCode(logKey + logKey + logKey + logCount + codec.toCode(ch));
         logCount++;
      }
      // The subchannel log id carries a null authority, while the transport log id below carries
      // the caller's authority.
      SerialTag logId = SerialTag.create(new String(logCodes, 0, logCount), null);
      SerialTag transportLogId = SerialTag.create(StringDecoderC.decodePaired("", (short)(XorShiftState.seedValue() ^ 0xfffff200), (short)(XorShiftState.seedValue() ^ 0xffffa813)), authority);
      Object logDefault = EventLog.DEFAULT;
      int traceLimit = PlayerState.traceLimit(this.context);
      StringBuilder subchannelText = new StringBuilder();
      short subchannelKey = (short)(KeyProviderE.seed() ^ 0x402f);
      int[] subchannelCodes = new int["".length()];
      CharCursor subchannelCursor = new CharCursor("");
      int subchannelCount = 0;
      while (subchannelCursor.hasNext()) {
         int ch = subchannelCursor.next();
         CharCodec codec = CharCodec.forChar(ch);
         // The offset is subchannelKey + i; the result is then prefixed to the address list's
         // text.
         subchannelCodes[subchannelCount] = codec.fromCode(subchannelKey + subchannelCount + codec.toCode(ch));
         subchannelCount++;
      }
      String subchannelDescription = subchannelText.append(new String(subchannelCodes, 0, subchannelCount)).append(address).toString();
      EventLog subchannelLogs = new EventLog(logId, traceLimit, nowInEpoch, subchannelDescription);
      Object handleDefault = ManagedChannelHandle.DEFAULT;
      // The handle gets the scheduler's executor, the shared serial executor, a fresh call factory
      // from create(), and the subchannel log.
      ManagedChannelHandle internalSubchannel = new ManagedChannelHandle(authority, PlayerState.resourcePool(this.context), PlayerState.schedulerHolder(this.context).getScheduledExecutor(), this.context.serialExecutor, PlayerState.callFactories(this.context).create(), subchannelLogs, PlayerState.channelRegistry(this.context), PlayerState.timeProvider(this.context));
      // Records the handle's creation in the context-wide event log, linked to the handle.
      PlayerState.eventLog(this.context).report(new EntryBuilder3().withText(StringDecoderA.decodeShifted("", (short)(XorShiftState.seedValue() ^ 0xfffffc4e), (short)(XorShiftState.seedValue() ^ 0xffff80d5))).withLevel(Endpoint.DEFAULT).withTime(nowInEpoch).withChannel(internalSubchannel).build());
      int transportTraceLimit = PlayerState.traceLimit(this.context);
      StringBuilder transportText = new StringBuilder();
      short transportKey = (short)(SeedSource.seed() ^ 0x3e92);
      int[] transportCodes = new int["".length()];
      CharCursor transportCursor = new CharCursor("");
      int transportCount = 0;
      while (transportCursor.hasNext()) {
         int ch = transportCursor.next();
         CharCodec codec = CharCodec.forChar(ch);
         // The offset is transportKey ^ i, added to the character's code.
         transportCodes[transportCount] = codec.fromCode((transportKey ^ transportCount) + codec.toCode(ch));
         transportCount++;
      }
      String transportDescription = transportText.append(new String(transportCodes, 0, transportCount)).append(address).toString();
      // The transport gets its own log, with a separate id, but the same trace limit and start
      // time.
      EventLog transportLogs = new EventLog(transportLogId, transportTraceLimit, nowInEpoch, transportDescription);
      EventLogger transportLogger = new EventLogger(transportLogs, PlayerState.timeProvider(this.context));
      // SessionCallback3 receives both this provider and the handle, so transport events can reach
      // them.
      Connection3 transport = new Connection3(address, authority, PlayerState.agentName(this.context), PlayerState.retryStrategy(this.context), PlayerState.schedulerHolder(this.context), PlayerState.schedulerHolder(this.context).getScheduledExecutor(), PlayerState.timerSupplier(this.context), this.context.serialExecutor, new SessionCallback3(this, internalSubchannel), PlayerState.channelRegistry(this.context), PlayerState.callFactories(this.context).create(), transportLogs, transportLogId, transportLogger);
      // The subchannel's own log records the transport it was given.
      subchannelLogs.report(new EntryBuilder3().withText(ApkPathResolver.decodeText("", (short)(SeedProvider.seedValue() ^ 0xffffb53e))).withLevel(Endpoint.DEFAULT).withTime(nowInEpoch).withTransport(transport).build());
      // Both objects are registered before startWith and before the listener task is queued.
      PlayerState.channelRegistry(this.context).register(internalSubchannel);
      PlayerState.channelRegistry(this.context).register(transport);
      internalSubchannel.startWith(transport);
      // Listener hookup is queued as a later serial-executor task rather than done inline, so the
      // handle is returned first.
      this.context.serialExecutor.execute(new PendingListenerTask(this, internalSubchannel));
      return internalSubchannel;
   }

   /**
    * Delegates with DefaultConnectionOptions bound to this provider and replaces the builder's
    * name with the context's name.
    */
   @Override
   @Deprecated
   public BuilderBase<?> lookupChannelBuilder(String target) {
      return this.newChannelBuilder(target, new DefaultConnectionOptions(this)).overrideName(this.getName());
   }

   @Override
   public BuilderBase<?> newChannelBuilder(String target, ConnectionOptions tlsChannelCredentials) {
      // Null credentials are rejected before the shutdown state is checked.
      Preconditions6.checkNotNull(tlsChannelCredentials, JarVerifier.decodeWithOffset("", (short)(MersenneTwister.getSeedInt() ^ 0xffff916e)));
      Preconditions6.checkState(!PlayerState.isShutdown(this.context), StringDecoderC.decodeSplit("", (short)(KeyProviderE.seed() ^ 0x44d5), (short)(KeyProviderE.seed() ^ 0x1015)));
      // The builder is pre-filled from the context: channel and offload pools, current limits,
      // trace limit, the retry policy's clock and the agent name.
      return ((ScopedRequest)new ScopedRequest(this, tlsChannelCredentials, target).withChannelPool(PlayerState.channelPool(this.context)).withOffloadPool(PlayerState.offloadPool(this.context)).withLimits(PlayerState.limitsSource(this.context).getLimits()).withTraceLimit(PlayerState.traceLimit(this.context)).withClock(PlayerState.retryPolicy(this.context).getClock())).withAgent(PlayerState.agentName(this.context));
   }

   @Override
   public ConnectionOptions getConfigurator() {
      // When the context has no options, a new DefaultConnectionOptions is built on every call, so
      // callers must not rely on getting the same instance.
      return PlayerState.connectionOptions(this.context) == null ? new DefaultConnectionOptions(this) : PlayerState.connectionOptions(this.context);
   }

   /**
    * Forwards a single address as a one-element list to shutdownSubchannel, which hands it to
    * handleResolvedAddresses.
    */
   @Override
   public void updateAddresses(ChannelBase subchannel, AddressGroup serverAddress) {
      this.shutdownSubchannel(subchannel, Collections.singletonList(serverAddress));
   }

   @Override
   public void shutdownSubchannel(ChannelBase subchannel, List<AddressGroup> addresses) {
      // Only ManagedChannelHandle instances, such as those returned by createSubchannel, are
      // accepted; any other ChannelBase fails checkArgument.
      Preconditions6.checkArgument(subchannel instanceof ManagedChannelHandle, StringDecoderA2.decodeStringOffset("", (short)(KeyProviderE.seed() ^ 0x6bd0)));
      ((ManagedChannelHandle)subchannel).handleResolvedAddresses(addresses);
   }

   @Override
   public String getName() {
      return this.context.getName();
   }

   /**
    * Returns the serial executor itself under this accessor name.
    */
   @Override
   public SerialExecutor getChannelCredentials() {
      return this.context.serialExecutor;
   }

   @Override
   public ScheduledExecutorService getScheduledExecutorService() {
      return PlayerState.scheduledExecutor(this.context);
   }

   @Override
   public HelperProvider getHelperProvider() {
      return PlayerState.helperProvider(this.context);
   }

   /**
    * Returns the context's retry policy under this accessor name.
    */
   @Override
   public RetryPolicy getResolverRegistry() {
      return PlayerState.retryPolicy(this.context);
   }

   @Override
   public ProxyLookup getProxyDetector() {
      return PlayerState.proxyLookup(this.context);
   }
}
