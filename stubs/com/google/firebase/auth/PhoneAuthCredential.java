// Stand-in for Firebase Authentication's PhoneAuthCredential (firebase-auth is not served). Phone
// verification (an SMS service) is not rebuilt: the code only names this type.
package com.google.firebase.auth;

public class PhoneAuthCredential extends AuthCredential {
    PhoneAuthCredential(String... values) {
        super("phone", "phone", values);
    }
}
