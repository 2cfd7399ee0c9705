/*
 * Runnable that makes a BeaconView's view visible and then expands it when its mode is 1, or
 * collapses it otherwise; it does nothing when view is null.
 */
package app.util;

import android.view.View;

public class VisibilityTask implements Runnable {
    public final BeaconView mE;

    public VisibilityTask(BeaconView e) {
        mE = e;
    }

    @Override
    public void run() {
        if(mE.view == null) {
            return;
        }
        mE.view.setVisibility(View.VISIBLE);

        if(mE.view.getMode() == 1)
            BeaconView.expand(mE);
        else
            BeaconView.collapse(mE);
    }
}
