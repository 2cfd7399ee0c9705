package app.util;

/** Tells a {@link RequestQueue}'s transport listener, on the transport thread, that its queued work waits. */
public final class DrainTask implements Runnable {
    public final RequestQueue queue;
    public final LongWrapper link;

    public DrainTask(RequestQueue queue, LongWrapper link) {
        this.queue = queue;
        this.link = link;
    }

    @Override
    public void run() {
        String task = DrainTask.class.getSimpleName();
        Logger2.logStart(task);
        Logger2.link(link);
        try {
            RequestQueue.getEngine(queue).start(RequestQueue.getHandler(queue));
        } finally {
            Logger2.logFinish(task);
        }
    }
}
