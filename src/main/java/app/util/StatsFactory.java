package app.util;

/** Makes a fresh {@link StatsCollector} for each channel, subchannel or server that counts its calls. */
public interface StatsFactory {
    StatsCollector create();
}
