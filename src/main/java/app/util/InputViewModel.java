package app.util;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.Credentials;
import com.google.android.gms.auth.api.credentials.HintRequest;

/**
 * The e-mail screen's check: the provider that an address's account signs in with (none for a new
 * user), for an address typed or picked from the device's accounts (a picker the fragment starts).
 */
public class InputViewModel extends ViewModelBase<IdpUser> {
    private static final int HINT_REQUEST_CODE = 101;

    public InputViewModel(Application application) {
        super(application);
    }

    /** Asks for the address picker: the observer starts it and hands its result back. */
    public void requestHint() {
        HintRequest hint = new HintRequest.Builder().setEmailAddressIdentifierSupported(true).build();
        setValue(Result2.failure(new PendingIntentRequest(
                Credentials.getClient(getApplication()).getHintPickerIntent(hint), HINT_REQUEST_CODE)));
    }

    public void submitInput(String email) {
        lookUp(email, null, null);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != HINT_REQUEST_CODE || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        Credential credential = data.getParcelableExtra(Credential.EXTRA_KEY);
        if (credential != null) {
            lookUp(credential.getId(), credential.getName(), credential.getProfilePictureUri());
        }
    }

    private void lookUp(String email, String name, android.net.Uri photoUri) {
        setValue(Result2.pending());
        ProviderIds.fetchProvider(getAuth(), getArguments(), email).addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                setValue(Result2.success(new IdpUser(task.getResult(), email, null, name, photoUri)));
            } else {
                setValue(Result2.failure(task.getException()));
            }
        });
    }
}
