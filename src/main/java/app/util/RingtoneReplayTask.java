package app.util;

import android.media.Ringtone;

import java.util.TimerTask;

/** Plays the alarm ringtone again each time RingtonePlayer's timer fires (once per ringtone length). */
public class RingtoneReplayTask extends TimerTask {

    public final RingtonePlayer player;

    public RingtoneReplayTask(final RingtonePlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        Ringtone ringtone = RingtonePlayer.getRingtone(player);
        if (ringtone != null && !ringtone.isPlaying()) {
            ringtone.play();
        }
    }
}
