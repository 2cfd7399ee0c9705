/*
 * Saves a signed-in user's credential and publishes each outcome to observers through postValue as
 * a Result2 pending, success or failure. saveCredentials builds a Credential and hands it to
 * saveCredential. When the AuthConfig flag is on, saveCredential first deletes a stored credential
 * for one provider and then saves through the CredentialsClient, with a SettingsResultListener on
 * completion. onActivityResult maps the result for request code 100 onto either success with the
 * stored user or a failure. setUser must run before a save, since the user is both the success
 * payload and the source of the provider id.
 */
package app.util;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialsClient;
import com.google.firebase.auth.FirebaseUser;

public class SignInViewModel extends ViewModelBase<IdpResponse> {

    /**
     * Set once in the static initializer when the class loads.
     */
    public static final String TAG;

    static {
        int key = XorShiftState.seedValue() ^ 0xA08EE7DF;
        TAG = JarVerifier.decodeString("", (short)(RandomBits.getSeed() ^ key));
    }

    /**
     * Set by setUser and returned inside success results; null until then.
     */
    public IdpResponse user;

    /**
     * Static forwarders to postValue for code that holds a model reference; the three differ only
     * in name.
     */
    public static void postSignInResult(SignInViewModel model, Object value) {
        model.postValue(value);
    }

    public static void postCredentialResult(SignInViewModel model, Object value) {
        model.postValue(value);
    }

    public static void postSaveResult(SignInViewModel model, Object value) {
        model.postValue(value);
    }

    public static IdpResponse getUser(SignInViewModel model) {
        return model.user;
    }

    public SignInViewModel(Application application) {
        super(application);
    }

    public void setUser(IdpResponse user) {
        this.user = user;
    }

    /**
     * Only request code 100 is handled; any other code posts nothing. Every result code other than
     * RESULT_OK, cancellation included, is logged as an error and posted as a failure.
     */
    public void onActivityResult(int requestCode, int resultCode) {
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                // Saving was successful, updating user state
                postValue(Result2.success(user));
            } else {
                short tagKey = (short)(XorShiftState.seedValue() ^ 0xFFFFC9CA);
                short tagOffset = (short)(XorShiftState.seedValue() ^ 0xFFFFA1A3);
                int[] tagCodes = new int["".length()];
                CharCursor tagCursor = new CharCursor("");
                int tagIndex = 0;
                while (tagCursor.hasNext()) {
                    int code = tagCursor.nextChar();
                    Utf8Category category = Utf8Category.kindOf(code);
                    tagCodes[tagIndex] = category.decodeValue(category.encodeValue(code) - (tagKey + tagIndex) - tagOffset);
                    tagIndex++;
                }
                String tag = new String(tagCodes, 0, tagIndex);

                short messageBase = (short)(RandomBits.getSeed() ^ 0x335F);
                short messageStep = (short)(RandomBits.getSeed() ^ 0x1D38);
                int[] messageCodes = new int["".length()];
                CharCursor messageCursor = new CharCursor("");
                int messageIndex = 0;
                while (messageCursor.hasNext()) {
                    int code = messageCursor.nextChar();
                    Utf8Category category = Utf8Category.kindOf(code);
                    int value = category.encodeValue(code);
                    short[] table = ShortTable.table;
                    messageCodes[messageIndex] = category.decodeValue(value - (table[messageIndex % table.length] ^ messageIndex * messageStep + messageBase));
                    messageIndex++;
                }
                Log.e(tag, new String(messageCodes, 0, messageIndex));

                short errorKey = (short)(SeedProvider.seedValue() ^ 0xFFFFD066);
                int[] errorCodes = new int["".length()];
                CharCursor errorCursor = new CharCursor("");
                int errorIndex = 0;
                while (errorCursor.hasNext()) {
                    int code = errorCursor.nextChar();
                    Utf8Category category = Utf8Category.kindOf(code);
                    errorCodes[errorIndex] = category.decodeValue(category.encodeValue(code) - (errorKey ^ errorIndex));
                    errorIndex++;
                }
                String errorMessage = new String(errorCodes, 0, errorIndex);
                // Observers get failure code 0 here, the same code the null-credential path in
                // saveCredential uses.
                postValue(Result2.failure(new CodedException4(0, errorMessage)));
            }
        }
    }

    public void saveCredentials(
            FirebaseUser firebaseUser,
            String password,
            String languages) {
        saveCredential(
                CredentialFactory.fromUser(
                        firebaseUser,
                        password,
                        languages));
    }

    public void saveCredential(Credential credential) {
        // The config is cast to AuthConfig, so getConfig must return one or this line throws
        // ClassCastException.
        if (!((AuthConfig) getConfig()).filterButton) {
            // when the config flag is off, short circuit and return the user
            postValue(Result2.success(user));
            return;
        }

        // Pending is posted first, so a null credential gives observers pending and then failure.
        postValue(Result2.pending());
        if (credential == null) {
            short key = (short)(ConfigSeedSource.getSeed() ^ 0xFFFFBBDC);
            short step = (short)(ConfigSeedSource.getSeed() ^ 0xFFFFAD37);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int code = cursor.nextChar();
                Utf8Category category = Utf8Category.kindOf(code);
                codes[index] = category.decodeValue(category.encodeValue(code) - (index * step ^ key));
                index++;
            }
            String message = new String(codes, 0, index);
            postValue(Result2.failure(new CodedException4(0, message)));
            return;
        }

        // The delete's result is not waited for before save is called. Only the save has a
        // completion listener, SettingsResultListener, which is given this model.
        clearStoredCredential();
        getCredentialsClient()
                .save(credential)
                .addOnCompleteListener(new SettingsResultListener(this));
    }

    /**
     * Reads user.getProviderId(), so a null user throws NullPointerException here. Only when the
     * id equals one fixed provider id does it map that id with ProviderIds, build a credential for
     * the current Firebase user with a fixed name, and delete it. For any other provider nothing
     * is deleted.
     */
    private void clearStoredCredential() {
        String firebaseProviderId = user.getProviderId();
        short key = (short)(SeedProvider.seedValue() ^ 0xFFFFF9D6);
        short step = (short)(SeedProvider.seedValue() ^ 0xFFFFCE69);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int code = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(code);
            codes[index] = category.decodeValue((index * step ^ key) + category.encodeValue(code));
            index++;
        }
        String providerId = new String(codes, 0, index);
        if (firebaseProviderId.equals(providerId)) {
            String mappedProviderId = ProviderIds.providerFor(providerId);
            CredentialsClient client = CredentialsHelper.getCredentialsClient(getApplication());
            FirebaseUser firebaseUser = getFirebaseUser();
            short base = (short)(RandomBits.getSeed() ^ 0x6CEC);
            short offset = (short)(RandomBits.getSeed() ^ 0x6DC8);
            int[] nameCodes = new int["".length()];
            CharCursor nameCursor = new CharCursor("");
            int nameIndex = 0;
            while (nameCursor.hasNext()) {
                int code = nameCursor.nextChar();
                Utf8Category category = Utf8Category.kindOf(code);
                nameCodes[nameIndex] = category.decodeValue(base + nameIndex + category.encodeValue(code) - offset);
                nameIndex++;
            }
            // No listener is attached, so a failed delete does not stop the save that follows.
            client.delete(CredentialFactory.build(firebaseUser, new String(nameCodes, 0, nameIndex), mappedProviderId));
        }
    }

}
