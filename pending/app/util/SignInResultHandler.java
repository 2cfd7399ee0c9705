package app.util;

import android.content.Intent;

import com.firebase.ui.auth.ui.HelperActivityBase;
import com.firebase.ui.auth.ui.idp.SingleSignInActivity;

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
        this.activity.startSaveCredentials(SingleSignInActivity.Qr(this.activity).getCurrentUser(), response, null);
    }

    @Override
    public void onError(Exception e)
    {
        if (e instanceof UserCancelledException) {
            IdpResponse response = ((UserCancelledException) e).getResponse();
            Intent data = (new Intent()).putExtra(ApkPathResolver.decodeXorText("", (short) (StockSalt.getSalt() ^ 0xffff92cd)), response);
            this.activity.finish(0, data);
        } else {
            this.activity.finish(0, IdpResponse.getErrorIntent(e));
        }

    }
}
