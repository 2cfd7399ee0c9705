/*
 * Carries one event as the store records it: the transport name, an optional code, the payload and
 * two millisecond timestamps. Instances are made through the nested Builder, which takes fields in
 * any order and checks the required ones in build(). The constructor itself checks nothing.
 */
package app.util;

/** An event as the runtime stores and uploads it. */
public final class EventRequest {
    public final String transportName;
    public final Integer code;
    public final PayloadData payload;
    public final long eventMillis;
    public final long uptimeMillis;

    public EventRequest(String transportName, Integer code, PayloadData payload, long eventMillis, long uptimeMillis) {
        this.transportName = transportName;
        this.code = code;
        this.payload = payload;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
    }

    public String getTransportName() {
        return transportName;
    }

    public Integer getCode() {
        return code;
    }

    public PayloadData getPayload() {
        return payload;
    }

    public long getEventMillis() {
        return eventMillis;
    }

    public long getUptimeMillis() {
        return uptimeMillis;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public String transportName;
        public Integer code;
        public PayloadData payload;
        /**
         * The timestamps are boxed so that null can mean not yet set, which build() checks. Their
         * setters take primitive longs, so once set they cannot be cleared.
         */
        public Long eventMillis;
        public Long uptimeMillis;

        public Builder setTransportName(String transportName) {
            this.transportName = transportName;
            return this;
        }

        /**
         * code is the one optional field: build() never checks it, so it may stay null.
         */
        public Builder setCode(Integer code) {
            this.code = code;
            return this;
        }

        public Builder setPayload(PayloadData payload) {
            this.payload = payload;
            return this;
        }

        public Builder setEventMillis(long eventMillis) {
            this.eventMillis = eventMillis;
            return this;
        }

        public Builder setUptimeMillis(long uptimeMillis) {
            this.uptimeMillis = uptimeMillis;
            return this;
        }

        public EventRequest build() {
            // Collects the name of every missing required field so that one exception reports them
            // all. For example, with only the transport name set, the message ends in "
            // encodedPayload eventMillis uptimeMillis".
            String missing = "";
            if (transportName == null) {
                missing += " transportName";
            }
            if (payload == null) {
                missing += " encodedPayload";
            }
            if (eventMillis == null) {
                missing += " eventMillis";
            }
            if (uptimeMillis == null) {
                missing += " uptimeMillis";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new EventRequest(transportName, code, payload, eventMillis, uptimeMillis);
        }
    }
}
