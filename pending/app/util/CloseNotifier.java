/*
 * When run, tells the listener the call closed with CLOSE_NORMAL, passing a newly created
 * HeaderSink.
 */
package app.util;

public class CloseNotifier implements Runnable {
    public final scw channel;
    public final HhU listener;

    public CloseNotifier(scw channel, HhU listener) {
        this.channel = channel;
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.onClose(CallStatus.CLOSE_NORMAL, new HeaderSink());
    }
}
