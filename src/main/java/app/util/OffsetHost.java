package app.util;

import android.content.Context;
import android.widget.FrameLayout;

/** A bar that anchors a child either at its centre or at its end. */
public class OffsetHost extends FrameLayout {
    public static final int MODE_CENTER = 0;
    public static final int MODE_END = 1;

    public OffsetHost(Context context) {
        super(context);
    }

    /** Horizontal translation that moves the anchored child from the centre to the given mode's place. */
    public static float computeOffset(OffsetHost host, int mode) {
        if (mode != MODE_END) {
            return 0f;
        }
        float toEnd = host.getMeasuredWidth() / 2f - host.getPaddingEnd();
        return host.getLayoutDirection() == LAYOUT_DIRECTION_RTL ? -toEnd : toEnd;
    }
}
