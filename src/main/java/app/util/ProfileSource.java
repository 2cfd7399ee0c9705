package app.util;

/**
 * The lifecycle of a {@link BaseService}: starting runs the service's start-up, body and shut-down
 * ({@link ServiceStarter}) on the service's executor, in a thread named after it; stopping asks the body to end.
 */
public final class ProfileSource extends AbstractService {
    /** The service (its start-up, body and shut-down). */
    public final BaseService connectionState;
    /** The service, whose name the thread takes. */
    public final BaseService profile;

    public ProfileSource(BaseService service) {
        this.connectionState = service;
        this.profile = service;
    }

    @Override
    public void doStart() {
        DirectExecutor2.decorate(connectionState.executor(), new NameSupplier(this)).execute(new ServiceStarter(this));
    }

    @Override
    public void doStop() {
        connectionState.onStarted();
    }

    /** The service has started: it is running. */
    public void notifyStarted() {
        stopIfStarting();
    }

    /** The service has stopped: it is terminated. */
    public void notifyStopped() {
        stopIfRunning();
    }

    public void notifyFailed(Throwable cause) {
        setFailed(cause);
    }

    @Override
    public String toString() {
        return connectionState.toString();
    }
}
