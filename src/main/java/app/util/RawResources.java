package app.util;

import com.zebra.mdna.dg.R;

/** Raw resource ids the code reads (the feedback beep of `FeedbackPlayer`). */
public final class RawResources {
    public static final int BEEP_SOUND = R.raw.beep;

    private RawResources() {
    }
}
