/*
 * Builds the transport that this forwarding wrapper sends its calls to, and keeps the session,
 * options and label it was built from. Local connection options use the context's PlayerState as
 * the factory, with no credentials. Other options are looked up in PlayerState: a hit supplies the
 * factory and credentials for a TransportBuilder with a ServiceBundle and retry policy, and a miss
 * falls back to HttpTransports.requestForUrl.
 */
package app.util;

public final class ScopedRequest extends ForwardingTransport<ScopedRequest> {
    public final Session config;
    public final ConnectionOptions request;
    public final Transport<?> delegate;
    public final String label;

    public ScopedRequest(Session config, ConnectionOptions request, String label) {
        this.config = config;
        this.request = request;
        this.label = label;
        Transport<?> result;
        ClientTransportFactory transportFactory;
        CallCredentialsBase credentials;
        if (request instanceof LocalConnectionOptions) {
            transportFactory = PlayerState.forContext(config.context);
            credentials = null;
        } else {
            ConnectionState4 state = PlayerState.forContext(config.context).lookup(request);
            if (state == null) {
                result = HttpTransports.requestForUrl(label, request);
                // delegate is final, so it is assigned before this early return; on this path no
                // ServiceBundle or RetryPolicy is created.
                delegate = result;
                return;
            } else {
                transportFactory = state.transportFactory;
                credentials = state.credentials;
            }
        }
        ServiceBundle bundle = new ServiceBundle(this, config, transportFactory);
        RetryPolicy policy = new RetryPolicy(PlayerState.forConfig(config.context).getRetryConfig());
        result = new TransportBuilder(label, request, credentials, bundle, policy);
        delegate = result;
    }

    @Override
    public Transport<?> getDelegate() {
        return delegate;
    }
}
