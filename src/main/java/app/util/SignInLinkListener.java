package app.util;

import com.firebase.ui.auth.util.data.EmailLinkPersistenceManager;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * The sign-in link was sent: saves the e-mail with the link's session (and the anonymous user it
 * upgrades) so that opening the link on this device completes the sign-in, and publishes the e-mail.
 */
public class SignInLinkListener implements OnCompleteListener<Void> {
    public final SignInLinkViewModel viewModel;
    public final String email;
    public final String sessionId;
    public final String anonymousUserId;

    public SignInLinkListener(SignInLinkViewModel viewModel, String email, String sessionId, String anonymousUserId) {
        this.viewModel = viewModel;
        this.email = email;
        this.sessionId = sessionId;
        this.anonymousUserId = anonymousUserId;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (!task.isSuccessful()) {
            SignInLinkViewModel.updateValueOf(viewModel, Result2.failure(task.getException()));
            return;
        }
        EmailLinkPersistenceManager.getInstance().saveEmail(viewModel.getApplication(), email, sessionId, anonymousUserId);
        SignInLinkViewModel.setValueOf(viewModel, Result2.success(email));
    }
}
