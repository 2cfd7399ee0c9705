/*
 * Routes a failed OAuth sign-in to the ProviderSignInViewModel, wrapping each exception in
 * Result2.failure. Firebase auth errors split three ways: account collisions become a
 * CredentialException carrying the provider id, email and updated credential; cancellations become
 * a CancelledException; everything else is passed through unchanged. Non-Firebase exceptions go to
 * a separate post method.
 */
package app.util;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.auth.FirebaseAuthException;
import com.google.firebase.auth.FirebaseAuthUserCollisionException;
import com.google.firebase.auth.OAuthProvider;

public class OAuthFailureListener implements OnFailureListener {
    public final OAuthProvider provider;
    public final ProviderSignInViewModel callback;

    public OAuthFailureListener(ProviderSignInViewModel callback, OAuthProvider provider) {
        this.callback = callback;
        this.provider = provider;
    }

    @Override
    public void onFailure(Exception e) {
        if (e instanceof FirebaseAuthException) {
            FirebaseAuthException exception = (FirebaseAuthException) e;
            // Computed for every Firebase auth error, but only consulted once the collision case
            // has been ruled out.
            ErrorKind errorKind = ErrorKind.fromException(exception);
            // Checked before the cancellation kind, so a collision is always reported as a
            // CredentialException, whatever its kind.
            if (e instanceof FirebaseAuthUserCollisionException) {
                FirebaseAuthUserCollisionException collision = (FirebaseAuthUserCollisionException) e;
                short messageKey = (short) (KeyStamp.value() ^ 0xffffc812);
                int[] messageChars = new int["".length()];
                CodePointReader messageReader = new CodePointReader("");
                int messageLength = 0;
                while (messageReader.hasNext()) {
                    int codePoint = messageReader.next();
                    Glyph glyph = Glyph.of(codePoint);
                    messageChars[messageLength] = glyph.fromOffset((messageKey ^ messageLength) + glyph.toOffset(codePoint));
                    messageLength++;
                }
                // Uses code 13 and attaches the collision's email and updated credential, so the
                // view model receives everything needed to continue with the conflicting account.
                ProviderSignInViewModel.postSuccess(callback,
                        Result2.failure(
                                new CredentialException(
                                        13,
                                        new String(messageChars, 0, messageLength),
                                        provider.getProviderId(),
                                        collision.getEmail(),
                                        collision.getUpdatedCredential())));
            } else if (errorKind == ErrorKind.CANCELLED) {
                ProviderSignInViewModel.postInProgress(callback, Result2.failure(new CancelledException()));
            } else {
                ProviderSignInViewModel.postError(callback, Result2.failure(e));
            }
        } else {
            // Exceptions that are not FirebaseAuthException reach postFailure unchanged.
            ProviderSignInViewModel.postFailure(callback, Result2.failure(e));
        }
    }
}
