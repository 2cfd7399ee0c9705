/*
 * Forwards each overridden LifecycleCallbacks event unchanged to whatever delegate() returns,
 * which subclasses supply. delegate() is called again on every event, so a subclass can change its
 * target between calls.
 */
package app.util;

public abstract class DelegatingEventSink extends LifecycleCallbacks {
    /**
     * Must not return null; each forwarding method calls straight through the returned object.
     */
    public abstract LifecycleCallbacks delegate();

    public DelegatingEventSink() {
    }

    @Override
    public void onSetup() {
        delegate().onSetup();
    }

    @Override
    public void onTeardown() {
        delegate().onTeardown();
    }

    @Override
    public void onStateChanged(int state) {
        delegate().onStateChanged(state);
    }

    @Override
    public void onFormatChanged(RpcStatus status) {
        delegate().onFormatChanged(status);
    }

    @Override
    public void onCodeChanged(int code) {
        delegate().onCodeChanged(code);
    }

    @Override
    public void onProgress(int state, long position, long buffered) {
        delegate().onProgress(state, position, buffered);
    }

    @Override
    public void onSeekEnd(long playerState) {
        delegate().onSeekEnd(playerState);
    }

    @Override
    public void onBufferStart(long position) {
        delegate().onBufferStart(position);
    }

    @Override
    public void onRangeUpdated(int index, long start, long end) {
        delegate().onRangeUpdated(index, start, end);
    }

    @Override
    public void onSeekStart(long differenceBytes) {
        delegate().onSeekStart(differenceBytes);
    }

    @Override
    public void onDurationKnown(long sampleCount) {
        delegate().onDurationKnown(sampleCount);
    }

    @Override
    public void onFinish(Metadata metadata, TypedBundle bundle) {
        delegate().onFinish(metadata, bundle);
    }

    @Override
    public void onFailure(TypedBundle bundle) {
        delegate().onFailure(bundle);
    }

    @Override
    public String toString() {
        // Formats this object with a run-time key and the current delegate as the argument, so the
        // text follows whichever delegate is active.
        FormattedSink formattedSink = ContextHolder2.forObject(this);
        LifecycleCallbacks target = delegate();
        return formattedSink.format(StringDecoderC.decodeKeyedPair("",
                (short) (KeyProviderE.getKeyValue() ^ 0x2a70),
                (short) (KeyProviderE.getKeyValue() ^ 0x72a)), target).toString();
    }
}
