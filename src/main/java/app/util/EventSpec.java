/*
 * Describes an event bound for a destination: the destination context, the transport name, the
 * event, a transformer that turns its payload into bytes, and an encoding tag. Subclasses supply
 * the five accessors. The Builder gathers the same five values, rejects all the null ones in a
 * single exception, and passes them to an EventEnvelope.
 */
package app.util;

/** An event on its way to a destination: the event, its stream's name and how its payload is encoded. */
public abstract class EventSpec {

    public abstract Event3 getContext();

    public abstract String getTransportName();

    public abstract StatusResult<?> getEvent();

    public abstract PayloadTransformer<?, byte[]> getTransformer();

    public abstract TaggedString getEncoding();

    /**
     * The destination is the object returned by getContext(); there is no separate field for it.
     */
    public Event3 getDestination() {
        return getContext();
    }

    /** The event's payload in its encoded form. */
    @SuppressWarnings("unchecked")
    public byte[] getPayload() {
        // Encodes afresh on each call rather than caching. The transformer's input type is cast to
        // Object because the wildcard types of the event and the transformer are not tied together
        // here.
        return ((PayloadTransformer<Object, byte[]>) getTransformer()).apply(getEvent().getPayload());
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public Event3 transport;
        public StatusResult<?> event;
        public String name;
        public PayloadTransformer<?, byte[]> encoder;
        public TaggedString tag;

        public Builder setTransport(Event3 transport) {
            this.transport = transport;
            return this;
        }

        public Builder setEvent(StatusResult<?> event) {
            this.event = event;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setEncoder(PayloadTransformer<?, byte[]> encoder) {
            this.encoder = encoder;
            return this;
        }

        public Builder setTag(TaggedString tag) {
            this.tag = tag;
            return this;
        }

        public EventSpec build() {
            String missing = "";
            if (transport == null) {
                missing += " transportContext";
            }
            if (name == null) {
                missing += " transportName";
            }
            if (event == null) {
                missing += " event";
            }
            if (encoder == null) {
                missing += " transformer";
            }
            if (tag == null) {
                missing += " encoding";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The arguments go in the order context, name, event, transformer, tag, which is not
            // the order of the setters.
            return new EventEnvelope(transport, name, event, encoder, tag);
        }
    }
}
