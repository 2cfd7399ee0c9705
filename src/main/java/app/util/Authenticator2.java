package app.util;

import java.io.IOException;
import java.net.Proxy;

/** Answers a 401 (origin) or 407 (proxy) challenge with a request that carries credentials, or null. */
public interface Authenticator2 {
    HttpRequest authenticate(Proxy proxy, Response2 response) throws IOException;

    HttpRequest authenticateProxy(Proxy proxy, Response2 response) throws IOException;
}
