/*
 * Runs Google sign-in for the auth flow. onCreate reads the provider config and an optional
 * preselected account name from the arguments. startSignIn publishes a pending state, then
 * publishes the Google sign-in intent wrapped in an IntentRequest with request code 110.
 * handleResult takes only code-110 results: it turns a signed-in account into an IdpResponse or
 * maps the API status to a retry, a cancellation or a coded failure. Retries go back through
 * buildOptions, so changes to accountName take effect on the next attempt.
 */
package app.util;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.firebase.ui.auth.ui.HelperActivityBase;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.firebase.auth.FirebaseAuth;

public class GoogleSignInProvider extends AuthProviderTask<PlaceholderInstance> {
    public static final String LOG_TAG;
    public NamedBundle config;
    public String accountName;

    static {
        LOG_TAG = AppUtils.decodeStringOffset("", (short) (KeyProviderC.getMask() ^ (0x58722756 ^ 0xa78de121)));
    }

    public GoogleSignInProvider(Application application) {
        super(application, AppUtils2.decodeKey("", (short) (RandomBits.nextInt() ^ 0xffff9d63), (short) (RandomBits.nextInt() ^ 0xffffed93)));
    }

    /**
     * Builds a user from a derived first value plus the account's email, display name and photo
     * URL. It then wraps that user with the account's ID token.
     */
    public static IdpResponse toCredential(GoogleSignInAccount googleSignInAccount) {
        String email = googleSignInAccount.getEmail();
        short offset = (short) (RandomBits.nextInt() ^ 0xfffff536);
        short shift = (short) (RandomBits.nextInt() ^ 0xffffe513);
        int[] codePoints = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int count = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            CodePointCodec codec = CodePointCodec.of(codePoint);
            // Each code point goes through its codec's numeric value, is shifted by offset +
            // position - shift, and is mapped back. The shift therefore grows by one for each
            // character.
            codePoints[count] = codec.fromValue(offset + count + codec.toValue(codePoint) - shift);
            count++;
        }
        IdpUser user = new ItemBuilder2(new String(codePoints, 0, count), email)
                .setDescription(googleSignInAccount.getDisplayName())
                .setUri(googleSignInAccount.getPhotoUrl())
                .build();

        return new AuthCredentialBuilder(user)
                .withIdToken(googleSignInAccount.getIdToken())
                .create();
    }

    @Override
    public void onCreate() {
        // Both fields read here feed later sign-in attempts. config supplies the base options, and
        // accountName the preselected account.
        PlaceholderInstance authUI = getArguments();
        this.config = PlaceholderInstance.getConfig(authUI);
        this.accountName = PlaceholderInstance.getAccountName(authUI);
    }

    @Override
    public void startSignIn(FirebaseAuth firebaseAuth, HelperActivityBase activity,
                            String str) {
        // The FirebaseAuth, activity and string parameters are unused; sign-in depends only on
        // state set in onCreate.
        startSignIn();
    }

    private void startSignIn() {
        // Publishing pending first lets observers see a pending state before the intent is ready.
        setResult(Result2.pending());
        GoogleSignInClient client = GoogleSignIn.getClient(getApplication(), buildOptions());
        Intent signInIntent = client.getSignInIntent();
        // Request code 110 must match the check in handleResult, or the returned result would be
        // ignored.
        setResult(Result2.failure(new IntentRequest(signInIntent, 110)));
    }

    private GoogleSignInOptions buildOptions() {
        // config is only assigned in onCreate, so this must not run before it.
        Bundle extras = config.getExtras();
        short offset = (short) (CryptoUtils.getSeed() ^ 0x3db4);
        short shift = (short) (CryptoUtils.getSeed() ^ 0x1c6c);
        int[] codePoints = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int count = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            CodePointCodec codec = CodePointCodec.of(codePoint);
            codePoints[count] = codec.fromValue(codec.toValue(codePoint) - (offset + count) - shift);
            count++;
        }
        // The base options come from a parcelable in the config extras under a key derived by the
        // loop above; the builder starts from those options.
        GoogleSignInOptions options = extras.getParcelable(new String(codePoints, 0, count));
        GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(options);
        // A null or empty account name leaves the account choice in the base options as it was.
        if (!TextUtils.isEmpty(accountName)) builder.setAccountName(accountName);
        return builder.build();
    }

    @Override
    public void handleResult(int requestCode, int resultCode, Intent intent) {
        // Results for any other request code are ignored.
        if (requestCode != 110) return;
        try {
            // getResult(ApiException.class) rethrows the task's ApiException, so failed sign-ins
            // land in the catch block.
            GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(intent).getResult(ApiException.class);
            setResult(Result2.success(toCredential(account)));
        } catch (ApiException e) {
            handleApiException(e);
        }
    }

    private void handleApiException(ApiException e) {
        // 5: invalid account, 12502: sign-in in progress, 12501: cancelled, 10: developer error
        if (e.getStatusCode() == 5) {
            // Clearing the name before retrying means buildOptions no longer sets it, so the retry
            // runs without a preselected account.
            accountName = null;
            startSignIn();
        } else if (e.getStatusCode() == 12502) {
            // This retry keeps the current account name.
            startSignIn();
        } else if (e.getStatusCode() == 12501) {
            setResult(Result2.failure(new CancelledException()));
        } else {
            // Status 10 is only logged as a warning here and then still falls through to the
            // generic failure below.
            if (e.getStatusCode() == 10) {
                short base = (short) (AuthProvider.nextKey() ^ 0xffffe9ec);
                short step = (short) (AuthProvider.nextKey() ^ 0xffffa59e);
                int[] codePoints = new int["".length()];
                CodePointIterator iterator = new CodePointIterator("");
                int count = 0;
                while (iterator.hasNext()) {
                    int codePoint = iterator.next();
                    CodePointCodec codec = CodePointCodec.of(codePoint);
                    int value = codec.toValue(codePoint);
                    short[] keys = ShiftTable.VALUES;
                    // Unlike the other loops, each shift here also XORs in a ShiftTable entry
                    // chosen by position modulo the table length.
                    codePoints[count] = codec.fromValue(value - (keys[count % keys.length] ^ count * step + base));
                    count++;
                }
                Log.w(new String(codePoints, 0, count),
                        TextDecoder.decode("", (short) (RandomBits.nextInt() ^ 0xffff86d4)));
            }
            String prefix = Helper.decodeCharArray("", (short) (KeyProviderC.getMask() ^ 0xffffb917), (short) (KeyProviderC.getMask() ^ 0xffff8c17));
            short offset = (short) (CryptoUtils.getSeed() ^ 0x708);
            short shift = (short) (CryptoUtils.getSeed() ^ 0x1174);
            int[] codePoints = new int["".length()];
            CodePointIterator iterator = new CodePointIterator("");
            int count = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                CodePointCodec codec = CodePointCodec.of(codePoint);
                codePoints[count] = codec.fromValue(codec.toValue(codePoint) - (offset + count) + shift);
                count++;
            }
            // The message joins a prefix, the numeric status code, a separator built by the loop,
            // and the exception message. For example, status 7 sits between the prefix and the
            // separator.
            String message = prefix + e.getStatusCode() + new String(codePoints, 0, count) + e.getMessage();
            // Every status not handled above ends as a CodedException4 with code 4.
            setResult(Result2.failure(new CodedException4(4, message)));
        }
    }
}
