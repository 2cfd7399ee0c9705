/*
 * Wraps a click listener so that each click runs the wrapped listener and then asks the message
 * bar to dismiss with the fixed code 1.
 */
package app.util;

import android.view.View;

public class ClickTrackingListener implements View.OnClickListener {

    public final MessageBar tracker;
    public final View.OnClickListener listener;

    public ClickTrackingListener(
            MessageBar tracker,
            View.OnClickListener listener
    ) {
        this.tracker = tracker;
        this.listener = listener;
    }


    @Override
    public void onClick(View v) {
        // The wrapped listener runs first, so if it throws, the dismiss call is skipped.
        listener.onClick(v);
        tracker.dispatchDismiss(1);
    }
}
