/*
 * Dialog button handler that closes an email-link activity with the result code given at
 * construction, passing null as the second argument to its finish method.
 */
package app.util;

import android.content.DialogInterface;

import com.firebase.ui.auth.ui.email.EmailLinkCatcherActivity;

public class ActivityFinishListener implements DialogInterface.OnClickListener {
    public final EmailLinkCatcherActivity activity;
    public final int resultCode;

    public ActivityFinishListener(EmailLinkCatcherActivity activity, int resultCode) {
        this.activity = activity;
        this.resultCode = resultCode;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        // The which argument is ignored, so every button on the dialog ends the activity the same
        // way.
        this.activity.finish(this.resultCode, null);
    }
}
