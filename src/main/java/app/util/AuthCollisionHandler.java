/*
 * Handles a failed auth task. A user-collision failure is resolved either by linking an email
 * credential onto the current anonymous user or by logging a warning and looking up the sign-in
 * methods for the email. Any other failure is pushed to the view model as a failed result. The
 * view model's auth, user state and session are all reached through its static helpers. The lookup
 * reports to listeners that receive the view model and email, or this handler.
 */
package app.util;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.EmailAuthProvider;
import com.google.firebase.auth.FirebaseAuthUserCollisionException;

public class AuthCollisionHandler implements OnFailureListener {

    /**
     * The view model whose state is read and into which links and errors are sent.
     */
    public final FirebaseAuthViewModel authHolder;
    public final FirebaseAuthManager authorizer;
    /**
     * Email and password captured at construction are the ones turned into the credential to link.
     */
    public final String email;
    public final String password;

    public AuthCollisionHandler(final FirebaseAuthViewModel authHolder, final FirebaseAuthManager authorizer, final String email, final String password) {
        this.authHolder = authHolder;
        this.authorizer = authorizer;
        this.email = email;
        this.password = password;
    }

    @Override
    public void onFailure(final Exception e) {
        if (e instanceof FirebaseAuthUserCollisionException) {
            // Only an anonymous current user takes the email credential by linking; any other user
            // goes to the sign-in method lookup instead.
            if (authorizer.isAnonymousUser(FirebaseAuthViewModel.authFor(authHolder), FirebaseAuthViewModel.peekUserState(authHolder))) {
                final AuthCredential hardCredential = EmailAuthProvider.getCredential(this.email, this.password);
                FirebaseAuthViewModel.linkCredentialOf(this.authHolder, hardCredential);
            } else {
                // The log tag and message are decoded at run time.
                short tagKey = (short) (CipherSeed.value() ^ 0x7d2c);
                short tagStep = (short) (CipherSeed.value() ^ 0x2aaa);
                int[] tagCodes = new int["".length()];
                CodePointIterator tagIterator = new CodePointIterator("");
                int tagCount = 0;
                while (tagIterator.hasNext()) {
                    int codePoint = tagIterator.next();
                    GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                    int value = codec.toValue(codePoint);
                    short[] keys = KeyTable.KEYS;
                    // Because + binds tighter than ^, the subtracted amount is keys[i %
                    // keys.length] ^ (i * tagStep + tagKey) for position i.
                    tagCodes[tagCount] = codec.fromValue(value - (keys[tagCount % keys.length] ^ tagCount * tagStep + tagKey));
                    tagCount++;
                }
                String tag = new String(tagCodes, 0, tagCount);
                short messageKey = (short) (CipherSeed.value() ^ 0x16f);
                int[] messageCodes = new int["".length()];
                CodePointIterator messageIterator = new CodePointIterator("");
                int messageCount = 0;
                while (messageIterator.hasNext()) {
                    int codePoint = messageIterator.next();
                    GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                    // Each value is lowered by messageKey XOR its position, with no table lookup.
                    messageCodes[messageCount] = codec.fromValue(codec.toValue(codePoint) - (messageKey ^ messageCount));
                    messageCount++;
                }
                Log.w(tag, new String(messageCodes, 0, messageCount), e);

                // On success the methods go to SignInMethodsListener with the email; a failed
                // lookup is passed to ProviderLookupFailureListener with this handler.
                ProviderIds.fetchProvider(FirebaseAuthViewModel.firebaseAuthOf(authHolder), FirebaseAuthViewModel.peekSession(authHolder), email).addOnSuccessListener(new SignInMethodsListener(authHolder, this.email)).addOnFailureListener(new ProviderLookupFailureListener(this));
            }
        } else {
            // A failure of any other type is wrapped as a failed Result2 and handed to the view
            // model.
            FirebaseAuthViewModel.pushError(authHolder, Result2.failure(e));
        }
    }
}
