package app.util;

import android.content.DialogInterface;

public class DialogCancelListener implements DialogInterface.OnClickListener {

    public final RoleChangeController controller;

    public DialogCancelListener(final RoleChangeController controller) {
        this.controller = controller;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        this.controller.setDialogShowing(false);
        boolean isSupervisor;
        isSupervisor = this.controller.supervisor;
        if (!isSupervisor) {
            if (this.controller.managerSwitchPending) {
                this.controller.setManagerSwitchPending(false);
                if (this.controller.host != null) {
                    this.controller.openManagerMode();
                }
            }
        }
        isSupervisor = this.controller.supervisor;
        if (isSupervisor) {
            if (this.controller.supervisorSwitchPending) {
                this.controller.setSupervisorSwitchPending(false);
                if (this.controller.host != null) {
                    RoleChangeController.openSupervisorMode(this.controller);
                }
            }
        }
        dialog.dismiss();
        this.controller.pendingDialog = null;
    }
}
