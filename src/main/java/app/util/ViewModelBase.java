/*
 * Base view model for a sign-in step. init stores the flow's configuration once and then runs the
 * onCreate hook. The Firebase accessors derive the auth and current user from that configuration,
 * and all outcomes go through one MutableLiveData returned by both getResult and getOperation.
 * getAuth and every accessor built on it read arguments, so init must have run first.
 */
package app.util;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.auth.api.credentials.CredentialsClient;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

/**
 * A sign-in step: set up once with the flow's parameters, it signs in through the flow's Firebase
 * app and publishes its outcome (pending, success or failure) as a live result.
 */
public abstract class ViewModelBase<T> extends AndroidViewModel {
    public final MutableLiveData<Result2<T>> result = new MutableLiveData<>();
    public AuthConfig arguments;

    public ViewModelBase(Application application) {
        super(application);
    }

    public void init(AuthConfig arguments) {
        // Only the first init takes effect. Later calls, even with different arguments, are
        // ignored, and onCreate is not run again.
        if (this.arguments == null) {
            this.arguments = arguments;
            onCreate();
        }
    }

    public void onCreate() {
    }

    public AuthConfig getArguments() {
        return arguments;
    }

    public AuthConfig getConfig() {
        return arguments;
    }

    public AuthConfig getFirebaseApp() {
        return arguments;
    }

    public FirebaseAuth getAuth() {
        // The FirebaseAuth is looked up on each call from arguments.config, so it follows the app
        // the flow was set up with.
        return TaskCallback.of(arguments.config).auth;
    }

    public FirebaseAuth getFirebaseAuth() {
        return getAuth();
    }

    public FirebaseUser getCurrentUser() {
        return getAuth().getCurrentUser();
    }

    public FirebaseUser getFirebaseUser() {
        return getCurrentUser();
    }

    public CredentialsClient getCredentialsClient() {
        return CredentialsHelper.getCredentialsClient(getApplication());
    }

    public LiveData<Result2<T>> getResult() {
        return result;
    }

    public LiveData<Result2<T>> getOperation() {
        return result;
    }

    public void setValue(Result2<T> value) {
        result.setValue(value);
    }

    @SuppressWarnings("unchecked")
    public void setValue(Object value) {
        result.setValue((Result2<T>) value);
    }

    @SuppressWarnings("unchecked")
    public void postValue(Object value) {
        // Unlike setValue, which must run on the main thread, postValue may be called from any
        // thread and delivers the value later on the main thread.
        result.postValue((Result2<T>) value);
    }
}
