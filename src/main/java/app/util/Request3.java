package app.util;

/**
 * A {@link RequestQueue}'s request for more messages: on the application thread it asks the deframer at once;
 * once the deframer runs on the transport thread, it is sent there ({@link RequestRunnable}).
 */
public final class Request3 implements BoolListener {
    public final RequestQueue receiver;
    public final int argument;

    public Request3(RequestQueue receiver, int argument) {
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public void onChanged(boolean onTransportThread) {
        if (onTransportThread) {
            RequestQueue.getExecutor(receiver).dispatch(new RequestRunnable(this, Logger2.startTrace()));
            return;
        }
        String task = Request3.class.getSimpleName();
        Logger2.begin(task);
        try {
            RequestQueue.deliver(receiver, argument);
        } finally {
            Logger2.end(task);
        }
    }
}
