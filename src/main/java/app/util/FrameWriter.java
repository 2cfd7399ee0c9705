/*
 * Wraps another handler and adds stored metadata to each event. onEventReceived puts the metadata
 * entries and then the event's entries into a new bundle and passes that bundle on. Results are
 * forwarded unchanged.
 */
package app.util;

public final class FrameWriter extends AbstractHandler {
    public final TypedBundle metadata;
    public final AbstractHandler responseReceiver;

    public FrameWriter(AbstractHandler responseReceiver, TypedBundle metadata) {
        this.responseReceiver = responseReceiver;
        this.metadata = metadata;
    }

    @Override // app.util.AbstractHandler
    public void onEventReceived(TypedBundle event) {
        Preconditions6.checkNotNull(event, LegacyUtils.decodeStringKeyed("", (short) (RandomBits.getSeed() ^ 27878), (short) (RandomBits.getSeed() ^ 22564)));
        // Building a new bundle leaves both the caller's event and the stored metadata unmodified.
        TypedBundle augmentedEvent = new TypedBundle();
        augmentedEvent.putAll(this.metadata);
        augmentedEvent.putAll(event);
        this.responseReceiver.onEventReceived(augmentedEvent);
    }

    @Override // app.util.AbstractHandler
    public void onResultReceived(RpcStatus responseStatus) {
        this.responseReceiver.onResultReceived(responseStatus);
    }
}
