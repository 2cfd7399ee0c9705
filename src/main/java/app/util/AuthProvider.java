package app.util;

import com.google.firebase.auth.GetTokenResult;

/**
 * What signs the device's calls in: a fresh ID token of the signed-in user, and the settings map that the
 * backend answers with (FirebaseTokenHandler). Also a hidden-string helper (seed): decodes nothing.
 */
public interface AuthProvider {

    GetTokenResult getIdTokenResult();

    boolean handleSettingsMap(Object results);

    static int nextKey() {
        return 0;
    }
}
