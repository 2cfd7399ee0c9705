package app.util;

import android.app.Application;

/** Looks up which configured provider an e-mail's account signs in with, as the user to welcome back. */
public class TokenRequest extends ViewModelBase<IdpUser> {
    public TokenRequest(Application application) {
        super(application);
    }

    public static void complete(TokenRequest request, Object result) {
        request.setValue(result);
    }

    public static void fail(TokenRequest request, Object result) {
        request.setValue(result);
    }
}
