/*
 * Dialog click handler that hides the controller's prompt and completes the pending revert or
 * switch for the current role. It then dismisses the dialog.
 */
package app.util;

import android.content.DialogInterface;

public class DialogCancelListener implements DialogInterface.OnClickListener {

    public final RoleChangeController controller;

    public DialogCancelListener(final RoleChangeController controller) {
        this.controller = controller;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        this.controller.setPromptVisible(false);
        boolean isSupervisor;
        isSupervisor = this.controller.supervisor;
        // A non-supervisor's pending revert is cleared before navigating, and navigation also
        // needs a live activity.
        if (!isSupervisor) {
            if (this.controller.revertPending) {
                this.controller.setRevertPending(false);
                if (this.controller.activity != null) {
                    this.controller.navigateAfterSwitch();
                }
            }
        }
        // supervisor is read again, so this branch sees any change the first branch made.
        isSupervisor = this.controller.supervisor;
        if (isSupervisor) {
            if (this.controller.switchPending) {
                this.controller.setSwitchPending(false);
                if (this.controller.activity != null) {
                    RoleChangeController.launchMain(this.controller);
                }
            }
        }
        dialog.dismiss();
        // Drops the controller's reference to the dismissed dialog.
        this.controller.roleDialog = null;
    }
}
