/*
 * Forwards a worker's callback results to its handler as messages. A response is sent as RESPONSE
 * with the frame as payload, and an error as ERROR with no payload. Both checks run under the
 * worker's lock and post only while it is running.
 */
package app.util;

public class ResultCallbackAdapter implements ErrorCallback {
    public final BackgroundWorker owner;

    public ResultCallbackAdapter(BackgroundWorker worker) {
        this.owner = worker;
    }

    @Override
    public void onResponse(final PreviewFrame response) {
        synchronized(BackgroundWorker.lockOf(owner)) {
            if (BackgroundWorker.isRunning(owner)) {
                BackgroundWorker.handlerOf(owner).obtainMessage(MessageCodes.RESPONSE, response).sendToTarget();
            }

        }
    }

    @Override
    public void onError(final Exception exception) {
        synchronized(BackgroundWorker.lockOf(owner)) {
            if (BackgroundWorker.isRunning(owner)) {
                BackgroundWorker.handlerOf(owner).obtainMessage(MessageCodes.ERROR).sendToTarget();
            }

        }
    }
}
