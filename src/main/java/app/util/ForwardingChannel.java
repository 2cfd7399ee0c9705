/*
 * Abstract NameResolver that forwards start, refresh, startWithListener2, shutdown and
 * getServiceAuthority to a non-null delegate given at construction. Subclasses override only the
 * calls they change. toString formats this object together with its delegate through a formatter.
 */
package app.util;

public abstract class ForwardingChannel extends NameResolver {
    public final NameResolver delegate;

    public ForwardingChannel(NameResolver delegate) {
        // A null delegate fails here, so every forwarded call can use it without checks.
        Preconditions6.checkNotNull(delegate, ApkPathResolver.decodeXorText("", (short) (BuildSeedSource.nextInt() ^ 0xFFFF85C6)));
        this.delegate = delegate;
    }

    @Override
    @Deprecated
    public void start(ConfigListener listener) {
        this.delegate.start(listener);
    }

    @Override
    public String getServiceAuthority() {
        return this.delegate.getServiceAuthority();
    }

    @Override
    public void refresh() {
        this.delegate.refresh();
    }

    @Override
    public void startWithListener2(AbstractBatchSender batchSender) {
        this.delegate.startWithListener2(batchSender);
    }

    @Override
    public String toString() {
        FormattedSink formatter = ContextHolder2.formatterFor(this);
        NameResolver delegate = this.delegate;
        // The formatter is obtained for this object and given the delegate as the value to
        // include.
        return formatter.format(ApkPathResolver.decodeText("", (short) (RandomBits.getSeed() ^ 0x45C7)), delegate).toString();
    }

    @Override
    public void shutdown() {
        this.delegate.shutdown();
    }
}
