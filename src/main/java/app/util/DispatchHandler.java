/*
 * Forwards worker messages to static methods of BackgroundWorker for the owner: MSG_PROCESS passes
 * the PreviewFrame in message.obj, MSG_SCHEDULE triggers scheduling, and every message, known or
 * not, returns true.
 */
package app.util;

import android.os.Handler;
import android.os.Message;

public class DispatchHandler implements Handler.Callback {
    public final BackgroundWorker owner;

    public DispatchHandler(BackgroundWorker backgroundWorker) {
        this.owner = backgroundWorker;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what == WorkerMessages.MSG_PROCESS) {
            BackgroundWorker.processStatic(this.owner, (PreviewFrame) message.obj);
        } else if (message.what == WorkerMessages.MSG_SCHEDULE) {
            BackgroundWorker.scheduleStatic(this.owner);
        }
        return true;
    }
}
