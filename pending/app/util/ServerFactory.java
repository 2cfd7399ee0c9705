package app.util;

public abstract class ServerFactory {
  public abstract Connection getConnection();
  public abstract Router getRouter();

  public static ConnectionFactory create() {
    return new ConnectionBuilder();
  }
}
