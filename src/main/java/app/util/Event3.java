package app.util;

/** A destination of events: the backend that takes them, its extras and the priority they go at. */
public abstract class Event3 {

    public abstract String getKey();

    public abstract byte[] getPayload();

    public abstract Key2 getOptions();

    public String getBackendName() {
        return getKey();
    }

    public String getModel() {
        return getKey();
    }

    public String getJobKey() {
        return getKey();
    }

    public byte[] getExtras() {
        return getPayload();
    }

    public Key2 getPriority() {
        return getOptions();
    }

    /** A destination that carries extras takes the client's health record with each upload. */
    public boolean needsSync() {
        return getPayload() != null;
    }

    /** This destination at another priority. */
    public Event3 with(Key2 priority) {
        return new ByteArrayKey2(getKey(), getPayload(), priority);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public String name;
        public byte[] attributes;
        public Key2 priority = Key2.SUCCESS;

        public Builder setName(String name) {
            if (name == null) {
                throw new NullPointerException("Null backendName");
            }
            this.name = name;
            return this;
        }

        public Builder setAttributes(byte[] attributes) {
            this.attributes = attributes;
            return this;
        }

        public Event3 build() {
            if (name == null) {
                throw new IllegalStateException("Missing required properties: backendName");
            }
            return new ByteArrayKey2(name, attributes, priority);
        }
    }
}
