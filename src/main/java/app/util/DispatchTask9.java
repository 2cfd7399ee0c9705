/*
 * Runnable that, when run, looks up the host's handler and passes it the registry captured at
 * construction.
 */
package app.util;

public class DispatchTask9 implements Runnable {
    public final DelayedTaskHost host;
    public final NamedRegistry registry;

    public DispatchTask9(DelayedTaskHost host, NamedRegistry registry) {
        this.host = host;
        this.registry = registry;
    }

    @Override
    public void run() {
        DelayedTaskHost.getHandler(this.host).handle(this.registry);
    }
}
