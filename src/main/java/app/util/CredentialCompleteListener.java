/*
 * Turns a credential request's outcome into an AuthActivity action: a credential goes to
 * handleCredential, a resolvable error with status 6 ends the activity with a failure carrying its
 * resolution, and any other error shows the default error.
 */
package app.util;

import com.google.android.gms.auth.api.credentials.CredentialRequestResponse;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class CredentialCompleteListener implements
    OnCompleteListener<CredentialRequestResponse> {
  public final AuthActivity listener;

  public CredentialCompleteListener(AuthActivity listener) {
    this.listener = listener;
  }

  @Override
  public void onComplete(Task<CredentialRequestResponse> task) {
    try {
      // getResult rethrows the task's ApiException; ResolvableApiException is a subclass of it, so
      // it has to be caught first to reach the status check.
      CredentialRequestResponse response = task.getResult(ApiException.class);
      AuthActivity.handleCredential(listener, response.getCredential());
    } catch (ResolvableApiException e) {
      // Status code 6: the error needs a resolution.
      if (e.getStatusCode() == 6) {
        // The resolution PendingIntent is wrapped together with request code 101 inside the
        // failure result.
        AuthActivity.finishWithResult(listener, Result2.failure(
            new PendingIntentRequest(e.getResolution(), 101)));
      } else {
        AuthActivity.showDefaultError(listener);
      }
    } catch (ApiException e) {
      AuthActivity.showDefaultError(listener);
    }
  }
}
