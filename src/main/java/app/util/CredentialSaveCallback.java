/*
 * Receives the outcome of saving a credential and finishes the CredentialSaveActivity in both
 * cases, always with RESULT_OK.
 */
package app.util;

import android.app.Activity;

import com.firebase.ui.auth.ui.HelperActivityBase;
import com.firebase.ui.auth.ui.credentials.CredentialSaveActivity;

/** Resource callback for saving a credential. */
public class CredentialSaveCallback extends ResultObserver<IdpResponse> {

  public final CredentialSaveActivity saveActivity;
  public final IdpResponse credential;

  public CredentialSaveCallback(
      CredentialSaveActivity saveActivity, HelperActivityBase activity, IdpResponse credential) {
    super(activity);
    this.saveActivity = saveActivity;
    this.credential = credential;
  }

  @Override
  public void onSuccess(IdpResponse result) {
    // On success, the activity returns the response that the operation delivered.
    saveActivity.finish(Activity.RESULT_OK, result.toIntent());
  }

  @Override
  public void onError(Exception e) {
    // The exception is not passed on. The activity still finishes with RESULT_OK, carrying the
    // response given at construction, so the caller gets the same result code either way.
    saveActivity.finish(Activity.RESULT_OK, credential.toIntent());
  }
}
