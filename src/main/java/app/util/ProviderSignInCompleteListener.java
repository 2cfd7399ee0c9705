package app.util;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;

/** The provider's credential signed in (and any pending credential was linked): succeed with the response, else fail. */
public class ProviderSignInCompleteListener implements OnCompleteListener<AuthResult> {
    public final SignInHandler handler;
    public final IdpResponse response;

    public ProviderSignInCompleteListener(SignInHandler handler, IdpResponse response) {
        this.handler = handler;
        this.response = response;
    }

    @Override
    public void onComplete(Task<AuthResult> task) {
        if (task.isSuccessful()) {
            handler.handleSuccess(response, task.getResult());
        } else {
            handler.setValue(Result2.<IdpResponse>failure(task.getException()));
        }
    }
}
