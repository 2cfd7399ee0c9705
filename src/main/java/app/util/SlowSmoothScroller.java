/*
 * A linear smooth scroller, tied to its layout manager, that scrolls at a fixed physical speed
 * whatever the screen density.
 */
package app.util;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class SlowSmoothScroller extends LinearSmoothScroller {
    public final SmoothScrollLinearLayoutManager owner;

    public SlowSmoothScroller(SmoothScrollLinearLayoutManager owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {

        // The result is milliseconds per pixel. At 480 dpi it is 100/480 ≈ 0.21 ms, so every inch
        // scrolled takes 100 ms.
        return 100f / displayMetrics.densityDpi;
    }

}
