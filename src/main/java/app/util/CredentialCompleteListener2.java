/*
 * Completion callback for a String task, tied to a SignInHandler, a user id and a Credential. On
 * success it builds an item from the task result and userId, adding the credential's name as
 * description and its profile picture URI. It then passes the item, wrapped by Result2.success, to
 * SignInHandler.deliverSuccess. On failure it passes the task's exception, wrapped by
 * Result2.failure, to deliverFailure.
 */
package app.util;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class CredentialCompleteListener2 implements OnCompleteListener<String> {
    public final SignInHandler owner;

    public final String userId;
    public final Credential credential;

    public CredentialCompleteListener2(SignInHandler handler, String userId, Credential credential) {
        this.owner = handler;
        this.userId = userId;
        this.credential = credential;
    }

    @Override
    public void onComplete(Task<String> task) {
        if (task.isSuccessful()) {
            String result = task.getResult();
            SignInHandler.deliverSuccess(this.owner, Result2.success(new ItemBuilder2(result, this.userId)
                    .setDescription(credential.getName())
                    .setUri(credential.getProfilePictureUri())
                    .build()));
        } else {
            Exception e = task.getException();
            SignInHandler.deliverFailure(this.owner, Result2.failure(e));
        }
    }
}
