/*
 * Turns the outcome of a Firebase action-code check into a failure result posted to the stored
 * EmailLinkSignInHandler. Every branch posts a Result2 failure that wraps a CodedException4. Its
 * code is 10 or 9 on success, depending on whether a continue URL was given, and 7 when the task
 * failed.
 */
package app.util;

import android.text.TextUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.ActionCodeResult;

public class ActionCodeListener implements OnCompleteListener<ActionCodeResult> {
    public final EmailLinkSignInHandler taskSource;
    public final String continueUrl;

    public ActionCodeListener(EmailLinkSignInHandler emailLinkSignInHandler, String continueUrl) {
        this.taskSource = emailLinkSignInHandler;
        this.continueUrl = continueUrl;
    }

    @Override
    public void onComplete(Task<ActionCodeResult> task) {
        // TextUtils.isEmpty treats null and "" alike, so a missing continue URL takes the code 9
        // branch and goes through postCancelState instead of postProgressState.
        if (task.isSuccessful()) {
            if (!TextUtils.isEmpty(this.continueUrl)) {
                EmailLinkSignInHandler.postProgressState(this.taskSource, Result2.failure(new CodedException4(10)));
            } else {
                EmailLinkSignInHandler.postCancelState(this.taskSource, Result2.failure(new CodedException4(9)));
            }
        } else {
            // A failed task always gets code 7 through postResultState, whatever continueUrl
            // holds.
            EmailLinkSignInHandler.postResultState(this.taskSource, Result2.failure(new CodedException4(7)));
        }
    }
}
