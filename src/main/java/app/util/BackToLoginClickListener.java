/*
 * Click handler that puts an admin login screen into one state in a fixed order. It stores the
 * views looked up by the login-layout and reset-password-layout ids, shows the back button, clears
 * the email field, turns password-reset mode on and hides the submit button. It then hands control
 * to the activity's own back handling.
 */
package app.util;

import android.view.View;
import android.widget.LinearLayout;

import com.zebra.mdna.dg.AdminLoginActivity;
import com.zebra.mdna.dg.R;

public class BackToLoginClickListener implements View.OnClickListener {
    public final AdminLoginActivity activity;

    public BackToLoginClickListener(final AdminLoginActivity adminLoginActivity) {
        this.activity = adminLoginActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        AdminLoginActivity loginActivity = this.activity;
        AdminLoginActivity.setLoginLayout(loginActivity, (LinearLayout) loginActivity.findViewById(R.id.loginLayout));
        // 0 is View.VISIBLE, so the back button is shown.
        AdminLoginActivity.getBackButton(this.activity).setVisibility(0);
        AdminLoginActivity.getEmailField(this.activity).setText("");
        AdminLoginActivity.setPasswordResetMode(this.activity, true);
        AdminLoginActivity resetActivity = this.activity;
        AdminLoginActivity.setResetPasswordLayout(resetActivity, (LinearLayout) resetActivity.findViewById(R.id.reset_password_layout));
        // 8 is View.GONE, so the submit button is hidden and takes no layout space.
        AdminLoginActivity.getSubmitButton(this.activity).setVisibility(8);
        // The back press comes last, after every field and flag above has been set on the
        // activity.
        this.activity.onBackPressed();
    }
}
