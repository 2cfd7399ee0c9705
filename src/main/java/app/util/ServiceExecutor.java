package app.util;

/** Runs each task on a new thread named after the service. */
public class ServiceExecutor extends TaskExecutor {
    public final BaseService service;

    public ServiceExecutor(BaseService service) {
        super(null, null);
        this.service = service;
    }

    @Override
    public void execute(Runnable command) {
        new Thread(command, service.serviceName()).start();
    }
}
