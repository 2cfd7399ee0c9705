/*
 * Turns the two request exceptions a sign-in step can throw into a launch from a helper activity
 * or fragment, and the result comes back to that host under the request's code. A false return
 * means the exception was consumed; true means the caller must still handle it.
 */
package app.util;

import android.content.IntentSender;

import com.firebase.ui.auth.ui.HelperActivityBase;

/**
 * Handles a sign-in step's failure that asks for another screen: an {@link IntentRequest} starts
 * its activity and a {@link PendingIntentRequest} its pending intent, each for a result. Returns
 * whether the failure is left unhandled.
 */
public final class ErrorDisplay {
    private ErrorDisplay() {
    }

    public static boolean handleForActivity(HelperActivityBase activity, Exception e) {
        if (e instanceof IntentRequest) {
            IntentRequest request = (IntentRequest) e;
            activity.startActivityForResult(request.getIntent(), request.getRequestCode());
            return false;
        }
        if (e instanceof PendingIntentRequest) {
            PendingIntentRequest request = (PendingIntentRequest) e;
            try {
                // No fill-in intent or flags are passed, so the pending intent is sent as it was
                // built.
                activity.startIntentSenderForResult(request.getPendingIntent().getIntentSender(),
                        request.getRequestCode(), null, 0, 0, 0);
            } catch (IntentSender.SendIntentException sendError) {
                // A failed send still counts as handled: the host finishes with result code 0 and
                // the send error as its response intent.
                activity.finish(0, IdpResponse.toIntent(sendError));
            }
            return false;
        }
        return true;
    }

    public static boolean handleForFragment(HelperFragment fragment, Exception e) {
        if (e instanceof IntentRequest) {
            IntentRequest request = (IntentRequest) e;
            fragment.startActivityForResult(request.getIntent(), request.getRequestCode());
            return false;
        }
        if (e instanceof PendingIntentRequest) {
            PendingIntentRequest request = (PendingIntentRequest) e;
            try {
                fragment.startIntentSenderForResult(request.getPendingIntent().getIntentSender(),
                        request.getRequestCode(), null, 0, 0, 0, null);
            } catch (IntentSender.SendIntentException sendError) {
                // A fragment cannot finish itself, so its helper activity is finished instead.
                fragment.helperActivity.finish(0, IdpResponse.toIntent(sendError));
            }
            return false;
        }
        return true;
    }
}
