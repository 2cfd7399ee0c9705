package app.util;

import android.app.Application;

/**
 * A sign-in view model whose task listeners post their outcome (success or failure) as its result.
 */
public abstract class ResultViewModel extends AuthViewModel {

    public static void postResult(ResultViewModel viewModel, Result2<IdpResponse> result) {
        viewModel.setValue(result);
    }

    public ResultViewModel(Application application) {
        super(application);
    }
}
