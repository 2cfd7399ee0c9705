// Stand-in helper for Firebase Authentication (firebase-auth is not served): the AuthResult of a
// sign-in or link of the FirebaseAuth stand-in.
package com.google.firebase.auth;

final class SignInResult implements AuthResult, AdditionalUserInfo {
    private final FirebaseUser user;
    private final AuthCredential credential;
    private final boolean newUser;

    SignInResult(FirebaseUser user, AuthCredential credential, boolean newUser) {
        this.user = user;
        this.credential = credential;
        this.newUser = newUser;
    }

    @Override
    public FirebaseUser getUser() {
        return user;
    }

    @Override
    public AdditionalUserInfo getAdditionalUserInfo() {
        return this;
    }

    @Override
    public AuthCredential getCredential() {
        return credential;
    }

    @Override
    public boolean isNewUser() {
        return newUser;
    }
}
