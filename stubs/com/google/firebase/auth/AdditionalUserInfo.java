// Stand-in for Firebase Authentication's AdditionalUserInfo (firebase-auth is not served).
package com.google.firebase.auth;

public interface AdditionalUserInfo {
    /** True when the sign-in created the account. */
    boolean isNewUser();
}
