package app.util;

/**
 * Lets a service start only while the wrapped {@link AbstractService} is in the
 * {@link Payload#NEW} state.
 */
public final class StateAwareDelegate extends Guard {

  public final AbstractService source;

  public StateAwareDelegate(AbstractService source) {
    super(AbstractService.monitorOf(source));
    this.source = source;
  }

  @Override public boolean isSatisfied() {
    return source.state() == Payload.NEW;
  }
}
