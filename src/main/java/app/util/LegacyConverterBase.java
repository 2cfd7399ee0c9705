package app.util;

/** Follows one server stream: the stream events of {@link PlaybackEventListener} plus the call's start. */
public abstract class LegacyConverterBase extends PlaybackEventListener {
    /** The scope the call runs in; by default the one given. */
    public CallScope transform(CallScope scope) {
        return scope;
    }

    /** The call started; {@code call} describes it. */
    public void registerConverter(CallDescriptor<?, ?> call) {
    }
}
