// Stand-in for the Facebook SDK (facebook-login 16.3.0's resources fail Debian's aapt, facebook-common is
// not served). Facebook Login, a sign-in service, is not rebuilt: no login or Graph request reaches Facebook.
package com.facebook;

import android.os.Bundle;

import com.google.firebase.standin.MainThread;

import org.json.JSONObject;

public class GraphRequest {
    private final GraphJSONObjectCallback callback;

    private GraphRequest(GraphJSONObjectCallback callback) {
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(callback);
    }

    /** The request never reaches the Graph API, so its parameters are not kept. */
    public void setParameters(Bundle parameters) {
    }

    /** The Graph API is not reachable here: the callback hears of the failure on the main looper. */
    public void executeAsync() {
        MainThread.post(() -> callback.onCompleted(null, new GraphResponse(new FacebookRequestError(
                new FacebookException("The Graph API is not reachable.")))));
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }
}
