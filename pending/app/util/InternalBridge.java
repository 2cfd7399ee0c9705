/*
 * Declares the abstract hooks a subclass must supply: TLS setup on an SSLSocket, queuing a call
 * with its callback, opening, checking, attaching and releasing streams and connections, header
 * edits on a builder, and URL parsing. Callers reach an implementation through the shared static
 * instance field.
 */
package app.util;

import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.util.logging.Logger;

import javax.net.ssl.SSLSocket;

public abstract class InternalBridge {
  /**
   * The logger is named after InternalClient rather than this class, so its records appear under
   * that class name.
   */
  public static final Logger logger = Logger.getLogger(InternalClient.class.getName());
  public static InternalBridge instance;

  /**
   * Builds an InternalClient and discards the reference, so any effect must come from that
   * constructor.
   */
  public static void createDefault() {
    // Constructed only for its side effects
    new InternalClient();
  }

  public abstract void configureTls(
      TlsConfig tlsVersions, SSLSocket sslSocket, boolean isFallback);

  public abstract void enqueueCall(RealCall2 call, Callback7 responseCallback,
                                   boolean forWebSocket);

  public abstract ListenerRegistry2 createCodec(
      ConnectionKey client);

  public abstract ProtocolTransport getRoute(InternalClient connection);

  public abstract StreamHandle openStream(ConnectionKey client, TargetAddress address,
                                          ConnectionAllocator allocator);

  public abstract void attachConnection(InternalClient connection, ProtocolTransport route);

  public abstract ConnectionAllocator getRequest(RealCall2 call);

  public abstract boolean isReusable(ConnectionKey connection, StreamHandle stream);

  public abstract void addHeader(HeaderBuilder2 builder, String name, String value);

  public abstract void removeHeader(HeaderBuilder2 builder, String name);

  public abstract void releaseConnection(ConnectionKey connection, StreamHandle releasedCall);

  /**
   * Callers must handle both checked exceptions declared here.
   */
  public abstract ParsedUrl parseUrl(String url) throws MalformedURLException, UnknownHostException;
}
