package app.util;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/** An interceptor's view of the call in progress: the request so far, and the rest of the chain to proceed to. */
public interface Timeouts {

    Timeout2 request();

    default Timeout2 getRequest() {
        return request();
    }

    Response proceed(Timeout2 request) throws IOException;

    /** The connection the request is sent on; null in application interceptors. */
    PooledConnection connection();

    HttpCall call();

    int connectTimeoutMillis();

    Timeouts withConnectTimeout(int timeout, TimeUnit unit);

    int readTimeoutMillis();

    Timeouts withReadTimeout(int timeout, TimeUnit unit);

    int writeTimeoutMillis();

    Timeouts withWriteTimeout(int timeout, TimeUnit unit);
}
