package app.util;

/** Builds a {@link ResultHolder4}: the status of a config choice, its value and its interceptor. */
public final class ResultBuilder {
    public ErrorReporter2 key = ErrorReporter2.OK;
    public Object value;
    public qhU listener;

    public ResultBuilder(AccessMarker marker) {
    }

    public ResultBuilder setKey(ErrorReporter2 key) {
        this.key = key;
        return this;
    }

    public ResultBuilder setValue(Object value) {
        this.value = value;
        return this;
    }

    /** The chosen config, as the value. */
    public ResultBuilder withConfig(Object config) {
        return setValue(config);
    }

    public ResultBuilder setListener(qhU listener) {
        this.listener = listener;
        return this;
    }

    public ResultHolder4 build() {
        return new ResultHolder4(key, value, listener);
    }
}
