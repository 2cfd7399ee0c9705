package app.util;

/**
 * Reports itself active while the wrapped {@link StatefulService} is in the
 * {@link Payload#RUNNING} state.
 */
public final class StateAwareDelegate extends MonitoredTask {

  public final StatefulService source;

  public StateAwareDelegate(StatefulService source) {
    super(StatefulService.monitorOf(source));
    this.source = source;
  }

  @Override public boolean isActive() {
    return source.state() == Payload.RUNNING;
  }
}
