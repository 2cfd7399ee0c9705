package app.util;

/** Satisfied once the service has terminated or failed. */
public final class TerminatedDelegate extends MonitorGuard {
    public final AbstractService source;

    public TerminatedDelegate(AbstractService service) {
        super(AbstractService.monitorOf(service));
        this.source = service;
    }

    @Override
    public boolean isSatisfied() {
        return source.state().isTerminal();
    }
}
