/*
 * Dialog dismiss listener that keeps a RoleChangeController reference but takes no action when the
 * dialog is dismissed.
 */
package app.util;

import android.content.DialogInterface;

public class OwnerDismissListener implements DialogInterface.OnDismissListener {
    public final RoleChangeController controller;

    public OwnerDismissListener(RoleChangeController roleChangeController) {
        this.controller = roleChangeController;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
    }
}
