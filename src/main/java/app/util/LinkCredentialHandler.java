package app.util;

import android.app.Application;

/**
 * A sign-in view model that, once a sign-in succeeded, goes on by linking the pending credential.
 */
public abstract class LinkCredentialHandler extends AuthViewModel {

    public static void onLinkCredential(LinkCredentialHandler handler, com.google.firebase.auth.AuthCredential credential) {
        handler.signInWithCredential3(credential);
    }

    public LinkCredentialHandler(Application application) {
        super(application);
    }
}
