/*
 * Keeps the source and target configs given at construction and returns them unchanged:
 * getConnection returns the target, and getRouter returns the source.
 */
package app.util;

public final class DefaultServerFactory extends ServerFactoryImpl {
    public final SourceConfig source;
    public final TargetConfig target;

    public DefaultServerFactory(SourceConfig source, TargetConfig target, AccessMarker marker) {
        this.source = source;
        this.target = target;
    }

    @Override
    public TargetConfig getConnection() {
        return target;
    }

    @Override
    public Router getRouter() {
        return source;
    }
}
