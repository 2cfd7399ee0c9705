package app.util;

/** The whole-call timeout of an {@link ExchangeCoordinator}: when it fires, the call is canceled. */
public final class CoordinatorTimeout extends Timeout {

    public final ExchangeCoordinator coordinator;

    public CoordinatorTimeout(ExchangeCoordinator coordinator) {
        this.coordinator = coordinator;
    }

    @Override
    public void timedOut() {
        coordinator.cancelNow();
    }
}
