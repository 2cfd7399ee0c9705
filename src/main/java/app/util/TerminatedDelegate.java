package app.util;

/** Satisfied once the service has terminated or failed. */
public final class TerminatedDelegate extends Guard {
  public final AbstractService service;

  public TerminatedDelegate(AbstractService service) {
    super(AbstractService.monitorOf(service));
    this.service = service;
  }

  @Override
  public boolean isSatisfied() {
    return service.state().isTerminal();
  }
}
