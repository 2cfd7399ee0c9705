package app.util;

/** Satisfied once the service has got past starting: running, or already stopping or stopped. */
public final class RunningDelegate extends MonitorGuard {
    public final AbstractService source;

    public RunningDelegate(AbstractService service) {
        super(AbstractService.monitorOf(service));
        this.source = service;
    }

    @Override
    public boolean isSatisfied() {
        return source.state().compareTo(Payload.RUNNING) >= 0;
    }
}
