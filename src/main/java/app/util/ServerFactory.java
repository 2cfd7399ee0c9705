/*
 * Abstract source of a connection config and a router; create returns a ConnectionBuilder.
 */
package app.util;

public abstract class ServerFactory {
  public abstract TargetConfig getConnection();
  public abstract Router getRouter();

  public static ConnectionFactory create() {
    return new ConnectionBuilder();
  }
}
