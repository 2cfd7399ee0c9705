package app.util;

/** Builds the client information of a log request. */
public abstract class ConnectionFactory {

    public abstract ConnectionFactory setSource(SourceConfig source);

    public abstract ConnectionFactory setTarget(TargetConfig target);

    public abstract ServerFactory build();
}
