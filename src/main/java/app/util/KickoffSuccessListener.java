/*
 * When the task succeeds, starts SignInKickstarter from the activity's view models, unless a
 * bundle was supplied.
 */
package app.util;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.firebase.ui.auth.KickoffActivity;
import com.firebase.ui.auth.data.remote.SignInKickstarter;
import com.google.android.gms.tasks.OnSuccessListener;

public class KickoffSuccessListener implements OnSuccessListener<Void> {

    public final KickoffActivity mActivity;
    public final Bundle mBundle;

    public KickoffSuccessListener(KickoffActivity activity,
                                  Bundle bundle) {
        this.mActivity = activity;
        this.mBundle = bundle;
    }

    @Override
    public void onSuccess(Void voidInstance) {
        // A non-null bundle makes the success a no-op. ViewModelProvider returns the
        // activity-scoped SignInKickstarter, creating it if none exists yet.
        if (this.mBundle != null) {
            return;
        }
        new ViewModelProvider(this.mActivity).get(SignInKickstarter.class).start();
    }
}
