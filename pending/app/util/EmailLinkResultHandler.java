/*
 * Turns the outcome of an email-link sign-in into how EmailLinkCatcherActivity finishes. Success
 * finishes with RESULT_OK and the response as an intent. Errors are sorted by exception type: a
 * DefaultConfig cancels, a StateHolder returns its carried response, and coded errors go to the
 * activity's Lr or Xr. Any other error finishes cancelled, wrapped in an IdpResponse.
 */
package app.util;

import android.app.Activity;
import android.content.Intent;

import com.firebase.ui.auth.ui.HelperActivityBase;
import com.firebase.ui.auth.ui.email.EmailLinkCatcherActivity;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;

/** Handles received email link sign in responses. */
public class EmailLinkResultHandler extends ResultObserver<IdpResponse> {

  /**
   * Every branch below finishes or updates this activity; the separate HelperActivityBase goes to
   * the base class.
   */
  public final EmailLinkCatcherActivity activity4;

  public EmailLinkResultHandler(EmailLinkCatcherActivity activity,
                                HelperActivityBase activityBase) {
    super(activityBase);
    activity4 = activity;
  }

  @Override
  public void onSuccess(IdpResponse response) {
    activity4.finish(Activity.RESULT_OK, response.toIntent());
  }

  @Override
  public void onError(Exception e) {
    if (e instanceof DefaultConfig) {
      activity4.finish(Activity.RESULT_CANCELED, null);
    } else if (e instanceof StateHolder) {
      // The exception's response goes into the cancel intent under a key built at run time, so the
      // caller still receives it.
      IdpResponse response = ((StateHolder) e).getResponse();
      short key = (short) (RandomBits.getSeed() ^ 0x5a3b);
      int[] codes = new int["".length()];
      CodePointReader cursor = new CodePointReader("");
      int i = 0;
      while (cursor.hasNext()) {
        int c = cursor.next();
        CharCodec codec = CharCodec.of(c);
        codes[i] = codec.toChar(codec.toCode(c) - (key + key + i));
        i++;
      }
      activity4.finish(
          Activity.RESULT_CANCELED,
          new Intent()
              .putExtra(new String(codes, 0, i), response));
    } else if (e instanceof CodedException4) {
      // Codes 8, 7 and 11 pass the code itself to Lr and show the result; 9 and 6 pass 115 to Xr;
      // 10 passes 116; any other code does nothing and leaves the activity open.
      switch (((CodedException4) e).getCode()) {
        case 8:
        case 7:
        case 11:
          EmailLinkCatcherActivity.Lr(activity4,
              ((CodedException4) e).getCode()).show();
          break;
        case 9:
        case 6:
          EmailLinkCatcherActivity.Xr(activity4, 115);
          break;
        case 10:
          EmailLinkCatcherActivity.Xr(activity4, 116);
          break;
        default:
          break;
      }
    } else if (e instanceof FirebaseAuthInvalidCredentialsException) {
      // Invalid credentials take the same path as codes 9 and 6.
      EmailLinkCatcherActivity.Xr(activity4, 115);
    } else {
      activity4.finish(Activity.RESULT_CANCELED, IdpResponse.fromException(e));
    }
  }
}
