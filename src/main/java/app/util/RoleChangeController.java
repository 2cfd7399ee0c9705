/*
 * Coordinates the dialog and navigation that follow a role change, keyed on a supervisor flag read
 * from preferences. A single shared instance is created lazily from the application context, reads
 * that flag once and registers a preference change listener. An activity must be attached with
 * setActivity first, because showRoleChangeDialog and handleRoleChange return early without one.
 * handleRoleChange restarts MainActivity in a fresh task only when the matching pending flag is
 * set: the switch flag for supervisors and the revert flag otherwise. release undoes the
 * registration and clears the shared instance, so the next getInstance builds a new controller.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;

import com.zebra.mdna.dg.MainActivity;
import com.zebra.mdna.dg.R;

/**
 * Central controller for handling role change events.
 */
public class RoleChangeController {

    /**
     * Shared instance; getInstance fills it lazily and release sets it back to null.
     */
    public static RoleChangeController instance;
    /**
     * Assigned once, in the static initializer below.
     */
    public static final String LABEL;
    public Activity activity;
    public Context context;
    /**
     * Last dialog built by showRoleChangeDialog, kept so dismissDialog can close it before another
     * is shown.
     */
    public AlertDialog roleDialog;

    /**
     * Checked and cleared by handleRoleChange only in its non-supervisor branch.
     */
    public boolean revertPending = false;
    /**
     * Checked and cleared by handleRoleChange only in its supervisor branch.
     */
    public boolean switchPending = false;

    /**
     * Read from a preference flag in the constructor; it picks the dialog message and which
     * pending flag handleRoleChange honours.
     */
    public boolean supervisor = false;

    /**
     * Created together with the controller, so the same listener object is registered and later
     * unregistered.
     */
    public SharedPreferences.OnSharedPreferenceChangeListener preferenceListener
            = new PreferenceChangeListener(this);

    static {
        int mask = SeedGenerator.getSeed() ^ 0x9d6a114c;
        LABEL = TextDecoder.decode("",
                (short) (XorShiftState.seedValue() ^ mask));
    }

    /**
     * Static entry point that gives other classes access to the private returnToMain.
     */
    public static void launchMain(RoleChangeController controller) {
        controller.returnToMain();
    }

    /**
     * Once an instance exists, the context passed here is ignored; only the first call's context
     * is kept.
     */
    public static RoleChangeController getInstance(Context context) {
        if (instance == null) {
            instance = new RoleChangeController(context);
        }
        return instance;
    }

    public RoleChangeController(Context context) {
        // Holds the application context rather than the caller's, so this field does not keep an
        // activity alive.
        this.context = context.getApplicationContext();
        supervisor = AppPreferences2.getFlag(this.context, StringDecoderC.decodeWithKeyPair("", (short) (RandomBits.getSeed() ^ 0x194a), (short) (RandomBits.getSeed() ^ 0x55e2)));
        // Registration happens on construction, so each new instance listens until
        // unregisterListener or release runs.
        registerListener();
    }

    public void registerListener() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        sp.registerOnSharedPreferenceChangeListener(preferenceListener);
    }

    public void unregisterListener() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        sp.unregisterOnSharedPreferenceChangeListener(preferenceListener);
    }

    public boolean isSupervisor() {
        return supervisor;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setRevertPending(boolean pending) {
        this.revertPending = pending;
    }

    public void setSwitchPending(boolean pending) {
        this.switchPending = pending;
    }

    /**
     * Reads a boolean preference whose key is assembled one code point at a time; the array has
     * one slot per UTF-16 unit of the source, enough because each code point uses at least one
     * unit.
     */
    public boolean hasPermission() {
        short key = (short) (DeviceSeedSource.getSeedValue() ^ 0x732b);
        int[] chars = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            chars[count] = codec.fromValue((key ^ count) + codec.toValue(codePoint));
            count++;
        }
        return AppPreferences2.getFlag(context, new String(chars, 0, count));
    }

    /**
     * Stores the given state under a key assembled in the loop; handleRoleChange calls this with
     * false before acting.
     */
    public void setPromptVisible(boolean beginState) {
        short key = (short) (SeededRandom.nextInt() ^ 0xfffffd24);
        short step = (short) (SeededRandom.nextInt() ^ 0xffffe3d0);
        int[] chars = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int value = codec.toValue(codePoint);
            short[] table = KeyTable.values;
            chars[count] = codec.fromValue(value - (table[count % table.length] ^ count * step + key));
            count++;
        }
        AppPreferences2.saveFlag(context, new String(chars, 0, count), beginState);
    }

    /**
     * Closes any earlier dialog first so at most one built here stays open; being non-cancelable,
     * it closes through the OK button or a dismiss.
     */
    public void showRoleChangeDialog() {
        dismissDialog();
        if (activity == null) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder
                .setTitle(context.getResources().getString(R.string.app_name))
                .setCancelable(false)
                .setPositiveButton(context.getResources().getString(R.string.ok),
                        new DialogCancelListener(this))
                .setOnDismissListener(new OwnerDismissListener(this));
        // The message follows the supervisor flag read at construction, not any later preference
        // value.
        if (supervisor) {
            builder.setMessage(R.string.global_supervisor_role_change_supervisor_message);
        } else {
            builder.setMessage(R.string.global_supervisor_role_change_associate_message);
        }
        roleDialog = builder.create();
        roleDialog.show();
    }

    /**
     * Without an activity nothing happens; otherwise the prompt flag is reset first. Example: a
     * supervisor with switchPending true has the flag cleared and MainActivity restarted, while a
     * non-supervisor with revertPending false only logs.
     */
    public void handleRoleChange() {
        if (activity == null) return;
        setPromptVisible(false);
        String tag = KeyedDecoder.decode("", (short) (ConfigSeedSource.getSeedValue() ^ 0xfffffbfb));
        if (supervisor) {
            Logger3.log(tag, StringDecoderC.decodeWithKeyTable("", (short) (XorShiftState.seedValue() ^ 0xfffff30a), (short) (XorShiftState.seedValue() ^ 0xffff8ac1)) + switchPending);
            // The flag is cleared before navigating, so a repeated call does not restart the
            // activity again.
            if (switchPending) {
                setSwitchPending(false);
                returnToMain();
            }
        } else {
            Logger3.log(tag, AppUtils.decodeWithKey("", (short) (SeedGenerator.getSeed() ^ 0xfffff871)) + switchPending);
            if (revertPending) {
                setRevertPending(false);
                navigateAfterSwitch();
            }
        }
    }

    /**
     * Does nothing when no dialog was built; exceptions thrown by isShowing or dismiss are caught
     * and ignored.
     */
    public void dismissDialog() {
        if (roleDialog != null) {
            try {
                if (roleDialog.isShowing()) {
                    roleDialog.dismiss();
                }
            } catch (Exception e) {
                // Don't care
            }
        }
    }

    /**
     * Restarts MainActivity in a fresh task.
     */
    public void navigateAfterSwitch() {
        // Assembles a log tag and then a message with the same per-code-point loop, logs them, and
        // only then launches MainActivity.
        short key = (short) (SeededRandom.nextInt() ^ 0xffffa296);
        short offset = (short) (SeededRandom.nextInt() ^ 0xffffb7e4);
        int[] chars = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            chars[count] = codec.fromValue(key + count + codec.toValue(codePoint) - offset);
            count++;
        }
        String tag = new String(chars, 0, count);
        short messageKey = (short) (SeedGenerator.getSeed() ^ 0xffffdca3);
        short messageOffset = (short) (SeedGenerator.getSeed() ^ 0xffff81b3);
        int[] messageChars = new int["".length()];
        CodePointCursor messageCursor = new CodePointCursor("");
        int messageCount = 0;
        while (messageCursor.hasNext()) {
            int codePoint = messageCursor.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            messageChars[messageCount] = codec.fromValue(codec.toValue(codePoint) - (messageKey + messageCount) - messageOffset);
            messageCount++;
        }
        Logger3.log(tag, new String(messageChars, 0, messageCount));
        // CLEAR_TASK together with NEW_TASK makes MainActivity the root of a fresh task, dropping
        // the activities that were in it.
        ActivityLauncher.instance.launchActivity(context, MainActivity.class,
                Intent.FLAG_ACTIVITY_CLEAR_TASK
                        | Intent.FLAG_ACTIVITY_NEW_TASK,
                null);
    }

    /**
     * Same navigation as navigateAfterSwitch with a different log line; reached from
     * handleRoleChange and from launchMain.
     */
    private void returnToMain() {
        short key = (short) (XorShiftState.seedValue() ^ 0xffffe485);
        int[] chars = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            chars[count] = codec.fromValue(key + count + codec.toValue(codePoint));
            count++;
        }
        Logger3.log(new String(chars, 0, count), CryptoUtils.decodeStringOffset("", (short) (ConfigSeedSource.getSeedValue() ^ 0xffff8421), (short) (ConfigSeedSource.getSeedValue() ^ 0xffffbf0b)));
        ActivityLauncher.instance.launchActivity(context, MainActivity.class,
                Intent.FLAG_ACTIVITY_CLEAR_TASK
                        | Intent.FLAG_ACTIVITY_NEW_TASK,
                null);
    }

    /**
     * Unregisters the preference listener and clears the activity, dialog and shared instance.
     */
    public void release() {
        // Unregisters before dropping references, so this controller's listener stops receiving
        // preference changes.
        unregisterListener();
        roleDialog = null;
        activity = null;
        // After this, getInstance constructs a new controller, which registers its own listener
        // again.
        instance = null;
    }
}
