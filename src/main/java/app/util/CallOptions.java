/*
 * Call options whose copy and withOption overrides return CallOptions, so chained option calls
 * keep this type; DEFAULT is a no-argument instance.
 */
package app.util;

/** Call options as the generated stubs hand them in. */
public class CallOptions extends BooleanSource {
    public static final CallOptions DEFAULT = new CallOptions();

    public CallOptions() {
    }

    public CallOptions(BooleanSource other) {
        super(other);
    }

    @Override
    protected CallOptions copy() {
        return new CallOptions(this);
    }

    @Override
    public CallOptions withOption(Object key, Object value) {
        return (CallOptions) super.withOption(key, value);
    }
}
