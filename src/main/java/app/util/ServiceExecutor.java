package app.util;

import java.util.concurrent.Executor;

/** Runs each task on a new thread named after the service. */
public class ServiceExecutor implements Executor {
    public final BaseService service;

    public ServiceExecutor(BaseService service) {
        this.service = service;
    }

    @Override
    public void execute(Runnable command) {
        new Thread(command, service.serviceName()).start();
    }
}
