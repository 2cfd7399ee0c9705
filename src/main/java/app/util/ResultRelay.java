package app.util;

import android.app.Application;

/**
 * A sign-in view model that ends its flow with the result its task listeners hand over.
 */
public abstract class ResultRelay extends AuthViewModel {

    public static void finishWith(ResultRelay relay, Result2<IdpResponse> result) {
        relay.setValue(result);
    }

    public ResultRelay(Application application) {
        super(application);
    }
}
