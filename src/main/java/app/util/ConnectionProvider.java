/*
 * Hands out a new StatsCollector on each createCollector call, built around the stored time
 * source.
 */
package app.util;

public final class ConnectionProvider implements StatsSupplier {

  public final PlayerState source;
  public final TimeSource config;

  public ConnectionProvider(PlayerState source, TimeSource config) {
    this.source = source;
    this.config = config;
  }

  @Override
  public StatsCollector createCollector() {
    return new StatsCollector(config);
  }
}
