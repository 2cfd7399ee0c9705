/*
 * A click listener that asks its overlay manager to remove the clicked view, passing true for the
 * manager's flag.
 */
package app.util;

import android.view.View;

public class ViewClickListener implements View.OnClickListener {
    public final TextOverlayManager owner;

    public ViewClickListener(TextOverlayManager textOverlayManager) {
        this.owner = textOverlayManager;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.owner.removeView(view, true);
    }
}
