/*
 * Handles Handler messages for a ListenerList: stores candidates, reports errors only while the
 * owner is active (releasing it first), and signals completion.
 */
package app.util;

import android.os.Handler;
import android.os.Message;

public class MessageDispatcher implements Handler.Callback {
    public final ListenerList owner;

    public MessageDispatcher(ListenerList owner) {
        this.owner = owner;
    }

    @Override
    public boolean handleMessage(Message m) {
        // Only a candidate message returns true; errors, completion and unknown codes return
        // false, so the Handler's own handleMessage also runs for them.
        if (m.what == MessageCodes.MSG_CANDIDATE) {
            ListenerList.setCandidate(owner, (Candidate) m.obj);
            return true;
        } else if (m.what == MessageCodes.MSG_ERROR) {
            Exception error = (Exception) m.obj;

            if (owner.isActive()) {
                owner.release();
                ListenerList.getListener(owner).onError(error);
            }
        } else if (m.what == MessageCodes.MSG_COMPLETE) {
            ListenerList.getListener(owner).onFinish();
        }

        return false;
    }
}
