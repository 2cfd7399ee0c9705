/*
 * Wraps another AbstractChannelProvider and passes every call, its arguments and its result
 * through unchanged, so a subclass only supplies delegate() and overrides the methods whose
 * behaviour it changes. delegate() is called afresh on each forwarded call, so a subclass that
 * returns a different object over time redirects later calls without any state kept here.
 */
package app.util;

import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Forwards every call to {@link #delegate()}.
 */
public abstract class DelegatingApiClient extends AbstractChannelProvider {

  @Override
  public MultiValueSource newNameResolver(SubchannelArgs targetUri) {
    return delegate().newNameResolver(targetUri);
  }

  @Override
  public ChannelHandle createLoadBalancer(
      AddressGroup eag, String authority) {
    return delegate().createLoadBalancer(eag, authority);
  }

  @Override
  public ChannelHandle createSubchannel(
      List<AddressGroup> addrs, String attrs) {
    return delegate().createSubchannel(addrs, attrs);
  }

  @Override
  public void updateAddresses(ChannelHandle subchannel, AddressGroup eag) {
    delegate().updateAddresses(subchannel, eag);
  }

  @Override
  public void shutdownSubchannel(ChannelHandle subchannel, List<AddressGroup> addrs) {
    delegate().shutdownSubchannel(subchannel, addrs);
  }

  @Override
  @Deprecated
  public Transport<?> lookupChannelBuilder(String target) {
    // Still forwarded although deprecated, so callers of the old lookup keep reaching the wrapped
    // provider.
    return delegate().lookupChannelBuilder(target);
  }

  @Override
  public Transport<?> newChannelBuilder(
          String targetAuthority, ConnectionOptions tlsConfig) {
    return delegate().newChannelBuilder(targetAuthority, tlsConfig);
  }

  @Override
  public ChannelHandle getSubchannel(String name) {
    return delegate().getSubchannel(name);
  }

  @Override
  public void startTransport(ConnectivityStatus serverListenerFactory, ChannelPicker authorityFactory) {
    delegate().startTransport(serverListenerFactory, authorityFactory);
  }

  @Override
  public void shutdown() {
    delegate().shutdown();
  }

  @Override
  public void onDestroy() {
    delegate().onDestroy();
  }

  @Override
  public String getName() {
    return delegate().getName();
  }

  @Override
  public ConnectionOptions getDefaultConfig() {
    return delegate().getDefaultConfig();
  }

  @Override
  public ConnectionOptions getConfigurator() {
    return delegate().getConfigurator();
  }

  @Override
  public SyncContext getChannelCredentials() {
    return delegate().getChannelCredentials();
  }

  @Override
  public ScheduledExecutorService getScheduledExecutorService() {
    return delegate().getScheduledExecutorService();
  }

  @Override
  public ChannelLog getHelperProvider() {
    return delegate().getHelperProvider();
  }

  @Override
  public ResolverArgs getResolverRegistry() {
    return delegate().getResolverRegistry();
  }

  @Override
  public ResolverRegistry getProxyDetector() {
    return delegate().getProxyDetector();
  }

  @Override
  public String toString() {
    // Reads the delegate once and passes it as the argument to the format pattern taken from
    // ContextHolder2 for this object, so the text names whichever provider is wrapped at the
    // moment of the call.
    AbstractChannelProvider delegate = delegate();
    return ContextHolder2.get(this)
        .format(TextUnscrambler.unscramble("", (short) (EtaSeed.value() ^ 0xffffb59c),
            (short) (EtaSeed.value() ^ 0xffffb2da)), delegate)
        .toString();
  }

  /**
   * Supplies the target for every forwarded call; nothing here caches it, so each method reaches
   * whatever this returns at that moment.
   */
  public abstract AbstractChannelProvider delegate();
}
