package app.util;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.lifecycle.LiveData;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.Credentials;
import com.google.android.gms.auth.api.credentials.HintRequest;

/**
 * The phone number screen's number hint: asks the device's accounts for a phone number (a picker the
 * fragment starts for its result) and publishes the number picked, with its calling code.
 */
public class PhoneEntryViewModel extends ViewModelBase<TokenInfo> {
    private static final int HINT_REQUEST_CODE = 101;

    public PhoneEntryViewModel(Application application) {
        super(application);
    }

    public LiveData<Result2<TokenInfo>> getResults() {
        return getResult();
    }

    /** Asks for the phone number picker: the observer starts it and hands its result back. */
    public void requestSignIn() {
        HintRequest hint = new HintRequest.Builder().setPhoneNumberIdentifierSupported(true).build();
        setValue(Result2.failure(new PendingIntentRequest(
                Credentials.getClient(getApplication()).getHintPickerIntent(hint), HINT_REQUEST_CODE)));
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != HINT_REQUEST_CODE || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        Credential credential = data.getParcelableExtra(Credential.EXTRA_KEY);
        if (credential != null) {
            String number = CountryCodes.prependLocalCallingCode(credential.getId(), getApplication());
            setValue(Result2.success(CountryCodes.parseNumber(number)));
        }
    }
}
