/*
 * Turns a sign-in result for SingleSignInActivity into the next step. On success it starts saving
 * credentials for the current user; on failure it finishes the activity with result code 0 and an
 * intent that carries the error.
 */
package app.util;

import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

import com.firebase.ui.auth.ui.HelperActivityBase;
import com.firebase.ui.auth.ui.idp.SingleSignInActivity;
import com.firebase.ui.auth.viewmodel.idp.SocialProviderResponseHandler;

public class SignInResultHandler extends ResultObserver<IdpResponse>
{
    public final SingleSignInActivity activity;

    public SignInResultHandler(SingleSignInActivity activity, HelperActivityBase base)
    {
        super(base);
        this.activity = activity;
    }

    @Override
    public void onSuccess(IdpResponse response)
    {
        // The view model is looked up with the activity as its owner, so this is the instance that
        // activity already shares.
        this.activity.startSaveCredentials(new ViewModelProvider(this.activity).get(SocialProviderResponseHandler.class).getCurrentUser(), response.toLibraryResponse(), null);
    }

    @Override
    public void onError(Exception e)
    {
        // A StateHolder carries its own response, which is returned in the intent under a decoded
        // key instead of an intent built from the exception.
        if (e instanceof StateHolder) {
            IdpResponse response = ((StateHolder) e).getResponse();
            Intent data = (new Intent()).putExtra(ApkPathResolver.decodeXorText("", (short) (StockSalt.getSalt() ^ 0xffff92cd)), response);
            this.activity.finish(0, data);
        } else {
            this.activity.finish(0, IdpResponse.toIntent(e));
        }

    }
}
