package app.util;

/** A request for more messages made on the transport thread: the deframer is asked where it runs. */
public final class CodeTask implements BoolListener {
    public final RequestQueue queue;
    public final int count;

    public CodeTask(RequestQueue queue, int count) {
        this.queue = queue;
        this.count = count;
    }

    @Override
    public void onChanged(boolean onTransportThread) {
        RequestQueue.getDelegate(queue).onProgress(count);
    }
}
