package app.util;

/** Satisfied once the service has reached {@link Payload#RUNNING} or any later state. */
public final class RunningDelegate extends Guard {
  public final AbstractService service;

  public RunningDelegate(AbstractService service) {
    super(AbstractService.monitorOf(service));
    this.service = service;
  }

  @Override
  public boolean isSatisfied() {
    return service.state().compareTo(Payload.RUNNING) >= 0;
  }
}
