/*
 * Handles the last step of identity-provider sign-in and publishes failures and a pending state as
 * Result2 values through setValue. signIn rejects failed responses, excluded providers and email
 * mismatches, then publishes a pending result. It then takes one of three paths: linking the
 * pending credential to a signed-in user who is not anonymous, handling an anonymous user, or a
 * plain credential sign-in. The static methods let the listener classes reach setValue,
 * handleSuccess and signInWithCredential3.
 */
package app.util;

import android.app.Application;
import android.text.TextUtils;

import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;

/**
 * Handles identity provider sign-in results and links a pending credential when one is set.
 */
public class SignInHandler extends AuthViewModel {

    /**
     * The credential to link after sign-in, set through setPendingCredential; it is null when
     * nothing is pending.
     */
    public AuthCredential pendingCredential;
    /**
     * The email that the provider response must carry; when it is null, signIn skips the email
     * check.
     */
    public String email;

    public static void deliverSuccess(SignInHandler handler, Result2 resource) {
        handler.setValue(resource);
    }

    public static void deliverSuccess(SignInHandler handler, IdpResponse response, AuthResult result) {
        handler.handleSuccess(response, result);
    }

    public static void signInWith(SignInHandler handler, AuthCredential credential) {
        handler.signInWithCredential3(credential);
    }

    public static void deliverFailure(SignInHandler handler, Result2 resource) {
        handler.setValue(resource);
    }

    public static AuthCredential getPendingCredential(SignInHandler handler) {
        return handler.pendingCredential;
    }

    public static void completeSuccess(SignInHandler handler, IdpResponse response, AuthResult result) {
        handler.handleSuccess(response, result);
    }

    public SignInHandler(Application application) {
        super(application);
    }

    /**
     * Set a pending credential to the ViewModel
     *
     * @param credential the pending credential to link to the signed-in user, or null.
     * @param tag   the email expected for the credential.
     */
    public void setPendingCredential(AuthCredential credential, String tag) {
        // Both fields are replaced together, so passing nulls clears the pending link and turns
        // off the email check.
        this.pendingCredential = credential;
        this.email = tag;
    }

    public void signIn(IdpResponse response) {
        // A failed response is published as a failure carrying its error, and the flow stops
        // before any auth call.
        if (!response.isSuccessful()) {
            setValue(Result2.failure(response.getError()));
            return;
        } else if (isExcludedProvider(response.getProviderType())) {
            // A provider matched by isExcludedProvider throws an exception instead of publishing a
            // failure.
            throw new IllegalStateException(CryptoUtils.decodeWithOffset("",
                        (short) (SeedProvider.seedValue() ^ 0xffffeaf0),
                        (short) (SeedProvider.seedValue() ^ 0xffff873e)));
        } else if (email != null && !email.equals(response.getEmail())) {
            // The response carries a different email than the expected one.
            setValue(Result2.failure(new CodedException4(
                    6)));
            return;
        }

        // Observers see the pending state before any asynchronous auth task starts.
        setValue(Result2.pending());

        // Idp sign in flow
        if (canLinkCredential(response.getProviderType())) {
            // Reached only when canLinkCredential found a pending credential and a current user
            // that is not anonymous.
            getAuth().getCurrentUser()
                    .linkWithCredential(pendingCredential)
                    .addOnSuccessListener(new LinkSuccessListener(this, response))
                    .addOnFailureListener(new ErrorLoggingFailureListener(this));
        } else {
            FirebaseAuthManager authUtils = FirebaseAuthManager.getInstance();
            AuthCredential credential = ProviderIds.getAuthCredential(response);
            if (authUtils.isAnonymousUser(getAuth(), getArguments())) {
                // With no pending credential, the anonymous case passes only the response
                // credential to signInWithCredential3.
                if (pendingCredential == null) {
                    signInWithCredential3(credential);
                } else {
                    // Otherwise the response credential and the pending credential go to one
                    // signInAndLink call for the anonymous user.
                    authUtils.signInAndLink(credential, pendingCredential, getArguments())
                            .addOnSuccessListener(new AuthSuccessListener2(this, credential))
                            .addOnFailureListener(new FailureForwarder4(this));
                }
            } else {
                // A regular user signs in with the response credential. LinkCredentialContinuation
                // runs on that result before the completion listener receives it.
                getAuth().signInWithCredential(credential)
                        .continueWithTask(new LinkCredentialContinuation(this))
                        .addOnCompleteListener(new ProviderSignInCompleteListener(this, response));
            }
        }
    }

    public boolean hasPendingCredential() {
        return pendingCredential != null;
    }

    /**
     * All four conditions must hold; otherwise signIn uses the anonymous path or the plain sign-in
     * path.
     */
    private boolean canLinkCredential(String providerId) {
        return TaskCallback.LINKABLE_PROVIDERS.contains(providerId)
                && pendingCredential != null && getAuth().getCurrentUser() != null
                && !getAuth().getCurrentUser().isAnonymous();
    }

    /**
     * Compares the provider id with two provider ids built at runtime; TextUtils.equals treats two
     * nulls as equal.
     */
    private boolean isExcludedProvider(String providerId) {
        short eventId = (short) (MersenneTwister.getSeedInt() ^ 0xffff83e1);
        short flag = (short) (MersenneTwister.getSeedInt() ^ 0xffffe75a);
        int[] codePoints = new int["".length()];
        CharCursor stringData = new CharCursor("");
        int sum = 0;
        while (stringData.hasNext()) {
            int aChar = stringData.nextChar();
            int index = sum % ShortTable.table.length;
            Utf8Category category = Utf8Category.kindOf(aChar);
            int code = category.encodeValue(aChar);
            codePoints[sum] = category.decodeValue(code - (ShortTable.table[index] ^ sum * flag + eventId));
            sum++;
        }

        return TextUtils.equals(providerId, new String(codePoints, 0, sum)) ||
                TextUtils.equals(providerId,
                        AppUtils.decodeStringOffset("", (short) (SeedProvider.seedValue() ^ 0xffffdcb6)));
    }
    public static void onSignInSuccess(SignInHandler handler, IdpResponse response, AuthResult result) {
        handler.handleSuccess(response, result);
    }

    public static void completeSignIn(SignInHandler handler, AuthCredential credential) {
        handler.signInWithCredential3(credential);
    }

    public static void email(SignInHandler handler, Result2<IdpResponse> result) {
        handler.setValue(result);
    }
}
