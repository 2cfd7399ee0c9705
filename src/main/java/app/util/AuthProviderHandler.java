package app.util;

import android.app.Application;
import android.content.Intent;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.firebase.ui.auth.ui.HelperActivityBase;
import com.google.firebase.auth.FirebaseAuth;

/**
 * A provider's sign-in step: set up once with its arguments, started from the host activity and
 * finished by the activity result; it publishes the user's response as a live result.
 *
 * @param <T> type of the arguments
 */
public abstract class AuthProviderHandler<T> extends AndroidViewModel {
    public final MutableLiveData<Result2<IdpResponse>> result = new MutableLiveData<>();
    public T arguments;

    public AuthProviderHandler(Application application) {
        super(application);
    }

    public void init(T arguments) {
        if (this.arguments == null) {
            this.arguments = arguments;
            onCreate();
        }
    }

    public void onCreate() {
    }

    public T getArguments() {
        return arguments;
    }

    public T getParams() {
        return arguments;
    }

    public void setParams(T arguments) {
        this.arguments = arguments;
    }

    public LiveData<Result2<IdpResponse>> getResult() {
        return result;
    }

    public void setResult(Result2<IdpResponse> value) {
        result.setValue(value);
    }

    @SuppressWarnings("unchecked")
    public void setResult(Object value) {
        result.setValue((Result2<IdpResponse>) value);
    }

    @SuppressWarnings("unchecked")
    public void postValue(Object value) {
        result.postValue((Result2<IdpResponse>) value);
    }

    public abstract void onHostCreated(HelperActivityBase activity);

    public abstract void startSignIn(FirebaseAuth auth, HelperActivityBase activity, String providerId);

    /** Takes the result of the activity the sign-in started; the default ignores it. */
    public void handleResult(int requestCode, int resultCode, Intent data) {
    }
}
