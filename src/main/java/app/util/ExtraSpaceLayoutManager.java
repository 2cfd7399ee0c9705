/*
 * Sets how much extra space a linear RecyclerView layout prepares beyond the visible area. The
 * space on each side equals one full width or height of the host's target view. This means items
 * just off screen on both ends are laid out ahead of scrolling.
 */
package app.util;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ExtraSpaceLayoutManager extends SmoothScrollLinearLayoutManager {

    public final ActionDelegate host;
    public final int orientation;

    public ExtraSpaceLayoutManager(ActionDelegate host,Context context, int orientation, boolean reverseLayout,int self) {
        super(context, orientation, reverseLayout);
        this.host = host;
        // The field takes the last constructor argument, not the orientation passed to super, and
        // calculateExtraLayoutSpace branches on this field.
        this.orientation = self;
    }

    @Override
    public void calculateExtraLayoutSpace(RecyclerView.State state, int[] extraLayoutSpace) {
        // Both slots get the same size: a target 1080 pixels wide gives 1080 extra pixels before
        // and 1080 after in horizontal mode.
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            extraLayoutSpace[0] = ActionDelegate.getTarget(host).getWidth();
            extraLayoutSpace[1] = ActionDelegate.getTarget(host).getWidth();
        } else {
            extraLayoutSpace[0] = ActionDelegate.getTarget(host).getHeight();
            extraLayoutSpace[1] = ActionDelegate.getTarget(host).getHeight();
        }
    }
}
