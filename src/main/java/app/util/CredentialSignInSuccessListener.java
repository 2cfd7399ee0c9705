package app.util;

import com.firebase.ui.auth.util.data.EmailLinkPersistenceManager;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.EmailAuthProvider;
import com.google.firebase.auth.FirebaseUser;

/**
 * Signed in with the e-mail link: forgets the saved link session (when given its store) and
 * succeeds with the signed-in user as an e-mail link response.
 */
public class CredentialSignInSuccessListener implements OnSuccessListener<AuthResult> {
    public final EmailLinkSignInHandler handler;
    public final EmailLinkPersistenceManager persistenceManager;

    public CredentialSignInSuccessListener(EmailLinkSignInHandler handler, EmailLinkPersistenceManager persistenceManager) {
        this.handler = handler;
        this.persistenceManager = persistenceManager;
    }

    @Override
    public void onSuccess(AuthResult result) {
        if (persistenceManager != null) {
            persistenceManager.clearAllData(handler.getApplication());
        }
        FirebaseUser user = result.getUser();
        IdpResponse response = new AuthCredentialBuilder(
                new ItemBuilder2(EmailAuthProvider.EMAIL_LINK_SIGN_IN_METHOD, user.getEmail())
                        .setDescription(user.getDisplayName()).setUri(user.getPhotoUrl()).build()).build();
        handler.handleSuccess(response, result);
    }
}
