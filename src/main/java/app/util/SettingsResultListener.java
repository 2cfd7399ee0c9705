/*
 * Handles a Play services task that returns no value and sends its outcome to the view model
 * through one of three different posts. Success posts a sign-in result with the model's current
 * user. A resolvable failure posts a credential result that wraps the resolution intent with
 * request code 100. Any other failure is logged and posted as a save result.
 */
package app.util;

import android.util.Log;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Completion listener that reports the task's result to the view model.
 */
public class SettingsResultListener implements OnCompleteListener<Void> {

    public final SignInViewModel owner;

    public SettingsResultListener(SignInViewModel viewModel) {
        owner = viewModel;
    }

    @Override
    public void onComplete(Task<Void> completion) {
        // Only one post happens per completion, and which one depends on success and then on the
        // exception's type.
        if (completion.isSuccessful()) {
            SignInViewModel.postSignInResult(owner,
                    Result2.success(SignInViewModel.getUser(owner)));
        } else if (completion.getException() instanceof ResolvableApiException) {
            // Resolvable failure, pass on its resolution
            ResolvableApiException resolvable = (ResolvableApiException) completion.getException();
            // Request code 100 goes with the resolution intent, so code that handles the result
            // must check for the same value.
            SignInViewModel.postCredentialResult(owner, Result2.failure(
                    new PendingIntentRequest(resolvable.getResolution(), 100)));
        } else {
            // Other failure, log and report the error
            Log.w("", "" + completion.getException());
            // The task's exception is kept as the cause, so the original failure is preserved for
            // whoever reads the save result.
            SignInViewModel.postSaveResult(owner,
                    Result2.failure(new CodedException4(
                            0,
                            "",
                            completion.getException())));
        }
    }
}
