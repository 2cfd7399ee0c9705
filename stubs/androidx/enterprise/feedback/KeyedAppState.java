// Stand-in for androidx.enterprise:enterprise-feedback's KeyedAppState (not served): one state of the
// app (a key, a severity and a message) reported to the device's management app.
package androidx.enterprise.feedback;

public final class KeyedAppState {
    public static final int SEVERITY_INFO = 1;
    public static final int SEVERITY_ERROR = 2;

    private final String key;
    private final int severity;
    private final String message;

    private KeyedAppState(String key, int severity, String message) {
        this.key = key;
        this.severity = severity;
        this.message = message;
    }

    public String getKey() {
        return key;
    }

    public int getSeverity() {
        return severity;
    }

    public String getMessage() {
        return message;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String toString() {
        return "KeyedAppState{key=" + key + ", severity=" + severity + ", message=" + message + "}";
    }

    public static final class Builder {
        private String key;
        private int severity = SEVERITY_INFO;
        private String message;

        public Builder setKey(String key) {
            this.key = key;
            return this;
        }

        public Builder setSeverity(int severity) {
            this.severity = severity;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Only a missing key is rejected here, whereas the library's builder also enforces its
         * length limits on the key and the message.
         */
        public KeyedAppState build() {
            if (key == null) {
                throw new IllegalStateException("A KeyedAppState needs a key");
            }
            return new KeyedAppState(key, severity, message);
        }
    }
}
