/*
 * Holds one animator resource id under a constant, and the class cannot be instantiated.
 */
package app.util;

import com.zebra.mdna.dg.R;

public final class MotionSpecResources {
    public static final int iconFourteen = R.animator.mtrl_extended_fab_change_size_expand_motion_spec;

    private MotionSpecResources() {
    }
}
