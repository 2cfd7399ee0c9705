/*
 * A click handler that enables logging after repeated taps. The tap counter and the current toast
 * are shared static state in DeviceGuardianUtils. If the logging flag is already saved, it only
 * shows a toast. Otherwise it counts the tap: taps 6 to 10 show how many remain, and the 11th
 * saves the flag, enables Logger3, saves a second flag, resets the counter and closes the about
 * dialog.
 */
package app.util;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.zebra.mdna.dg.R;

public class LoggingToggleClickListener implements View.OnClickListener {
    public final Context context;

    public LoggingToggleClickListener(final Context context) {
        this.context = context;
    }

    @Override
    public void onClick(final View view) {
        String key;
        String loggingEnabled;
        Context context = this.context;
        short key6 = (short) (KeyProviderC.getSeed() ^ 0xffffb43b);
        short key7 = (short) (KeyProviderC.getSeed() ^ 0xffffaa7c);
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            Utf8Category kind = Utf8Category.kindOf(ch);
            chars[index] = kind.decodeValue(kind.encodeValue(ch) - (key6 + index) - key7);
            index += 1;
        }
        key = new String(chars, 0, index);
        loggingEnabled = key;
        // The same preference key is read here and written when logging is enabled, so once
        // enabled the taps short-circuit here.
        if (AppPreferences2.getFlag(context, loggingEnabled)) {
            // Cancelling the previous toast makes rapid taps replace the message instead of
            // queueing several toasts.
            if (DeviceGuardianUtils.getToast() != null) {
                DeviceGuardianUtils.getToast().cancel();
            }
            DeviceGuardianUtils.setToast(Toast.makeText(context, context.getString(R.string.loggingMsgLoggingAlreadyEnabled), 0));
            DeviceGuardianUtils.getToast().show();
            return;
        }
        // The counter is incremented before it is checked, so the first tap counts as 1.
        DeviceGuardianUtils.nextCounter();
        // Counts 1 to 5 do nothing visible. Counts 6 to 10 fall through to the countdown message,
        // and 11 or more enables logging.
        if (DeviceGuardianUtils.getCounter() <= 5 || DeviceGuardianUtils.getCounter() >= 11) {
            if (DeviceGuardianUtils.getCounter() >= 11) {
                AppPreferences2.saveFlag(context, loggingEnabled, true);
                Logger3.setEnabled(true);
                short key2 = (short) (XorShiftState.seedValue() ^ 0xffffcb61);
                short key3 = (short) (XorShiftState.seedValue() ^ 0xffffbfba);
                int[] chars2 = new int["".length()];
                CharCursor cursor2 = new CharCursor("");
                int index2 = 0;
                while (cursor2.hasNext()) {
                    int ch2 = cursor2.nextChar();
                    Utf8Category kind2 = Utf8Category.kindOf(ch2);
                    int encoded2 = kind2.encodeValue(ch2);
                    short[] table = ShortTable.table;
                    chars2[index2] = kind2.decodeValue(encoded2 - (table[index2 % table.length] ^ ((index2 * key3) + key2)));
                    index2 += 1;
                }
                AppPreferences2.saveFlag(context, new String(chars2, 0, index2), true);
                if (DeviceGuardianUtils.getToast() != null) {
                    DeviceGuardianUtils.getToast().cancel();
                }
                DeviceGuardianUtils.setToast(Toast.makeText(context, context.getString(R.string.loggingMsgLoggingIsEnabled), 0));
                DeviceGuardianUtils.getToast().show();
                // Resetting the counter makes a later enable sequence start from zero.
                DeviceGuardianUtils.setCounter(0);
                // The dialog is dismissed only when it exists and is showing.
                if (DeviceGuardianUtils.getAboutDialog() != null && DeviceGuardianUtils.getAboutDialog().isShowing()) {
                    DeviceGuardianUtils.getAboutDialog().dismiss();
                }
            }
            return;
        }
        // The remaining count is 11 minus the counter, so at count 8 the message shows 3.
        String sb = context.getString(R.string.loggingMsgYouAreNow) + (11 - DeviceGuardianUtils.getCounter()) + context.getString(R.string.loggingMsgStepAwayEnable);
        if (DeviceGuardianUtils.getToast() != null) {
            DeviceGuardianUtils.getToast().cancel();
        }
        DeviceGuardianUtils.setToast(Toast.makeText(context, sb, 0));
        DeviceGuardianUtils.getToast().show();
    }
}
