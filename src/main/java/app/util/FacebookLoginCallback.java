/*
 * Receives the result of a Facebook login and reports it to a FacebookSignInHandler. A success
 * posts a pending result, then starts an asynchronous Graph request for the logged-in user, whose
 * response goes to FacebookLoginCallback2 along with the handler and login result. A cancel posts
 * a failure holding a CancelledException. An error posts a failure wrapping the Facebook exception
 * with code 4.
 */
package app.util;

import android.os.Bundle;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginResult;

/**
 * Callbacks for Facebook SDK sign in, passing the outcome to the given handler.
 */
public class FacebookLoginCallback implements FacebookCallback<LoginResult> {

    public final FacebookSignInHandler loginHandler;

    public FacebookLoginCallback(FacebookSignInHandler loginHandler) {
        this.loginHandler = loginHandler;
    }

    /**
     * The marker argument is ignored; this overload behaves exactly like the single-argument
     * constructor.
     */
    public FacebookLoginCallback(FacebookSignInHandler loginHandler, AccessMarker marker) {
        this(loginHandler);
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        // The pending result is posted first because the final outcome only arrives later, through
        // the Graph request's callback.
        FacebookSignInHandler.postPending(loginHandler, Result2.pending());

        GraphRequest request = GraphRequest.newMeRequest(
                loginResult.getAccessToken(),
                new FacebookLoginCallback2(loginHandler, loginResult));
        Bundle parameters = new Bundle();
        // The parameter name and its value are both built at run time from encoded text, the value
        // one code point at a time into codePoints.
        String key = AppUtils.decodeString("", (short) (XorShiftState.seedValue() ^ 0xffff94c0));
        short first = (short) (KeyProviderE.seedValue() ^ 0x38e8);
        short step = (short) (KeyProviderE.seedValue() ^ 0x6d47);
        int[] codePoints = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int c = cursor.nextChar();
            CharsetDecoderC codec = CharsetDecoderC.forChar(c);
            int value = codec.decode(c);
            short[] keyTable = KeyTable.VALUES;
            codePoints[i] = codec.encode((keyTable[i % keyTable.length] ^ first + first + i * step) + value);
            i++;
        }
        parameters.putString(key, new String(codePoints, 0, i));
        // The bundle holds a single parameter and replaces the request's parameters; executeAsync
        // then sends it without blocking the calling thread.
        request.setParameters(parameters);
        request.executeAsync();
    }

    @Override
    public void onCancel() {
        FacebookSignInHandler.postSuccess(loginHandler, Result2.failure(new CancelledException()));
    }

    @Override
    public void onError(FacebookException e) {
        FacebookSignInHandler.postStart(
                loginHandler, Result2.failure(new CodedException4(4, e)));
    }
}
