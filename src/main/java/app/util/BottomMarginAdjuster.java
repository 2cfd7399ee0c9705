/*
 * Runnable that makes the owner's applyButton clear the extra bottom inset. It measures the gap
 * from the view's absolute bottom to the screen height, adds the button's current translation, and
 * grows the bottom margin by any shortfall.
 */
package app.util;

import android.util.Log;
import android.view.ViewGroup;

public class BottomMarginAdjuster implements Runnable {

    public final BeaconView owner;

    public BottomMarginAdjuster(BeaconView owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Without the button or a host context there is nothing to measure, so the run does
        // nothing.
        if (owner.applyButton == null || BeaconView.getHostContext(owner) == null) {
            return;
        }
        int originalHeightDiff = BeaconView.getScreenHeight(owner) - BeaconView.getViewAbsoluteBottom(owner);
        int translationYAdjustmentForSnackBar = (int) owner.applyButton.getTranslationY();
        // Example: screen 2000, view bottom 1950, translation -20 gives 50 + (-20) = 30; with an
        // extra inset of 48 the margin grows by 48 - 30 = 18.
        int appliedFabHeightAdjustment = originalHeightDiff + translationYAdjustmentForSnackBar;
        if (appliedFabHeightAdjustment < BeaconView.getExtraBottomInset(owner)) {
            // Only margin layout params can take the missing bottom inset
            ViewGroup.LayoutParams layoutParams = owner.applyButton.getLayoutParams();
            if (!(layoutParams instanceof ViewGroup.MarginLayoutParams)) {
                // The warning is logged and the layout is left unchanged.
                Log.w(BeaconView.getLogTag(), JarVerifier.decodeWithTable("", (short) (TableSeed.value() ^ 0xffffc59f)));
                return;
            }
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            marginLayoutParams.bottomMargin += (BeaconView.getExtraBottomInset(owner) - appliedFabHeightAdjustment);
            // The new margin takes effect only after a layout pass, which this requests.
            owner.applyButton.requestLayout();
        }
    }
}
