/*
 * Dialog fragment whose dismiss calls can slide a bottom sheet away instead of closing at once.
 * dismiss() and dismissAllowingStateLoss() first try dismissDialog. When the dialog is a
 * CancelableDialog whose behavior is hideable and set to dismiss with animation, the sheet is
 * driven to state 5 with a SheetDismissCallback attached; otherwise the normal fragment dismissal
 * runs. dismissingByUser carries the allowStateLoss choice over to dismissNow, which picks the
 * matching super call.
 */
package app.util;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatDialogFragment;

public class BottomSheetDismisser extends AppCompatDialogFragment {
    /**
     * Set by hideBottomSheet; when true, dismissNow ends with dismissAllowingStateLoss rather than
     * dismiss.
     */
    public boolean dismissingByUser;

    /**
     * Lets code outside this class finish dismissal through the private dismissNow.
     */
    public static void dismissFromDialog(BottomSheetDismisser dismisser) {
        dismisser.dismissNow();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new CancelableDialog(this.getContext(), this.getTheme());
    }

    @Override
    public void dismiss() {
        if (!this.dismissDialog(false)) {
            super.dismiss();
        }
    }

    @Override
    public void dismissAllowingStateLoss() {
        if (!this.dismissDialog(true)) {
            super.dismissAllowingStateLoss();
        }
    }

    /**
     * Returns true only when the animated hide path was taken, so the caller skips its own super
     * dismissal.
     */
    private boolean dismissDialog(boolean allowStateLoss) {
        Dialog dialog = this.getDialog();
        if (dialog instanceof CancelableDialog) {
            CancelableDialog sheetDialog = (CancelableDialog) dialog;
            SheetBehavior<FrameLayout> behavior = sheetDialog.getBehavior();
            if (behavior.isHideable() && sheetDialog.isDismissWithAnimation()) {
                this.hideBottomSheet(behavior, allowStateLoss);
                return true;
            }
        }
        return false;
    }

    private void hideBottomSheet(SheetBehavior<?> sheetBehavior, boolean allowStateLoss) {
        this.dismissingByUser = allowStateLoss;
        // If the sheet already has state 5, the same state set below, the fragment is dismissed at
        // once instead of waiting on a callback.
        if (sheetBehavior.getState() == 5) {
            this.dismissNow();
        } else {
            if (this.getDialog() instanceof CancelableDialog) {
                CancelableDialog dialog = (CancelableDialog) this.getDialog();
                dialog.removeDefaultCallback();
            }
            // The callback is registered before setState so it is in place when the change to
            // state 5 happens.
            sheetBehavior.addSheetCallback(new SheetDismissCallback(this, null));
            sheetBehavior.setState(5);
        }
    }

    /**
     * Calls the super versions directly; calling this.dismiss() here would re-enter dismissDialog
     * and could loop back into hideBottomSheet.
     */
    private void dismissNow() {
        if (this.dismissingByUser) {
            super.dismissAllowingStateLoss();
        } else {
            super.dismiss();
        }
    }
}
