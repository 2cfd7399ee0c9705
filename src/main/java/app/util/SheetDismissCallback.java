/*
 * A bottom-sheet callback that asks the dismisser to dismiss from the dialog once the sheet
 * reaches STATE_HIDDEN; slide progress is ignored.
 */
package app.util;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/** Dismisses a sheet's fragment once the sheet has slid out of sight. */
public class SheetDismissCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final BottomSheetDismisser dismisser;

    public SheetDismissCallback(BottomSheetDismisser dismisser, Void access) {
        this.dismisser = dismisser;
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        // Collapsed, expanded, dragging and settling states pass through without action.
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            BottomSheetDismisser.dismissFromDialog(dismisser);
        }
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
    }
}
