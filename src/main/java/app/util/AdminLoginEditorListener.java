/*
 * Submits the admin login when the keyboard reports the Done action and the activity says the
 * input is valid. Any other action, and Done with invalid input, does nothing.
 */
package app.util;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.zebra.mdna.dg.AdminLoginActivity;

public class AdminLoginEditorListener implements TextView.OnEditorActionListener {
    public final AdminLoginActivity activity;

    public AdminLoginEditorListener(final AdminLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE &&
                AdminLoginActivity.isInputValid(activity)) {
            AdminLoginActivity.submitLogin(activity);
        }
        // Returning true marks every editor action as handled, including the ones that did not
        // submit anything.
        return true;
    }
}
