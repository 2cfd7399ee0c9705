/*
 * Dialog click handler that cancels the dialog after each click. When the activity reports a
 * pending reset, it first clears the password, swaps the hint for the input view and locks the
 * activity.
 */
package app.util;

import android.content.DialogInterface;

import com.zebra.mdna.dg.AdminLoginActivity;

public class AdminLoginClickListener
    implements android.content.DialogInterface.OnClickListener
{
    public final AdminLoginActivity activity;

    public AdminLoginClickListener(AdminLoginActivity adminloginactivity)
    {
        super();
        activity = adminloginactivity;
    }

    public void onClick(DialogInterface dialoginterface, int i)
    {
        if(AdminLoginActivity.isResetPending(activity))
        {
            AdminLoginActivity.getPasswordField(activity).setText("");
            // 8 and 0 are the Android View GONE and VISIBLE values.
            AdminLoginActivity.getHintView(activity).setVisibility(8);
            AdminLoginActivity.getInputView(activity).setVisibility(0);
            AdminLoginActivity.setLocked(activity, true);
            // onResetComplete runs only when a focus view exists, so without one the reset is not
            // reported complete.
            if(AdminLoginActivity.getFocusView(activity) != null)
            {
                AdminLoginActivity.getFocusView(activity).requestFocus();
                AdminLoginActivity.onResetComplete(activity);
            }
        }
        dialoginterface.cancel();
    }
}
