package app.util;

/** Hands a {@link StreamQueue}'s count of bytes read on to its sink. */
public class IntCallback implements Runnable {
    public final StreamQueue queue;
    public final int bytesRead;

    public IntCallback(StreamQueue queue, int bytesRead) {
        this.queue = queue;
        this.bytesRead = bytesRead;
    }

    @Override
    public void run() {
        StreamQueue.getSink(queue).onProgress(bytesRead);
    }
}
