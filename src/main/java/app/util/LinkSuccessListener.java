package app.util;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.AuthResult;

/** The pending credential was linked to the signed-in user: the sign-in succeeded with the response. */
public class LinkSuccessListener implements OnSuccessListener<AuthResult> {
    public final SignInHandler handler;
    public final IdpResponse response;

    public LinkSuccessListener(SignInHandler handler, IdpResponse response) {
        this.handler = handler;
        this.response = response;
    }

    @Override
    public void onSuccess(AuthResult result) {
        handler.handleSuccess(response, result);
    }
}
