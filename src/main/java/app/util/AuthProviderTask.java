package app.util;

import android.app.Application;

import com.firebase.ui.auth.ui.HelperActivityBase;

/**
 * Sign-in handler bound to one provider id; sign-in starts once the host activity is handed in.
 */
public abstract class AuthProviderTask<T> extends AuthProviderHandler<T> {

    public final String providerId;

    public AuthProviderTask(Application application, String providerId) {
        super(application);
        this.providerId = providerId;
    }

    /**
     * Starts sign-in with the host's auth instance, the host itself and this provider id.
     */
    @Override
    public final void onHostCreated(HelperActivityBase activity) {
        startSignIn(activity.getAuth(), activity, providerId);
    }
}
