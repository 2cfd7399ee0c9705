package app.util;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.AuthResult;

/** The e-mail account was created or signed in: the sign-in succeeded with the response. */
public class SignInSuccessListener implements OnSuccessListener<AuthResult> {
    public final AuthViewModel viewModel;
    public final IdpResponse response;

    public SignInSuccessListener(AuthViewModel viewModel, IdpResponse response) {
        this.viewModel = viewModel;
        this.response = response;
    }

    @Override
    public void onSuccess(AuthResult result) {
        viewModel.handleSuccess(response, result);
    }
}
