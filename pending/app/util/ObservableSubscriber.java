/*
 * Bridges item requests to a channel provider through one live subscription. The first request
 * builds a subscription from the emitter, stores it, and starts a COMPLETE transport. Later
 * requests only replace that subscription's item list. Stream events reach handleEvent through the
 * static dispatchEvent, which turns each state into a transport handler. An error status opens and
 * drops the subscription, so the next request builds a new one.
 */
package app.util;

import java.util.List;

public final class ObservableSubscriber extends AbstractBatchProcessor {
    public MultiValueSource subscription;
    public final AbstractChannelProvider emitter;

    // Static access points used by the callbacks created here
    public static void dispatchEvent(ObservableSubscriber subscriber, MultiValueSource itemListener, StreamEvent event) {
        subscriber.handleEvent(itemListener, event);
    }

    public static AbstractChannelProvider getEmitter(ObservableSubscriber subscriber) {
        return subscriber.emitter;
    }

    public ObservableSubscriber(AbstractChannelProvider connector) {
        short key = (short) (StreamKeyProvider.getKey() ^ 0x5e75);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphCodec codec = GlyphCodec.of(codePoint);
            codePoints[count] = codec.encode(codec.decode(codePoint) - (key + key + count));
            count++;
        }
        // A null connector is rejected here with the message built above, so emitter is never null
        // after construction.
        this.emitter = ArgumentChecks.checkNotNull(connector, new String(codePoints, 0, count));
    }

    @Override
    public void processRequest(ItemGroup request) {
        List<ItemDescriptor> names = request.getItems();
        // The field is read once into a local, so the null check and the call that follows act on
        // the same subscription.
        MultiValueSource subscription = this.subscription;
        if (subscription != null) {
            subscription.setList(names);
            return;
        }
        MultiValueSource itemListener = this.emitter.newNameResolver(ResolverBuilder.builder().withItems(names).build());
        itemListener.setCallback(new SubscriptionCallback(this, itemListener));
        // It is stored before the transport starts, so every later request takes the setList
        // branch instead of building a second subscription.
        this.subscription = itemListener;
        this.emitter.startTransport(StreamState.COMPLETE, new ResultResolver(EmptyResult.of(itemListener)));
        itemListener.finish();
    }

    @Override
    public void onEvent(RpcStatus status) {
        MultiValueSource subscription = this.subscription;
        if (subscription != null) {
            subscription.open();
            // Clearing the field makes the next processRequest build a fresh subscription rather
            // than reuse the opened one.
            this.subscription = null;
        }
        this.emitter.startTransport(StreamState.ERROR, new ResultResolver(EmptyResult.error(status)));
    }

    private void handleEvent(MultiValueSource itemListener, StreamEvent event) {
        TransportHandler sub;
        StreamState type = event.getLeft();
        // A NONE event starts no transport and leaves the emitter running.
        if (type != StreamState.NONE) {
            // ERROR and REQUEST shut the emitter down before their new transport is started below.
            if (event.getLeft() == StreamState.ERROR || event.getLeft() == StreamState.REQUEST) {
                this.emitter.shutdown();
            }
            switch (type) {
                case REQUEST:
                    sub = new CancelableCall(this, itemListener);
                    break;
                case COMPLETE:
                    sub = new ResultResolver(EmptyResult.empty());
                    break;
                case DATA:
                    sub = new ResultResolver(EmptyResult.of(itemListener));
                    break;
                case ERROR:
                    sub = new ResultResolver(EmptyResult.error(event.getRight()));
                    break;
                // Any state the switch does not list throws, with the state appended to the
                // message.
                default:
                    throw new IllegalArgumentException(TextDecoder.decodeWithDoubleKey("", (short)(StreamKeyProvider.getKey() ^ 0x15d9)) + type);
            }
            this.emitter.startTransport(type, sub);
        }
    }

    @Override
    public void onFinish() {
        MultiValueSource subscription = this.subscription;
        if (subscription != null) {
            subscription.open();
        }
    }

    @Override
    public void onReset() {
        MultiValueSource subscription = this.subscription;
        if (subscription != null) {
            subscription.finish();
        }
    }
}
