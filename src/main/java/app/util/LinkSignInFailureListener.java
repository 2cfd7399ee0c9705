/*
 * Failure callback for an email-link sign-in task. It first clears all persisted email-link data
 * for the owner's application. Then it either links the saved credential, when the error is a user
 * collision, or posts a failure result built from the exception.
 */
package app.util;

import com.firebase.ui.auth.util.data.EmailLinkPersistenceManager;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuthUserCollisionException;

public class LinkSignInFailureListener implements OnFailureListener {
    public final EmailLinkSignInHandler owner;
    public final EmailLinkPersistenceManager persistenceManager;
    public final AuthCredential credential;

    public LinkSignInFailureListener(EmailLinkSignInHandler owner,
                                     EmailLinkPersistenceManager persistenceManager,
                                     AuthCredential credential) {
        this.owner = owner;
        this.persistenceManager = persistenceManager;
        this.credential = credential;
    }

    @Override
    public void onFailure(Exception e) {
        // This runs before the branch, so the stored data is cleared on every failure whatever the
        // exception type.
        persistenceManager.clearAllData(owner.getApplication());

        if (e instanceof FirebaseAuthUserCollisionException) {
            EmailLinkSignInHandler.onLinkCredential(owner, credential);
        } else {
            EmailLinkSignInHandler.postErrorState(owner, Result2.failure(e));
        }
    }
}
