// Stand-in for Firebase Authentication's PhoneAuthProvider (firebase-auth is not served). Phone
// verification (an SMS service) is not rebuilt: no code is sent, every verification fails.
package com.google.firebase.auth;

import android.app.Activity;

import com.google.firebase.FirebaseException;
import com.google.firebase.standin.MainThread;

import java.util.concurrent.TimeUnit;

public class PhoneAuthProvider {
    private PhoneAuthProvider() {
    }

    public static PhoneAuthProvider getInstance(FirebaseAuth auth) {
        return new PhoneAuthProvider();
    }

    /** No SMS service stands in: the callbacks hear of a failure on the main looper. */
    public void verifyPhoneNumber(String phoneNumber, long timeout, TimeUnit unit, Activity activity,
            OnVerificationStateChangedCallbacks callbacks, ForceResendingToken forceResendingToken) {
        MainThread.post(() -> callbacks.onVerificationFailed(new FirebaseAuthException(
                "ERROR_OPERATION_NOT_ALLOWED", "Phone verification is not available.")));
    }

    public static class ForceResendingToken {
        ForceResendingToken() {
        }
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException exception);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }
    }
}
