/*
 * Relays view events to a BeaconView. A click hides the clicked view and sets the host state to 0,
 * and position changes show or hide the header.
 */
package app.util;

import android.view.View;

public class ViewVisibilityCallback implements ViewEventListener {
    public final BeaconView host;

    @Override
    public void onViewClicked(View view) {
        // 8 is View.GONE, so the view also gives up its layout space.
        view.setVisibility(8);
        this.host.updateState(0);
    }

    @Override
    public void onPositionChanged(int n) {
        // Position 0 shows the header and positions 1 and 2 hide it; any other value leaves the
        // header unchanged.
        switch (n) {
            case 0:
                HeaderAnimator.getInstance().show(this.host.headerLayout);
                break;
            case 1:
            case 2:
                HeaderAnimator.getInstance().hide(this.host.headerLayout);
                break;
        }
    }

    public ViewVisibilityCallback(BeaconView beaconView) {
        this.host = beaconView;
    }
}
