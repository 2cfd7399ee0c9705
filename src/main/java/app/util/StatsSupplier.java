package app.util;

/** Hands out a {@link StatsCollector} for a new connection's calls. */
public interface StatsSupplier {
    StatsCollector createCollector();
}
