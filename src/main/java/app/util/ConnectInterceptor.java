package app.util;

import java.io.IOException;

/** Opens (or reuses) a connection to the target server and hands on to the next interceptor. */
public final class ConnectInterceptor implements ResponseFactory {

    public final HttpClient client;

    public ConnectInterceptor(HttpClient client) {
        this.client = client;
    }

    @Override
    public Response create(Timeouts chain) throws IOException {
        InterceptorChain2 realChain = (InterceptorChain2) chain;
        Timeout2 request = realChain.request();
        ExchangeCoordinator transmitter = realChain.transmitter();
        boolean doExtensiveHealthChecks = !request.method().equals("GET");
        Exchange exchange = transmitter.newExchange(chain, doExtensiveHealthChecks);
        return realChain.proceed(request, transmitter, exchange);
    }
}
