package app.util;

import java.util.List;

/** A log request: the events of one log source, with the times and client it was sent at and from. */
public abstract class LogEventBatch {

    public abstract long getUptimeMs();

    public abstract long getTimestampMs();

    public abstract ServerFactory getNetworkConnectionInfo();

    public abstract Integer getEventCode();

    public abstract String getLogSource();

    public abstract List<DataValue> getLogEvents();

    public abstract PlatformInfo getPlatformInfo();
}
