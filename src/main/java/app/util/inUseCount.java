package app.util;

import com.google.android.material.animation.MotionSpec;

/** How an expand or collapse transformation runs: its timings and where the child is placed. */
public class inUseCount {
    public MotionSpec timings;
    public SizeRange positioning;
}
