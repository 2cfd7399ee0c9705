package app.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

import com.google.android.gms.tasks.Task;
import com.google.firebase.functions.HttpsCallableResult;
import com.zebra.mdna.dg.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The create-user function's answer: the progress closes; a created user closes the screen, a failure says why. */
public class ProgressCreateUserCallback implements Function1<Task<HttpsCallableResult>, Unit> {
    public final ProgressDialog progressDialog;
    public final Activity activity;

    public ProgressCreateUserCallback(ProgressDialog progressDialog, Activity activity) {
        this.progressDialog = progressDialog;
        this.activity = activity;
    }

    @Override
    public Unit invoke(Task<HttpsCallableResult> task) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (task.isSuccessful()) {
            Toast.makeText(activity, R.string.user_created, Toast.LENGTH_LONG).show();
            activity.finish();
        } else {
            Logger3.log(CreateUserPresenter.FUNCTION, String.valueOf(task.getException()), 4);
            Toast.makeText(activity, activity.getString(R.string.create_user_failed)
                    + (task.getException() == null ? "" : task.getException().getMessage()), Toast.LENGTH_LONG).show();
        }
        return Unit.INSTANCE;
    }
}
