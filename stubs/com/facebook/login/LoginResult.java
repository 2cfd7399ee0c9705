// Stand-in for the Facebook SDK (facebook-login 16.3.0's resources fail Debian's aapt, facebook-common is
// not served). Facebook Login, a sign-in service, is not rebuilt: no login or Graph request reaches Facebook.
package com.facebook.login;

import com.facebook.AccessToken;

public class LoginResult {
    private final AccessToken accessToken;

    public LoginResult(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }
}
