/*
 * Success callback for a Firebase auth task. It ignores the AuthResult and passes its stored owner
 * and credential to LinkCredentialHandler.onLinkCredential.
 */
package app.util;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;

public class LinkCredentialSuccessListener implements OnSuccessListener<AuthResult> {
    public final LinkCredentialHandler owner;
    public final AuthCredential credential;

    public LinkCredentialSuccessListener(LinkCredentialHandler owner,
                                         AuthCredential credential) {
        this.owner = owner;
        this.credential = credential;
    }

    @Override
    public void onSuccess(AuthResult authResult) {
        LinkCredentialHandler.onLinkCredential(owner, credential);
    }
}
