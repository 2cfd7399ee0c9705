package app.util;

/**
 * Result listener that turns each reported result into an EventSpec built from its fixed
 * transport, name, tag and encoder, then hands the spec and a failure callback to the stored
 * callback.
 */
public final class EventSender<T> implements ResultListener4<T> {
    public final Event3 transport;
    public final String name;
    public final TaggedString tag;
    public final ValueCodec<T, byte[]> encoder;
    public final Callback2 callback;

    public EventSender(Event3 transport, String name,
                TaggedString tag, ValueCodec<T, byte[]> encode, Callback2 callback) {
        this.transport = transport;
        this.name = name;
        this.tag = tag;
        this.encoder = encode;
        this.callback = callback;
    }

    @Override
    public void onSuccess(StatusResult<T> value) {
        // Success takes the same path as failure, with a failure callback that does nothing.
        onFailure(value, e -> { });
    }

    @Override
    public void onFailure(StatusResult<T> value, ScheduleCallback failure) {
        EventSpec spec = EventSpec.builder()
                .setTransport(this.transport)
                .setEvent(value)
                .setName(this.name)
                .setEncoder(this.encoder)
                .setTag(this.tag)
                .build();
        callback.onResult(spec, failure);
    }
}
