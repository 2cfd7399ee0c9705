/*
 * Handles clicks on the logging enable switch of LoggingSettingsActivity. It saves the switch's
 * checked state as a preference flag and updates the switch labels. Turning logging off also
 * relabels the start/stop switch as stopped, clears a second flag, deactivates Logger3 and closes
 * the activity.
 */
package app.util;

import android.view.View;
import android.widget.Switch;

import com.zebra.mdna.dg.R;
import com.zebra.mdna.dg.utils.LoggingSettingsActivity;

public class LoggingToggleListener implements View.OnClickListener {
    public final LoggingSettingsActivity owner;
    public final Switch enableSwitch;
    public final Switch startStopSwitch;

    public LoggingToggleListener(final LoggingSettingsActivity loggingSettingsActivity, final Switch enableSwitch, final Switch loggingStartStopSwitch) {
        super();
        this.owner = loggingSettingsActivity;
        this.enableSwitch = enableSwitch;
        this.startStopSwitch = loggingStartStopSwitch;
    }

    @Override
    public void onClick(View v) {
        // The checked state read here alone decides which branch runs, and the same preference key
        // is written in both branches.
        final boolean checked = this.enableSwitch.isChecked();
        final String key = StringDecoderC.decodeString("", (short)(XorShiftState.seedValue() ^ 0xFFFFE66A), (short)(XorShiftState.seedValue() ^ 0xFFFFBAA4));
        if (checked) {
            AppPreferences2.saveFlag(this.owner.getApplicationContext(), key, true);
            this.enableSwitch.setText(this.owner.getResources().getString(R.string.loggingEnabled));
        }
        else {
            AppPreferences2.saveFlag(this.owner.getApplicationContext(), key, false);
            this.enableSwitch.setText(this.owner.getResources().getString(R.string.loggingDisabled));
            this.startStopSwitch.setText(this.owner.getResources().getString(R.string.loggingStopped));
            // A second preference key is set false next to the first, so logging is recorded as
            // stopped as well as disabled before the activity finishes.
            AppPreferences2.saveFlag(this.owner.getApplicationContext(), CryptoUtils.decodeString("", (short)(XorShiftState.seedValue() ^ 0xFFFFD809), (short)(XorShiftState.seedValue() ^ 0xFFFFC706)), false);
            Logger3.setActive(false);
            this.owner.finish();
        }
    }
}
