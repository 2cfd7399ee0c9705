/*
 * Routes result messages from a Handler to the target held by an AnimatedStateView. A single
 * result goes to the target's onResult, and in SINGLE mode the view is reset afterward. A list
 * goes to onResultList, and IGNORED is consumed without action. Nothing is delivered when the
 * target is null or the mode is DISABLED.
 */
package app.util;

import android.os.Handler;
import android.os.Message;

import java.util.List;

public class CallbackMessageHandler implements Handler.Callback {
    public final AnimatedStateView owner;

    public CallbackMessageHandler(AnimatedStateView view) {
        this.owner = view;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == MessageCodes.RESULT) {
            DecodedResult data = (DecodedResult)msg.obj;
            if (data != null && AnimatedStateView.getTarget(owner) != null && AnimatedStateView.getMode(owner) != ScanMode.DISABLED) {
                AnimatedStateView.getTarget(owner).onResult(data);

                if (AnimatedStateView.getMode(owner) == ScanMode.SINGLE) {
                    owner.reset();
                }
            }

            // Returns true even when nothing was delivered, so a dropped result still counts as
            // handled.
            return true;
        } else if (msg.what == MessageCodes.IGNORED) {
            return true;
        } else if (msg.what == MessageCodes.RESULT_LIST) {
            List<DecodedResult> messages = (List<DecodedResult>)msg.obj;
            if (AnimatedStateView.getTarget(owner) != null && AnimatedStateView.getMode(owner) != ScanMode.DISABLED) {
                AnimatedStateView.getTarget(owner).onResultList(messages);
            }

            return true;
        } else {
            // Returning false for an unknown code lets the Handler fall back to its own
            // handleMessage.
            return false;
        }
    }
}
