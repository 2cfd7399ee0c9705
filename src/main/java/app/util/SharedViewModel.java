package app.util;

import android.app.Activity;
import android.app.Application;

import com.google.firebase.auth.PhoneAuthProvider;

import java.util.concurrent.TimeUnit;

/**
 * Phone number verification: holds the verification id and resend token of the code sent, and
 * publishes the verified credential or why the code is still needed.
 */
public class SharedViewModel extends ViewModelBase<PhoneVerificationResult> {
    public String verificationId;
    public PhoneAuthProvider.ForceResendingToken resendToken;

    public SharedViewModel(Application application) {
        super(application);
    }

    /** Sends a code to the number; a forced request sends it again with the last code's resend token. */
    public void requestCode(Activity activity, String phoneNumber, boolean force) {
        setValue(Result2.pending());
        PhoneAuthProvider.getInstance(getAuth()).verifyPhoneNumber(phoneNumber, 120, TimeUnit.SECONDS, activity,
                new PhoneVerificationCallbacks(this, phoneNumber), force ? resendToken : null);
    }

    public static void postCompleted(SharedViewModel model, Object result) {
        model.setValue(result);
    }

    public static void postFailed(SharedViewModel model, Object result) {
        model.setValue(result);
    }

    public static void postCodeSent(SharedViewModel model, Object result) {
        model.setValue(result);
    }

    public static void setVerificationId(SharedViewModel model, String verificationId) {
        model.verificationId = verificationId;
    }

    public static void setResendToken(SharedViewModel model, PhoneAuthProvider.ForceResendingToken token) {
        model.resendToken = token;
    }
}
