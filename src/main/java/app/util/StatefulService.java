package app.util;

/** A service whose state its guards read; its monitor is the {@link AbstractService}'s. */
public interface StatefulService {
    Payload state();

    static Monitor monitorOf(StatefulService service) {
        return AbstractService.monitorOf((AbstractService) service);
    }
}
