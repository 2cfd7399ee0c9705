/*
 * Forwards phone-auth verification events for one phone number to a SharedViewModel as Result2
 * values. Completion posts a success carrying the number and credential, and failure posts the
 * exception. A sent code first stores the verification id and resend token on the owner, then
 * posts a result.
 */
package app.util;

import com.google.firebase.FirebaseException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;

public class PhoneVerificationCallbacks extends PhoneAuthProvider.OnVerificationStateChangedCallbacks {
    public final SharedViewModel owner;
    public final String phoneNumber;

    public PhoneVerificationCallbacks(final SharedViewModel owner, final String phoneNumber) {
        this.owner = owner;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onVerificationCompleted(PhoneAuthCredential credential) {
        SharedViewModel.postCompleted(owner, Result2.success(new PhoneVerificationResult(phoneNumber, credential, true)));
    }

    @Override
    public void onVerificationFailed(FirebaseException e) {
        Result2 failure = Result2.failure(e);
        SharedViewModel.postFailed(owner, failure);
    }

    @Override
    public void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken resendingToken) {
        SharedViewModel.setVerificationId(owner, verificationId);
        SharedViewModel.setResendToken(owner, resendingToken);

        // A sent code is posted as a failure wrapping CodedErrorException with the phone number,
        // and only after the id and token are stored.
        Result2<?> errorResult = Result2.failure(new CodedErrorException(phoneNumber));
        SharedViewModel.postCodeSent(owner, errorResult);
    }
}
