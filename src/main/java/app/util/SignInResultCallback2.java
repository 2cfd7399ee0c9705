/*
 * Turns sign-in outcomes into KickoffActivity.finish calls. Success finishes with RESULT_OK and
 * the response's intent. A CancelledException finishes canceled with no data, and a StateHolder
 * error finishes canceled with its IdpResponse as an intent extra. Any other error finishes
 * canceled with IdpResponse.toIntent(e).
 */
package app.util;

import android.app.Activity;
import android.content.Intent;

import com.firebase.ui.auth.KickoffActivity;
import com.firebase.ui.auth.ui.HelperActivityBase;

/**
 * Result callback to when sign in is complete.
 */
public class SignInResultCallback2 extends ResultObserver<IdpResponse> {

    public final KickoffActivity activity8;

    public SignInResultCallback2(KickoffActivity activity, HelperActivityBase helper) {
        super(helper);
        this.activity8 = activity;
    }

    @Override
    public void onSuccess(IdpResponse idpResponse) {
        activity8.finish(Activity.RESULT_OK, idpResponse.toIntent());
    }

    @Override
    public void onError(Exception e) {
        // Cancellation is checked first, then StateHolder, and anything else falls through to the
        // generic error intent.
        if (e instanceof CancelledException) {
            activity8.finish(Activity.RESULT_CANCELED, null);
        } else if (e instanceof StateHolder) {
            IdpResponse response = ((StateHolder) e).getResponse();
            Intent intent = new Intent();
            short seed1 = (short) (SeedHolder.getSeed() ^ 0xffffe3de);
            short seed2 = (short) (SeedHolder.getSeed() ^ 0xffffc87e);
            int[] codePoints = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int count = 0;
            while (cursor.hasNext()) {
                int next = cursor.nextChar();
                Utf8Category category = Utf8Category.kindOf(next);
                codePoints[count] = category.decodeValue(seed1 + count + category.encodeValue(next) - seed2);
                count++;
            }
            // The extra's key is the string the code-point loop above builds, and the response is
            // stored under it.
            activity8.finish(Activity.RESULT_CANCELED, intent.putExtra(new String(codePoints, 0, count), response));
        } else {
            activity8.finish(Activity.RESULT_CANCELED, IdpResponse.toIntent(e));
        }
    }
    
}
