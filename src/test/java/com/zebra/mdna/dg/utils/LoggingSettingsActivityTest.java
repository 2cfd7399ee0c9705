/*
 * Walks the logging feature end to end through real activities. It taps the About dialog's title
 * until logging turns on, then opens the logging settings from the home menu's overflow. It points
 * the settings at a temporary folder and writes lines before and after the start/stop switch is
 * clicked, reading the resulting log file back. It ends by turning logging off and checking that
 * the screen finishes.
 */
package com.zebra.mdna.dg.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.Switch;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * J11: eleven taps on the title of the home screen's About dialog turn logging on; the home menu then opens the
 * logging settings, and logging goes to a daily file in the chosen folder.
 */
@RunWith(RobolectricTestRunner.class)
public class LoggingSettingsActivityTest {
    /**
     * Gives each run a fresh, empty directory, so the .log files found below can only come from
     * this test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void turnedOnInAboutItWritesTheLogToTheChosenFolderUntilStopped() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.about);
        AlertDialog about = (AlertDialog) ShadowDialog.getLatestDialog();
        Button title = about.findViewById(R.id.about);
        assertEquals(main.getString(R.string.about_app_device_guardian), title.getText().toString());
        for (int i = 0; i < 6; i++) title.performClick();
        assertEquals("You are now 5 steps away from enabling logging", ShadowToast.getTextOfLatestToast());
        // The toast after 6 taps counts 5 more, so logging turns on at the 11th tap.
        for (int i = 0; i < 5; i++) title.performClick();
        assertTrue(Logger3.isLoggingEnabled());
        assertEquals(main.getString(R.string.loggingMsgLoggingIsEnabled), ShadowToast.getTextOfLatestToast());
        assertFalse(about.isShowing());

        Toolbar bar = main.findViewById(androidx.appcompat.R.id.action_bar);
        bar.showOverflowMenu();
        // Idling lets the menu be rebuilt before its item's visibility is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(bar.getMenu().findItem(R.id.logging_setting).isVisible());
        shadowOf(main).clickMenuItem(R.id.logging_setting);
        // clickMenuItem only records the intent, so the settings activity is built by hand from
        // it.
        Intent next = shadowOf(main).getNextStartedActivity();
        LoggingSettingsActivity settings = Robolectric.buildActivity(LoggingSettingsActivity.class, next).setup().get();

        File chosen = folder.newFile("any.txt");
        // The path is that of a file inside the temporary folder, and the log is then looked for
        // in the folder's root.
        settings.onChosenDir(chosen.getPath());
        Switch startStop = settings.findViewById(R.id.loggingStartStopSwitch);
        Logger3.log("tag", "first line", 1);
        startStop.performClick();
        Logger3.log("tag", "second line", 1);
        // The filter skips any.txt, which sits in the same folder.
        File[] logs = folder.getRoot().listFiles((dir, name) -> name.endsWith(".log"));
        assertEquals(1, logs.length);
        String text = new String(Files.readAllBytes(logs[0].toPath()), StandardCharsets.UTF_8);
        assertTrue(text.contains("tag: first line"));
        // The line logged after the switch is clicked is missing from the file, so that click
        // stopped the writing.
        assertFalse(text.contains("second line"));

        // Switching logging off stops it and leaves the screen
        startStop.performClick();
        settings.findViewById(R.id.loggingEnableSwitch).performClick();
        assertFalse(Logger3.isLoggingEnabled());
        assertTrue(settings.isFinishing());
        assertFalse(AppPreferences2.getBoolean(settings, ""));
    }
}
