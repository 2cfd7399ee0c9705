package com.zebra.mdna.dg.utils;

import android.os.Bundle;
import android.widget.Switch;
import android.widget.TextView;

import app.util.FolderDialogListener;
import app.util.FolderPickerDialog;
import app.util.Logger3;
import app.util.LoggingToggleListener;

import com.zebra.mdna.dg.BaseActivity;
import com.zebra.mdna.dg.R;

import java.io.File;

/**
 * Logging settings: the logging switch (off leaves logging disabled and closes the screen, LoggingToggleListener),
 * starting or stopping the day's log file, and the folder it goes to (FolderPickerDialog: choosing a file in a
 * folder picks that folder). Until a folder is chosen the log goes to the app's own files folder.
 */
public class LoggingSettingsActivity extends BaseActivity implements FolderDialogListener {
    private Switch startStopSwitch;
    private TextView folderText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logging_settings);
        setTitle(R.string.title_activity_settings);
        rootView = findViewById(R.id.loggingSettingsView);
        Switch enableSwitch = findViewById(R.id.loggingEnableSwitch);
        startStopSwitch = findViewById(R.id.loggingStartStopSwitch);
        folderText = findViewById(R.id.logFolderText);
        if (Logger3.getLogFolder() == null) {
            Logger3.setLogFolder(getExternalFilesDir(null));
        }
        enableSwitch.setChecked(true);
        enableSwitch.setText(R.string.loggingEnabled);
        enableSwitch.setOnClickListener(new LoggingToggleListener(this, enableSwitch, startStopSwitch));
        startStopSwitch.setChecked(Logger3.isLoggingEnabled());
        startStopSwitch.setText(Logger3.isLoggingEnabled() ? R.string.loggingStarted : R.string.loggingStopped);
        startStopSwitch.setOnCheckedChangeListener((button, checked) -> {
            Logger3.setLoggingEnabled(checked);
            startStopSwitch.setText(checked ? R.string.loggingStarted : R.string.loggingStopped);
        });
        findViewById(R.id.chooseLogFolder).setOnClickListener(v ->
                new FolderPickerDialog(this, getString(R.string.choose_log_folder), this)
                        .showDirectory(Logger3.getLogFolder().getPath()));
        showFolder();
    }

    @Override
    public void onChosenDir(String chosenDir) {
        File chosen = new File(chosenDir);
        Logger3.setLogFolder(chosen.isDirectory() ? chosen : chosen.getParentFile());
        showFolder();
    }

    private void showFolder() {
        folderText.setText(getString(R.string.log_folder, Logger3.getLogFolder().getPath()));
    }
}
