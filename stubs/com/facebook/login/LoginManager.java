// Stand-in for the Facebook SDK (facebook-login 16.3.0's resources fail Debian's aapt, facebook-common is
// not served). Facebook Login, a sign-in service, is not rebuilt: no login or Graph request reaches Facebook.
package com.facebook.login;

import android.app.Activity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.google.firebase.standin.MainThread;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class LoginManager {
    private static LoginManager instance;
    private final Map<CallbackManager, FacebookCallback<LoginResult>> callbacks = new LinkedHashMap<>();

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        callbacks.put(callbackManager, callback);
    }

    public void unregisterCallback(CallbackManager callbackManager) {
        callbacks.remove(callbackManager);
    }

    /** No Facebook app or service is here: the registered callbacks hear of an error on the main looper. */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        for (FacebookCallback<LoginResult> callback : new ArrayList<>(callbacks.values())) {
            MainThread.post(() -> callback.onError(new FacebookException("Facebook Login is not available.")));
        }
    }
}
