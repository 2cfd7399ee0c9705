package app.util;

import java.io.IOException;

/** The chain a {@link ChainInterceptor} sees: its request, the connection, and the rest of the chain. */
public interface PayloadCodec {
    Connection openSession();

    HttpRequest createRequest();

    Response2 exchange(HttpRequest request) throws IOException;
}
