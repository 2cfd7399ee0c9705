/*
 * Fluent builder that stores a source and a target and builds a DefaultServerFactory from them,
 * with null as the third argument. Fields never set are passed as null.
 */
package app.util;

public final class ConnectionBuilder extends AbstractConnectionBuilder {

  public TargetConfig target;
  public SourceConfig source;

  @Override
  public AbstractConnectionBuilder setSource(SourceConfig source) {
    this.source = source;
    return this;
  }

  @Override
  public AbstractConnectionBuilder setTarget(TargetConfig target) {
    this.target = target;
    return this;
  }

  @Override
  public ServerFactory build() {
    return new DefaultServerFactory(source, target, null);
  }
}
