/*
 * Click handler for the admin login screen: it empties the activity's input field and then calls
 * onInputCleared, in that order, so the field is already empty when the callback runs.
 */
package app.util;

import android.view.View;

import com.zebra.mdna.dg.AdminLoginActivity;

/**
 * Clears the activity's input field when clicked.
 */
public class ClearTextClickListener implements View.OnClickListener
{
    public final AdminLoginActivity activity;

    public ClearTextClickListener(final AdminLoginActivity context)
    {
        this.activity = context;
    }

    @Override
    public void onClick(final View view)
    {
        AdminLoginActivity.inputField(this.activity).setText("");
        AdminLoginActivity.onInputCleared(this.activity);
    }
}
