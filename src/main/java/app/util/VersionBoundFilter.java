/*
 * Guard on the service's monitor that is satisfied while the service state compares at or below
 * Payload.LIMIT.
 */
package app.util;

public final class VersionBoundFilter extends Guard {
    public final AbstractService source;

    public VersionBoundFilter(AbstractService service) {
        super(AbstractService.monitorOf(service));
        this.source = service;
    }

    @Override
    public boolean isSatisfied() {
        return this.source.state().compareTo(Payload.LIMIT) <= 0;
    }
}
