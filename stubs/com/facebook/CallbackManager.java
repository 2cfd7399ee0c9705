// Stand-in for the Facebook SDK (facebook-login 16.3.0's resources fail Debian's aapt, facebook-common is
// not served). Facebook Login, a sign-in service, is not rebuilt: no login or Graph request reaches Facebook.
package com.facebook;

import android.content.Intent;

public class CallbackManager {
    /** No Facebook activity runs here, so no activity result is a login's. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }
}
