/*
 * Routes incoming ItemGroup updates to the current AbstractBatchProcessor, which is created by a
 * PolicyProvider found by name. The constructor resolves the provider for the configured target
 * and fails fast if none exists. processMessage takes the KeyValue from the update's tag, or
 * resolves one when the tag is absent. It swaps the processor when the provider name changes,
 * rejects empty item lists unless the processor wants a retry, and forwards a rebuilt group. The
 * remaining methods forward events to the current processor, so they must not be called after
 * releaseState sets it to null.
 */
package app.util;

import java.util.List;

public final class SessionController2 {
    public final AbstractChannelProvider eventBus;
    public final ResolverSettings provider;
    public PolicyProvider currentFactory;
    public AbstractBatchProcessor currentState;

    public SessionController2(ResolverSettings provider, AbstractChannelProvider channel) {
        this.provider = provider;
        this.eventBus = channel;
        // If the registry has no provider under the target name, construction fails with
        // IllegalStateException and no processor is created.
        this.currentFactory = ResolverSettings.getRegistry(provider).findByName(ResolverSettings.getTarget(provider));
        if (this.currentFactory == null) {
            throw new IllegalStateException(
                    CharShiftDecoder.decodeMixed("", (short) (SeedRegister.value() ^ 0xffff9c52))
                            + ResolverSettings.getTarget(provider)
                            + PairKeyDecoder.decode("",
                            (short) (DeviceSeedSource.getSeed() ^ 0x1520), (short) (DeviceSeedSource.getSeed() ^ 0x129c)));
        }
        this.currentState = currentFactory.newProcessor(channel);
    }

    public RpcStatus processMessage(ItemGroup update) {
        List items = update.getItems();
        Metadata source = update.getSource();
        KeyValue keyValue = (KeyValue) update.getTag();
        // With no tag on the update, the settings for the target are looked up through
        // findOrThrow. The result is wrapped with a null value.
        if (keyValue == null) {
            try {
                String target = ResolverSettings.getTarget(provider);
                short key1 = (short) (XorShiftState.seedValue() ^ 0xffffb741);
                short key2 = (short) (XorShiftState.seedValue() ^ 0xffffa904);
                int[] codes = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int length = 0;
                while (cursor.hasNext()) {
                    int ch = cursor.next();
                    CharCodec codec = CharCodec.of(ch);
                    codes[length] = codec.fromCode(codec.toCode(ch) - (key1 + length) + key2);
                    length++;
                }
                keyValue = new KeyValue(
                        ResolverSettings.findOrThrow(provider, target, new String(codes, 0, length)), null);
            } catch (ResolverException e) {
                // A resolution failure goes out as an UNAVAILABLE error transport, not as the
                // return value, which is still OK. The current processor is finished and replaced
                // by an idle one.
                RpcStatus status =
                        RpcStatus.UNAVAILABLE.withDescription(e.getMessage());
                eventBus.startTransport(TransportKind.ERROR, new CachedValueSupplier(status));
                currentState.onFinish();
                // Clearing the factory makes the check below switch processors on the next
                // successfully resolved message.
                currentFactory = null;
                currentState = new IdleProcessor(null);
                return RpcStatus.OK;
            }
        }
        // Providers are compared by name. A provider equal in name to the current one keeps the
        // existing processor.
        if (currentFactory == null || !keyValue.key.getName().equals(currentFactory.getName())) {
            // The fallback transport is started before the old processor is finished and the new
            // one is created.
            eventBus.startTransport(TransportKind.FALLBACK, new FallbackPolicy(null));
            currentState.onFinish();
            currentFactory = keyValue.key;
            // The previous processor is kept only so both class names can be logged.
            AbstractBatchProcessor previousState = currentState;
            currentState = currentFactory.newProcessor(eventBus);
            eventBus
                    .getHelperProvider()
                    .logEvent(
                            EventSource.STATE_CHANGED,
                            KeyedDecoder.decodeMixed("",
                                    (short) (XorShiftState.seedValue() ^ 0xffffbff9)),
                            new Object[]{
                                    previousState.getClass().getSimpleName(),
                                    currentState.getClass().getSimpleName()
                            });
        }

        Object value = keyValue.value;
        if (value != null) {
            eventBus.getHelperProvider().logEvent(EventSource.VALUE_RECEIVED,
                    TableDecoder.decode("", (short) (SeedRegister.value() ^ 0xffffd8a1)),
                    new Object[]{keyValue.value});
        }
        AbstractBatchProcessor activeKey = getCurrentState();
        // An empty item list yields DATA_LOSS, whose description includes the items and source,
        // unless the processor's shouldRetry allows it through.
        if (update.getItems().isEmpty() && !activeKey.shouldRetry()) {
            return RpcStatus.DATA_LOSS.withDescription(
                    TableDecoder.decodeMixed("", (short) (SeededRandom.nextInt() ^ 0xffffac05)) + items
                            + CharShiftDecoder.decodeOffset("", (short) (SeedCounter.value() ^ 0xffffaa6c))
                            + source);
        }
        // The forwarded group carries the KeyValue's value as its tag in place of the original
        // KeyValue.
        activeKey.processRequest(ItemGroup.builder()
                .setItems(update.getItems())
                .setSource(source)
                .setTag(value)
                .build());
        return RpcStatus.OK;
    }

    public void forwardResult(RpcStatus status) {
        getCurrentState().onEvent(status);
    }

    @Deprecated
    public void forwardEvent(MultiValueSource endpoint, Either state) {
        getCurrentState().onError(endpoint, state);
    }

    public void flushPending() {
        getCurrentState().onReset();
    }

    /**
     * After this call currentState is null until setCurrentState supplies a new processor.
     */
    public void releaseState() {
        currentState.onFinish();
        currentState = null;
    }

    public AbstractBatchProcessor getCurrentState() {
        return currentState;
    }

    public void setCurrentState(AbstractBatchProcessor state) {
        this.currentState = state;
    }

    public PolicyProvider getCurrentFactory() {
        return currentFactory;
    }
}
