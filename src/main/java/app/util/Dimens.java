/*
 * Names two Material dimension resource ids: the minimum touch target size and the calendar's
 * fullscreen threshold.
 */
package app.util;

import com.zebra.mdna.dg.R;

public final class Dimens {
    public static final int DEFAULT_DIMENSION = R.dimen.mtrl_min_touch_target_size;
    public static final int dialogThresholdSize = R.dimen.mtrl_calendar_maximum_default_fullscreen_minor_axis;

    private Dimens() {
    }
}
