/*
 * Delivers the stored string to the sink when run, so the call can be handed to something that
 * runs Runnables later; owner is kept but not read by run.
 */
package app.util;

public class DeferredCall5 implements Runnable {
    public final ListenerOwner owner;
    public final Sink2 sink;
    public final String value;

    public DeferredCall5(ListenerOwner owner, Sink2 sink, String value) {
        this.owner = owner;
        this.sink = sink;
        this.value = value;
    }

    @Override
    public void run() {
        this.sink.accept(this.value);
    }
}
