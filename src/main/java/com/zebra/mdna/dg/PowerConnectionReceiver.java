/*
 * Tracks whether the device is on external power and reacts when that changes. Building the object
 * through getInstance reads the current battery broadcast once. That sets the starting power state
 * in FeatureFlags2 and starts or stops DeviceSync. register then subscribes the receiver on the
 * application context to two actions. Each broadcast goes first through handleAction, which
 * repeats the power-state and DeviceSync update, and then through the branches of onReceive, which
 * update AppPreferences2, MotionTrigger, TrackingService and upload steps. The stateChanged flag
 * is reset at the start of each onReceive and, when a branch sets it, leads to one automation
 * report at the end.
 */
package com.zebra.mdna.dg;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.util.StringDecoderA;
import app.util.MersenneTwister;
import app.util.RandomBits;
import app.util.DeviceSync;
import app.util.LegacyUtils;
import app.util.JarVerifier;
import app.util.AppPreferences2;
import app.util.SeedProvider;
import app.util.XorShiftState;
import app.util.ApkPathResolver;
import app.util.CharCursor;
import app.util.Logger3;
import app.util.FeatureFlags2;
import app.util.KeyProviderE;
import app.util.KeyProviderC;
import app.util.AppUtils;
import app.util.MotionTrigger;
import app.util.StringDecoderC;
import app.util.ShortTable;
import app.util.SeededRandom;
import app.util.SeedGenerator;
import app.util.PowerState;
import app.util.Utf8Category;

/**
 * Action names, preference keys and log texts are produced at run time, either by inline loops
 * that shift each character of a literal by key-derived offsets or by helper calls given a literal
 * and a key.
 */
public class PowerConnectionReceiver extends BroadcastReceiver {

    /**
     * Set by the first getInstance call and never cleared here, so the Context passed on any later
     * call is ignored.
     */
    public static PowerConnectionReceiver instance;
    /**
     * Holds the application context rather than the caller's, so register and unregister act on
     * the same context no matter which component created the instance.
     */
    public final Context appContext;
    /**
     * Its onStart is called when power is found disconnected and its onStop when connected, both
     * at construction and in handleAction; scheduleAlarm gets 1 on connect and 2 on disconnect.
     */
    public final DeviceSync deviceStatus;
    /**
     * Filled once by the static initializer when the class loads, so every log call from any
     * instance uses the same tag.
     */
    public static String logTag = "";
    /**
     * Reset at the top of onReceive and set true only by the connected branch or the
     * disconnected-with-max-checkout branch; read at the end of the same call to decide whether to
     * report to TrackingService.
     */
    public boolean stateChanged = false;
    /**
     * Guards register and unregister so the receiver is added at most once and removed only after
     * it was added; Android's unregisterReceiver throws IllegalArgumentException for a receiver
     * that is not registered.
     */
    public boolean registered = false;

    static {
        String i = PowerConnectionReceiver.logTag;
        // Each short argument is XorShiftState.seedValue() XORed with its own constant and cast to
        // short, so only the low 16 bits are passed.
        PowerConnectionReceiver.logTag = StringDecoderA.decodeString(""
                , (short) (XorShiftState.seedValue() ^ 0xffffcb7e)
                , (short) (XorShiftState.seedValue() ^ 0xffff87ef)
        );
    }

    /**
     * deviceStatus must be assigned before checkInitialPowerState runs, because that method calls
     * logStartup, onStart or onStop on it.
     */
    public PowerConnectionReceiver(Context context) {
        appContext = context.getApplicationContext();
        deviceStatus = new DeviceSync(context);

        // Check the initial power state of the device
        checkInitialPowerState(context);
    }

    /**
     * The first call also runs the initial battery check through the constructor; registering is a
     * separate step, since neither this method nor the constructor calls register.
     */
    public static PowerConnectionReceiver getInstance(Context context) {
        if (instance == null) {
            instance = new PowerConnectionReceiver(context);
        }
        return instance;
    }

    /**
     * On the first call the receiver is added for two actions; later calls only log, until
     * unregister clears the flag.
     */
    public void register() {
        Logger3.log(
                logTag
                , LegacyUtils.decodeStringOffset(""
                        , (short) (SeededRandom.nextInt() ^ 0xffffa2b7)
        ), 0);
        if (!registered) {
            // onReceive and handleAction act only on intents whose action equals strings they
            // build with their own loops and keys, so an action added here that matches none of
            // those leads only to log lines.
            IntentFilter filter = new IntentFilter();
            {
                // Both values come from the same KeyProviderE.getKey() result XORed with different
                // constants and cut to 16 bits.
                short j = (short) (KeyProviderE.getKey() ^ 0x7db8);
                short extra_short = (short) (KeyProviderE.getKey() ^ 0x3bbf);
                // temp is sized to the literal's char length, which bounds how many values the
                // cursor yields, and only the first i slots are copied into the String.
                int[] temp = new int[("").length()];
                CharCursor charCursor = new CharCursor("");
                int i = 0;
                while (charCursor.hasNext()) {
                    int c = charCursor.nextChar();
                    Utf8Category charType = Utf8Category.kindOf(c);
                    int l = charType.encodeValue(c);
                    // Each value is mapped by its Utf8Category, shifted, and mapped back. Here the
                    // shift is j + i + extra_short, growing by one per position: at i = 3 it is j
                    // + extra_short + 3. Short operands are promoted to int, so the sum does not
                    // wrap at 16 bits.
                    l = charType.decodeValue((int) (l + (j + i) + extra_short));
                    temp[i] = l;
                    i++;
                }
                filter.addAction(new String(temp, 0, i));
            }
            {
                // The second action uses a single RandomBits key, and the shift is just j + i, so
                // position 4 moves by j + 4.
                short j = (short) (RandomBits.getSeed() ^ 0x435e);
                int[] temp = new int[("").length()];
                CharCursor charCursor = new CharCursor("");
                int i = 0;
                while (charCursor.hasNext()) {
                    int c = charCursor.nextChar();
                    Utf8Category charType = Utf8Category.kindOf(c);
                    int l = charType.encodeValue(c);
                    l = charType.decodeValue((int) (l + (j + i)));
                    temp[i] = l;
                    i++;
                }
                filter.addAction(new String(temp, 0, i));
            }
            // Registering on appContext keeps the registration independent of the component that
            // called register; the flag is set only after the call returns.
            appContext.registerReceiver(this, filter);
            registered = true;
        } else {
            // Reaching this branch means the receiver is already registered, so no second
            // registration is made.
            Logger3.log(logTag
                    , StringDecoderA.decodeText(""
                            , (short) (XorShiftState.seedValue() ^ 0xffffc3ae)
                            , (short) (XorShiftState.seedValue() ^ 0xffffcb7c)
            ), 0);
        }
    }

    public void unregister() {
        final String message;
        {
            // The shift here is j ^ i, an XOR with the position rather than a sum: at i = 1 it is
            // j with its lowest bit flipped.
            short j = (short) (SeededRandom.nextInt() ^ 0xffffaf26);
            int[] temp = new int[("").length()];
            CharCursor charCursor = new CharCursor("");
            int i = 0;
            while (charCursor.hasNext()) {
                int c = charCursor.nextChar();
                Utf8Category charType = Utf8Category.kindOf(c);
                int l = charType.encodeValue(c);
                l = charType.decodeValue((int) (l + (j ^ i)));
                temp[i] = l;
                i++;
            }
            message = new String(temp, 0, i);
        }
        Logger3.log(logTag, message, 0);
        // unregisterReceiver runs only if register has run; otherwise only a log line is written.
        if (registered) {
            appContext.unregisterReceiver(this);
        } else {
            Logger3.log(logTag
                    , ApkPathResolver.decodeText(""
                            , (short) (KeyProviderC.getKey() ^ 0xffffd977)
            ), 0);
        }
        // Cleared in both branches, so a later register call registers again.
        registered = false;
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        Logger3.log(logTag, ApkPathResolver.decodeXorText("", (short) (KeyProviderC.getKey() ^ 0xffffa388)), 0);
        // Reset for each broadcast so a change flagged by an earlier call is not reported again.
        stateChanged = false;
        // handleAction runs before the branches below, so FeatureFlags2 and DeviceSync already
        // reflect the new power state when preferences, MotionTrigger and TrackingService are
        // updated.
        handleAction(intent);

        final String action = intent.getAction();
        final String connectedAction;
        {
            short j = (short) (RandomBits.getSeed() ^ 0x7dc8);
            int[] temp = new int[("").length()];
            CharCursor charCursor = new CharCursor("");
            int i = 0;
            while (charCursor.hasNext()) {
                int c = charCursor.nextChar();
                Utf8Category charType = Utf8Category.kindOf(c);
                int l = charType.encodeValue(c);
                // The shift is subtracted and triples the key: 3j + i, so at i = 2 the value drops
                // by 3j + 2.
                l = charType.decodeValue((int) (l - (j + j + j + i)));
                temp[i] = l;
                i++;
            }
            connectedAction = new String(temp, 0, i);
        }
        boolean isConnectedAction = action.equals(connectedAction);
        // This action comes from a helper call rather than an inline loop; the else-if branch
        // further down compares against it again.
        final String disconnectedAction = JarVerifier.decodeWithOffset("", (short) (MersenneTwister.getSeedInt() ^ 0xffffa51c));
        // Any other action skips to the final stateChanged check, which is then false, so nothing
        // is reported.
        if (isConnectedAction || intent.getAction().equals(disconnectedAction)) {
            final String readFlagKey;
            {
                short j = (short) (SeededRandom.nextInt() ^ 0xfffff826);
                short extra_short = (short) (SeededRandom.nextInt() ^ 0xffff911a);
                int[] temp = new int[("").length()];
                CharCursor charCursor = new CharCursor("");
                int i = 0;
                while (charCursor.hasNext()) {
                    int c = charCursor.nextChar();
                    Utf8Category charType = Utf8Category.kindOf(c);
                    int l = charType.encodeValue(c);
                    // Multiplication binds tighter than XOR, so the shift is (i * extra_short) ^
                    // j: just j at i = 0, and (2 * extra_short) ^ j at i = 2.
                    l = charType.decodeValue((int) (l + (i * extra_short ^ j)));
                    temp[i] = l;
                    i++;
                }
                readFlagKey = new String(temp, 0, i);
            }
            // For both actions, and before the charging branches, a set flag under readFlagKey
            // causes a second flag under savedFlagKey to be saved as true.
            if (AppPreferences2.getFlag(context, readFlagKey)) {
                Logger3.log(
                        logTag
                        , StringDecoderA.decodeValue(""
                                , (short) (SeedGenerator.getSeed() ^ 0xffffbea5)
                                , (short) (SeedGenerator.getSeed() ^ 0xffffed6f)
                ), 0);
                final String savedFlagKey;
                {
                    short j = (short) (RandomBits.getSeed() ^ 0x6760);
                    short extra_short = (short) (RandomBits.getSeed() ^ 0x4f65);
                    int[] temp = new int[("").length()];
                    CharCursor charCursor = new CharCursor("");
                    int i = 0;
                    while (charCursor.hasNext()) {
                        int c = charCursor.nextChar();
                        Utf8Category charType = Utf8Category.kindOf(c);
                        int l = charType.encodeValue(c);
                        // The shift here is subtracted: j + i + extra_short.
                        l = charType.decodeValue((int) (l - (j + i) - extra_short));
                        temp[i] = l;
                        i++;
                    }
                    savedFlagKey = new String(temp, 0, i);
                }
                AppPreferences2.saveFlag(context, savedFlagKey, true);
            }
            // Repeats the comparison already held in isConnectedAction, against the same
            // connectedAction string.
            boolean isConnected = intent.getAction().equals(connectedAction);
            // Logged when the tracking service is not running
            final String serviceNotRunningMessage;
            {
                // The message is built before branching so that both paths where TrackingService
                // is not running log the same text.
                short j = (short) (XorShiftState.seedValue() ^ 0xffff8de5);
                short extra_short = (short) (XorShiftState.seedValue() ^ 0xffff83c0);
                int[] temp = new int[("").length()];
                CharCursor charCursor = new CharCursor("");
                int i = 0;
                while (charCursor.hasNext()) {
                    int c = charCursor.nextChar();
                    Utf8Category charType = Utf8Category.kindOf(c);
                    int l = charType.encodeValue(c);
                    short[] table = ShortTable.values;
                    // Precedence makes the shift table[i % table.length] ^ (i * extra_short + j).
                    // The modulo reuses ShortTable.values cyclically, so with a 4-entry table
                    // position 5 uses table[1].
                    l = charType.decodeValue((int) (l - (table[i % table.length] ^ i * extra_short + j)));
                    temp[i] = l;
                    i++;
                }
                serviceNotRunningMessage = new String(temp, 0, i);
            }
            // Runs only while isMaxCheckoutReached is false. A connected broadcast with max
            // checkout reached matches neither this branch nor the else-if, which needs the
            // disconnected action, so stateChanged stays false.
            if (isConnected && !AppPreferences2.isMaxCheckoutReached(context)) {
                // These four updates (idle cleared, MotionTrigger unregistered, state marked
                // changed, charging saved true) happen whether or not the tracking service is
                // running.
                AppPreferences2.saveDeviceIdle(context, false);
                MotionTrigger.getInstance(context).unregister();
                stateChanged = true;
                AppPreferences2.saveChargingState(context, true);

                // serviceRunning is a static flag on TrackingService; ranging and the device-state
                // steps below happen only while it is true.
                if (TrackingService.serviceRunning) {
                    TrackingService.handleBeaconRanging();

                    // The device state stored in AppPreferences2 selects the path: 5 sends the
                    // acknowledgement and a local broadcast, any value other than 9999 goes to the
                    // upload check, and 9999 does nothing more.
                    if (AppPreferences2.getDeviceState(context) == 5) {
                        Logger3.logInfo(logTag
                                , AppUtils.decodeStringOffset(""
                                        , (short) (SeedProvider.seedValue() ^ 0xffff8f5c)
                        ), 0);
                        DataUploadReceiver.sendAckToDLRCloud(context, false);
                        final String broadcastAction;
                        {
                            short j = (short) (KeyProviderE.getKey() ^ 0x3474);
                            short extra_short = (short) (KeyProviderE.getKey() ^ 0x7413);
                            int[] temp = new int[("").length()];
                            CharCursor charCursor = new CharCursor("");
                            int i = 0;
                            while (charCursor.hasNext()) {
                                int c = charCursor.nextChar();
                                Utf8Category charType = Utf8Category.kindOf(c);
                                int l = charType.encodeValue(c);
                                // Same form as readFlagKey's shift but subtracted: (i *
                                // extra_short) ^ j.
                                l = charType.decodeValue((int) (l - (i * extra_short ^ j)));
                                temp[i] = l;
                                i++;
                            }
                            broadcastAction = new String(temp, 0, i);
                        }
                        Intent in = new Intent(broadcastAction);
                        // The package comes from DeviceGuardianApp.appContext.
                        // LocalBroadcastManager delivers only to receivers registered with it
                        // inside this process, not through the system.
                        in.setPackage(DeviceGuardianApp.appContext.getPackageName());
                        LocalBroadcastManager.getInstance(context).sendBroadcast(in);
                    } else if (AppPreferences2.getDeviceState(context) != 9999) {
                        Logger3.logInfo(logTag
                                , StringDecoderC.decodeString(""
                                        , (short) (SeededRandom.nextInt() ^ 0xffffd470)
                                        , (short) (SeededRandom.nextInt() ^ 0xffffbc96)
                        ), 0);
                        final String serviceName;
                        {
                            short j = (short) (KeyProviderE.getKey() ^ 0x52a5);
                            int[] temp = new int[("").length()];
                            CharCursor charCursor = new CharCursor("");
                            int i = 0;
                            while (charCursor.hasNext()) {
                                int c = charCursor.nextChar();
                                Utf8Category charType = Utf8Category.kindOf(c);
                                int l = charType.encodeValue(c);
                                l = charType.decodeValue((int) (l - (j + j + i)));
                                temp[i] = l;
                                i++;
                            }
                            serviceName = new String(temp, 0, i);
                        }
                        // Fetched with the Class-based getSystemService and passed on to
                        // uploadDataToDlr.
                        KeyguardManager km = (KeyguardManager) context.getSystemService(KeyguardManager.class);

                        final String uploadFlagKey;
                        {
                            short j = (short) (SeedGenerator.getSeed() ^ 0xffffb4a2);
                            int[] temp = new int[("").length()];
                            CharCursor charCursor = new CharCursor("");
                            int i = 0;
                            while (charCursor.hasNext()) {
                                int c = charCursor.nextChar();
                                Utf8Category charType = Utf8Category.kindOf(c);
                                int l = charType.encodeValue(c);
                                // The shift is added and doubles the key: 2j + i.
                                l = charType.decodeValue((int) (l + (j + j + i)));
                                temp[i] = l;
                                i++;
                            }
                            uploadFlagKey = new String(temp, 0, i);
                        }
                        // The upload runs only when the flag under uploadFlagKey is set and the
                        // long stored under a helper-built key equals exactly 1L; any other stored
                        // value, 0 included, skips it.
                        if (AppPreferences2.getFlag(context, uploadFlagKey)
                                && AppPreferences2.getLongValue(
                                context
                                , JarVerifier.decodeWithTable(""
                                        , (short) (KeyProviderE.getKey() ^ 0x5b98)))
                                == 1L) {
                            DataUploadReceiver.uploadDataToDlr(km);
                        }
                    }
                } else {
                    // Reached when power connected while the tracking service was not running; the
                    // preference updates above still happened.
                    Logger3.logDebug(logTag, serviceNotRunningMessage);
                }
            } else if (intent.getAction().equals(disconnectedAction) && AppPreferences2.isMaxCheckoutReached(context)) {
                // This branch runs only while isMaxCheckoutReached is true; with it false, a
                // disconnected broadcast leaves stateChanged false and nothing is reported.
                final String motionFlagKey;
                {
                    short j = (short) (KeyProviderE.getKey() ^ 0x36d1);
                    int[] temp = new int[("").length()];
                    CharCursor charCursor = new CharCursor("");
                    int i = 0;
                    while (charCursor.hasNext()) {
                        int c = charCursor.nextChar();
                        Utf8Category charType = Utf8Category.kindOf(c);
                        int l = charType.encodeValue(c);
                        short[] table = ShortTable.values;
                        // Precedence makes the shift table[i % table.length] ^ (j + j + i), so i =
                        // 1 gives table[1] ^ (2j + 1).
                        l = charType.decodeValue((int) (l + (table[i % table.length] ^ j + j + i)));
                        temp[i] = l;
                        i++;
                    }
                    motionFlagKey = new String(temp, 0, i);
                }
                // MotionTrigger is registered here only when this flag is set, while the connected
                // branch unregisters it unconditionally.
                if (AppPreferences2.getFlag(context, motionFlagKey)) {
                    MotionTrigger.getInstance(context).register();
                }
                // Marked changed and charging saved false whether or not the flag above was set.
                stateChanged = true;
                AppPreferences2.saveChargingState(context, false);

                // On disconnect only ranging is handled; there is no device-state step as in the
                // connected branch.
                if (TrackingService.serviceRunning) {
                    TrackingService.handleBeaconRanging();
                } else {
                    Logger3.logDebug(logTag, serviceNotRunningMessage);
                }
            }
        }
        {
            // Runs once per broadcast after every branch, so one broadcast causes at most one
            // automation report.
            if (stateChanged) {
                TrackingService.reportDeviceEventChangeForAutomation(context);
            }
        }
    }

    /**
     * Does nothing but log the scanner status when checkScannerStatus is true. The built strings
     * are the receivers of equals, so an intent with no action matches neither and leaves the
     * state unchanged.
     */
    private void handleAction(Intent intent) {
        Logger3.logDebug(logTag
                , JarVerifier.decodeWithOffset(""
                        , (short) (SeedGenerator.getSeed() ^ 0xffffcff3)
        ));
        if (!AppPreferences2.checkScannerStatus()) {
            // Get action from received intent
            final String action = intent.getAction();

            // logStartup runs for every broadcast that passes the scanner check, before the action
            // is compared.
            deviceStatus.logStartup();

            final String connectedAction;

            {
                short j = (short) (KeyProviderC.getKey() ^ 0xffffeefe);
                short extra_short = (short) (KeyProviderC.getKey() ^ 0xffffc00f);
                int[] temp = new int[("").length()];
                CharCursor charCursor = new CharCursor("");
                int i = 0;
                while (charCursor.hasNext()) {
                    int c = charCursor.nextChar();
                    Utf8Category charType = Utf8Category.kindOf(c);
                    int l = charType.encodeValue(c);
                    // The shift is (i * extra_short) ^ j, since multiplication binds before XOR.
                    l = charType.decodeValue((int) (l + (i * extra_short ^ j)));
                    temp[i] = l;
                    i++;
                }
                connectedAction = new String(temp, 0, i);
            }

            if (connectedAction.equals(action)) {
                FeatureFlags2.instance.setPowerState(PowerState.CONNECTED);

                // Connected pairs alarm 1 with onStop, while disconnected below pairs alarm 2 with
                // onStart. checkInitialPowerState uses the same CONNECTED/onStop and
                // DISCONNECTED/onStart pairing, but without alarms.
                deviceStatus.scheduleAlarm(1);
                deviceStatus.onStop();

                final String message;
                {
                    short j = (short) (KeyProviderE.getKey() ^ 0x558c);
                    short extra_short = (short) (KeyProviderE.getKey() ^ 0x92c);
                    int[] temp = new int[("").length()];
                    CharCursor charCursor = new CharCursor("");
                    int i = 0;
                    while (charCursor.hasNext()) {
                        int c = charCursor.nextChar();
                        Utf8Category charType = Utf8Category.kindOf(c);
                        int l = charType.encodeValue(c);
                        // The shift mixes signs: + (j + i) - extra_short.
                        l = charType.decodeValue((int) (l + (j + i) - extra_short));
                        temp[i] = l;
                        i++;
                    }
                    message = new String(temp, 0, i);
                }
                Logger3.log(logTag, message, 0);
            } else {
                final String disconnectedAction;
                {
                    short j = (short) (MersenneTwister.getSeedInt() ^ 0xffffebb4);
                    short extra_short = (short) (MersenneTwister.getSeedInt() ^ 0xffffeedd);
                    int[] temp = new int[("").length()];
                    CharCursor charCursor = new CharCursor("");
                    int i = 0;
                    while (charCursor.hasNext()) {
                        int c = charCursor.nextChar();
                        Utf8Category charType = Utf8Category.kindOf(c);
                        int l = charType.encodeValue(c);
                        // Both parts of the shift are subtracted: j + i + extra_short.
                        l = charType.decodeValue((int) (l - (j + i) - extra_short));
                        temp[i] = l;
                        i++;
                    }
                    disconnectedAction = new String(temp, 0, i);
                }
                // An action matching neither string leaves FeatureFlags2 and DeviceSync as they
                // were, after logStartup has already run.
                if (disconnectedAction.equals(action)) {
                    FeatureFlags2.instance.setPowerState(PowerState.DISCONNECTED);

                    deviceStatus.scheduleAlarm(2);
                    deviceStatus.onStart();

                    final String message;
                    {
                        short j = (short) (KeyProviderC.getKey() ^ 0xffffb24b);
                        short extra_short = (short) (KeyProviderC.getKey() ^ 0xffff9e22);
                        int[] temp = new int[("").length()];
                        CharCursor charCursor = new CharCursor("");
                        int i = 0;
                        while (charCursor.hasNext()) {
                            int c = charCursor.nextChar();
                            Utf8Category charType = Utf8Category.kindOf(c);
                            int l = charType.encodeValue(c);
                            short[] table = ShortTable.values;
                            // Same precedence as the other table loops: table[i % table.length] ^
                            // (i * extra_short + j).
                            l = charType.decodeValue((int) (l - (table[i % table.length] ^ i * extra_short + j)));
                            temp[i] = l;
                            i++;
                        }
                        message = new String(temp, 0, i);
                    }
                    Logger3.log(logTag, message, 0);
                }
            }
        } else {
            // The boolean from checkScannerStatus is joined to the message by string
            // concatenation, so it appears as true or false.
            Logger3.log(logTag
                    , AppUtils.decodeStringOffset(""
                            , (short) (KeyProviderE.getKey() ^ 0x61ca)
                    ) + AppPreferences2.checkScannerStatus(), 0);
        }
    }

    /**
     * Sets the starting power state from the last battery broadcast instead of waiting for a
     * change. Calling registerReceiver with a null receiver returns the current sticky
     * ACTION_BATTERY_CHANGED intent and registers nothing. When checkScannerStatus is true only a
     * log line is written.
     */
    private void checkInitialPowerState(Context context) {

        Logger3.logDebug(logTag
                , StringDecoderA.decodeString(""
                        , (short) (KeyProviderC.getKey() ^ 0xffffa86f)
                        , (short) (KeyProviderC.getKey() ^ 0xffffdbc4)
        ));

        if (!AppPreferences2.checkScannerStatus()) {

            deviceStatus.logStartup();

            final String sticky;
            {
                short j = (short) (SeedProvider.seedValue() ^ 0xffffad72);
                short extra_short = (short) (SeedProvider.seedValue() ^ 0xffffb48c);
                int[] temp = new int[("").length()];
                CharCursor charCursor = new CharCursor("");
                int i = 0;
                while (charCursor.hasNext()) {
                    int c = charCursor.nextChar();
                    Utf8Category charType = Utf8Category.kindOf(c);
                    int l = charType.encodeValue(c);
                    l = charType.decodeValue((int) (l - (j + i) + extra_short));
                    temp[i] = l;
                    i++;
                }
                final String testIntent = new String(temp, 0, i);
                sticky = testIntent;
            }
            // Read the current sticky broadcast without registering a receiver
            Intent intent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

            int status;
            {
                // The extra key is built with a subtracted shift of 2j + i; a missing extra yields
                // the default -1.
                short j = (short) (MersenneTwister.getSeedInt() ^ 0xffffa9d1);
                int[] temp = new int[("").length()];
                CharCursor charCursor = new CharCursor("");
                int i = 0;
                while (charCursor.hasNext()) {
                    int c = charCursor.nextChar();
                    Utf8Category charType = Utf8Category.kindOf(c);
                    int l = charType.encodeValue(c);
                    l = charType.decodeValue((int) (l - (j + j + i)));
                    temp[i] = l;
                    i++;
                }
                status = intent.getIntExtra(new String(temp, 0, i), -1);
            }
            // Only status values 2 and 5 count as charging; the -1 default does not.
            boolean isCharging = status == 2 || status == 5;
            int plugged;
            {
                short j = (short) (MersenneTwister.getSeedInt() ^ 0xffffaf8f);
                int[] temp = new int[("").length()];
                CharCursor charCursor = new CharCursor("");
                int i = 0;
                while (charCursor.hasNext()) {
                    int c = charCursor.nextChar();
                    Utf8Category charType = Utf8Category.kindOf(c);
                    int l = charType.encodeValue(c);
                    l = charType.decodeValue((int) (l + (j + j + i)));
                    temp[i] = l;
                    i++;
                }
                // Also defaults to -1 when the extra is missing.
                plugged = intent.getIntExtra(new String(temp, 0, i), -1);
            }
            // Only plugged value 2 sets isUSBCharge and only 1 sets isACCharge; any other value,
            // -1 included, sets neither.
            boolean isUSBCharge = plugged == 2;
            boolean isACCharge = plugged == 1;

            // Disconnected only when all three are false. For example, status 5 with plugged -1
            // makes isCharging true, so the else branch runs and chargeSource comes from its last
            // block.
            if (!isCharging && !isUSBCharge && !isACCharge) {
                FeatureFlags2.instance.setPowerState(PowerState.DISCONNECTED);
                deviceStatus.onStart();

                Logger3.log(logTag
                        , JarVerifier.decodeWithTable(""
                                , (short) (MersenneTwister.getSeedInt() ^ 0xffffead1)
                ), 0);
            } else {
                FeatureFlags2.instance.setPowerState(PowerState.CONNECTED);
                deviceStatus.onStop();

                final String message = AppUtils.decodeStringWithKey(""
                        , (short) (XorShiftState.seedValue() ^ 0xffff9fc2)
                );
                final String chargeSource;
                // USB is checked before AC; both cannot be true since plugged holds one value, so
                // the final block covers only charging-status cases.
                if (isUSBCharge) {
                    short j = (short) (SeedProvider.seedValue() ^ 0xffff922a);
                    int[] temp = new int[("").length()];
                    CharCursor charCursor = new CharCursor("");
                    int i = 0;
                    while (charCursor.hasNext()) {
                        int c = charCursor.nextChar();
                        Utf8Category charType = Utf8Category.kindOf(c);
                        int l = charType.encodeValue(c);
                        // The shift is added and triples the key: 3j + i.
                        l = charType.decodeValue((int) (l + (j + j + j + i)));
                        temp[i] = l;
                        i++;
                    }
                    chargeSource = new String(temp, 0, i);
                } else if (isACCharge) {
                    short j = (short) (XorShiftState.seedValue() ^ 0xfffffed8);
                    short extra_short = (short) (XorShiftState.seedValue() ^ 0xffffa5f1);
                    int[] temp = new int[("").length()];
                    CharCursor charCursor = new CharCursor("");
                    int i = 0;
                    while (charCursor.hasNext()) {
                        int c = charCursor.nextChar();
                        Utf8Category charType = Utf8Category.kindOf(c);
                        int l = charType.encodeValue(c);
                        // The shift is added in full: j + i + extra_short.
                        l = charType.decodeValue((int) (l + (j + i) + extra_short));
                        temp[i] = l;
                        i++;
                    }
                    chargeSource = new String(temp, 0, i);
                } else {
                    short j = (short) (KeyProviderE.getKey() ^ 0xb62);
                    int[] temp = new int[("").length()];
                    CharCursor charCursor = new CharCursor("");
                    int i = 0;
                    while (charCursor.hasNext()) {
                        int c = charCursor.nextChar();
                        Utf8Category charType = Utf8Category.kindOf(c);
                        int l = charType.encodeValue(c);
                        // The shift is just j + i.
                        l = charType.decodeValue((int) (l + (j + i)));
                        temp[i] = l;
                        i++;
                    }
                    chargeSource = new String(temp, 0, i);
                }
                // The fixed message and the chosen source text are joined into one log entry.
                Logger3.log(logTag, message + chargeSource, 0);
            }
        } else {
            // As in handleAction, the scanner status boolean is appended to the logged text.
            Logger3.log(logTag
                    , StringDecoderA.decodeText(""
                            , (short) (XorShiftState.seedValue() ^ 0xffff8e79)
                            , (short) (XorShiftState.seedValue() ^ 0xffffd62e)
                            ) + AppPreferences2.checkScannerStatus()
                    , 0);
        }
    }
}
