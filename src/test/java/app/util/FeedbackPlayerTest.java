/*
 * Plays the scanner beep through FeedbackPlayer in a Robolectric activity. It checks that the
 * player is running at BEEP_VOLUME and that the activity's volume keys now control the music
 * stream.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.media.AudioManager;
import android.media.MediaPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The scanner feedback: the raw beep resource plays at the beep volume, on the activity's music stream. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackPlayerTest {

    @Test
    public void beepPlaysTheRawBeepSound() {
        // Gives every media source a 100 ms length and no preparation delay, so the shadow player
        // can prepare and start.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MediaPlayer player = new FeedbackPlayer(activity).playBeep();
        assertNotNull(player);
        assertTrue(player.isPlaying());
        assertEquals(FeedbackPlayer.BEEP_VOLUME, org.robolectric.Shadows.shadowOf(player).getLeftVolume(), 0f);
        assertEquals(AudioManager.STREAM_MUSIC, activity.getVolumeControlStream());
    }
}
