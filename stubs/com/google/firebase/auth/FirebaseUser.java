// Stand-in for Firebase Authentication's FirebaseUser (firebase-auth is not served): one in-memory
// account of the FirebaseAuth stand-in.
package com.google.firebase.auth;

import android.app.Activity;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.standin.MainThread;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class FirebaseUser {
    private final FirebaseAuth auth;
    private final String uid;
    private String email;
    String password;
    private String displayName;
    private Uri photoUrl;
    final Set<String> identities = new HashSet<>();
    private String idToken;
    boolean signedInBefore;

    FirebaseUser(FirebaseAuth auth, String uid, String email) {
        this.auth = auth;
        this.uid = uid;
        this.email = email;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }

    /** Phone sign-in never completes here (the stand-in sends no SMS), so no account has a number. */
    public String getPhoneNumber() {
        return null;
    }

    /** No anonymous sign-in is offered, so no account is anonymous. */
    public boolean isAnonymous() {
        return false;
    }

    public Task<AuthResult> startActivityForLinkWithProvider(Activity activity, OAuthProvider provider) {
        return MainThread.call(() -> {
            throw FirebaseAuth.webSignInUnavailable(provider);
        });
    }

    /** The user's ID token; a forced refresh issues a new one. Ready at once, as a cached token is. */
    public synchronized Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        if (idToken == null || forceRefresh) {
            // The token is the uid, a dot and random text, not a signed JSON Web Token as Firebase
            // issues, so claim() finds no claims in it.
            idToken = uid + "." + UUID.randomUUID();
        }
        return Tasks.forResult(new GetTokenResult(idToken));
    }

    public Task<Void> updateProfile(UserProfileChangeRequest request) {
        return MainThread.call(() -> {
            synchronized (this) {
                // Both fields are replaced, a null included, whereas Firebase leaves unchanged a
                // field the request did not set.
                displayName = request.displayName;
                photoUrl = request.photoUri;
            }
            return null;
        });
    }

    public Task<AuthResult> linkWithCredential(AuthCredential credential) {
        return MainThread.call(() -> {
            synchronized (auth) {
                FirebaseUser owner = credential instanceof EmailAuthCredential ? auth.findByEmail(credential.values[0]) : null;
                for (FirebaseUser user : auth.accounts) {
                    owner = user.identities.contains(credential.key()) ? user : owner;
                }
                if (owner != null && owner != this) {
                    throw new FirebaseAuthUserCollisionException("ERROR_CREDENTIAL_ALREADY_IN_USE",
                            "This credential is already associated with a different user account.", owner.email, credential);
                }
                link(credential);
                return new SignInResult(this, credential, false);
            }
        });
    }

    void link(AuthCredential credential) {
        identities.add(credential.key());
        if (credential instanceof EmailAuthCredential) {
            email = credential.values[0];
            password = credential.values[1];
        }
    }

    public Task<Void> delete() {
        return MainThread.call(() -> {
            auth.remove(this);
            return null;
        });
    }

    @Override
    public String toString() {
        return "FirebaseUser{uid=" + uid + ", email=" + email + "}";
    }
}
