package app.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The view model from its factory: disabling starts the at-risk alert even after a stop, refreshing stops it. */
@RunWith(RobolectricTestRunner.class)
public class DeviceGuardianViewModelTest {

    @Test
    public void disableStartsTheAlertAndRefreshStopsIt() {
        Application app = RuntimeEnvironment.getApplication();
        // The alert plays the default notification sound (its length read from the media) on the audio service
        Uri sound = Uri.parse("content://media/internal/audio/media/1");
        Settings.System.putString(app.getContentResolver(), Settings.System.NOTIFICATION_SOUND, sound.toString());
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, sound),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "1000");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, sound), new ShadowMediaPlayer.MediaInfo(1000, 0));

        DeviceGuardianViewModel model = new ViewModelFactory3(app, new CheckInReporter(app), new DeviceAdmin())
                .create(DeviceGuardianViewModel.class);
        AlertManager.stopId = true;

        model.disable();
        assertFalse(AlertManager.stopId);
        assertTrue(AlertManager.isActive);

        model.refresh();
        assertFalse(AlertManager.isActive);
    }
}
