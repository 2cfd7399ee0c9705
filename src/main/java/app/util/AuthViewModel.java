/*
 * View model that publishes sign-in results as Result2 values. A completed auth is published as a
 * success wrapping response.toResponse(authResult). A credential is wrapped in an IdpResponse and
 * published as a failure carrying a StateHolder with code 5. handleSuccess and handleMergeFailure
 * just route into these two paths.
 */
package app.util;

import android.app.Application;

import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;

public abstract class AuthViewModel extends ViewModelBase<IdpResponse> {
    public AuthViewModel(Application application) {
        super(application);
    }

    @Override
    public void setValue(Result2<IdpResponse> value) {
        super.setValue(value);
    }

    public void postAuthResult(IdpResponse response, AuthResult authResult) {
        setValue(Result2.success(response.toResponse(authResult)));
    }

    public void signInWithCredential3(AuthCredential credential) {
        // The credential goes into a new IdpResponse, which then takes the failure path in
        // postState.
        postState(new AuthCredentialBuilder().setCredential(credential).build());
    }

    public void postState(IdpResponse state) {
        // Every state passed here reaches observers as a failure tagged 5, never as a success.
        setValue(Result2.failure(new StateHolder(5, state)));
    }
    public void handleSuccess(IdpResponse response, AuthResult authResult) {
        postAuthResult(response, authResult);
    }

    public void handleMergeFailure(AuthCredential credential) {
        signInWithCredential3(credential);
    }
}
