package com.zebra.mdna.dg.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Switch;

import app.util.AppPreferences2;
import app.util.Logger3;

import com.zebra.mdna.dg.MainActivity;
import com.zebra.mdna.dg.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** J11: the home screen's menu opens the logging settings; logging goes to a daily file in the chosen folder. */
@RunWith(RobolectricTestRunner.class)
public class LoggingSettingsActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void openedFromTheMenuItWritesTheLogToTheChosenFolderUntilStopped() throws Exception {
        // (The item shows while the logging preference is on: its key is hidden, "", the key every preference shares.)
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.logging_setting);
        Intent next = shadowOf(main).getNextStartedActivity();
        LoggingSettingsActivity settings = Robolectric.buildActivity(LoggingSettingsActivity.class, next).setup().get();

        File chosen = folder.newFile("any.txt");
        settings.onChosenDir(chosen.getPath());
        Switch startStop = settings.findViewById(R.id.loggingStartStopSwitch);
        startStop.performClick();
        Logger3.log("tag", "first line", 1);
        startStop.performClick();
        Logger3.log("tag", "second line", 1);
        File[] logs = folder.getRoot().listFiles((dir, name) -> name.endsWith(".log"));
        assertEquals(1, logs.length);
        String text = new String(Files.readAllBytes(logs[0].toPath()), StandardCharsets.UTF_8);
        assertTrue(text.contains("tag: first line"));
        assertFalse(text.contains("second line"));

        // Switching logging off stops it and leaves the screen
        startStop.performClick();
        settings.findViewById(R.id.loggingEnableSwitch).performClick();
        assertFalse(Logger3.isLoggingEnabled());
        assertTrue(settings.isFinishing());
        assertFalse(AppPreferences2.getBoolean(settings, ""));
    }
}
