/*
 * Declares abstract hooks through which code in this package reaches HTTP client internals such as
 * headers, TLS setup, exchanges, connection pools and web-socket calls. Callers reach an
 * implementation through the static instance field.
 */
package app.util;

import javax.annotation.Nullable;
import javax.net.ssl.SSLSocket;

public abstract class ConnectionInternal
{
   /**
    * Shared implementation used by callers; as a static reference it stays null until something
    * assigns it.
    */
   public static ConnectionInternal instance;
   
   public static void init()
   {
      // The new client is not kept here, so any effect of init comes from the HttpClient
      // constructor.
      new HttpClient();
   }
   
   public abstract void addLine(HeadersBuilder3 builder, String line);
   
   public abstract void addHeader(HeadersBuilder3 builder, String name, String value);
   
   public abstract int code(RequestBuilder3 builder);
   
   public abstract void apply(TlsConnectionSpec tlsConfiguration, SSLSocket sslSocket, boolean isFallback);
   
   @Nullable
   public abstract Exchange streamAllocation(Response response);
   
   public abstract ConnectionPool connectionPool(BoundedCache connectionPool);
   
   public abstract void setStreamAllocation(RequestBuilder3 builder,
                                            Exchange connectionAcquirer);
   
   public abstract boolean equalsNonHost(Address a, Address b);
   
   public abstract HttpCall newWebSocketCall(HttpClient client, Timeout2 originalRequest);
}
