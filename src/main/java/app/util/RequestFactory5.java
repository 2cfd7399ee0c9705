/*
 * Holds a configuration and a MethodInfo, and each createRequest call builds a new ProtocolSink
 * from this factory, the configuration, a Completer and an EventSink. toString returns the
 * configuration's string.
 */
package app.util;

public class RequestFactory5 {
    public DefaultConfiguration config;
    public MethodInfo client;

    public RequestFactory5(DefaultConfiguration config, MethodInfo client) {
        this.config = config;
        this.client = client;
    }

    public DefaultConfiguration getConfig() {
        return config;
    }

    public StateMatcher createRequest(Completer resourceName, EventSink eventSink) {
        return new ProtocolSink(this, config, resourceName, eventSink);
    }

    @Override
    public String toString() {
        return config.toString();
    }

    public MethodInfo getClient() {
        return client;
    }
}
