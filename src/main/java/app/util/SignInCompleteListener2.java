/*
 * Handles completion of an email-link sign-in task. It first clears the stored email-link data for
 * the owner's application, then either continues through onLinkedWithProvider with the held
 * credential on success, or posts a failure Result2 carrying the task's exception to the owner.
 */
package app.util;

import com.firebase.ui.auth.util.data.EmailLinkPersistenceManager;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;

public class SignInCompleteListener2 implements OnCompleteListener<AuthResult> {

    public final EmailLinkSignInHandler owner;
    public final EmailLinkPersistenceManager persistenceManager;
    public final AuthCredential credential;

    public SignInCompleteListener2(
            EmailLinkSignInHandler owner,
            EmailLinkPersistenceManager persistenceManager,
            AuthCredential credential) {
        this.owner = owner;
        this.persistenceManager = persistenceManager;
        this.credential = credential;
    }

    @Override
    public void onComplete(Task<AuthResult> task) {
        // This runs before the outcome is checked, so a failed attempt also discards the saved
        // data.
        persistenceManager.clearAllData(owner.getApplication());

        if (task.isSuccessful()) {
            EmailLinkSignInHandler.onLinkedWithProvider(owner, credential);
        } else {
            EmailLinkSignInHandler.postLoadingState(owner, Result2.failure(task.getException()));
        }
    }
}
