/*
 * Listens for one broadcast action carrying tether events for a Bluetooth device and reacts only
 * when the event's MAC address matches the device currently held by GuardianController. Each
 * event's type is stored on that device, logged, then mapped to a sync call (pause on
 * out-of-range, restart on in-range) and a notification update. Every log tag, message, bundle key
 * and action string is rebuilt at runtime from code points or helper decoders. registerReceiver
 * must run before any event arrives, and unregisterReceiver undoes it.
 */
package com.zebra.mdna.dg.peripherals.vt;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import app.util.CryptoUtils;
import app.util.MersenneTwister;
import app.util.RandomBits;
import app.util.LegacyUtils;
import app.util.JarVerifier;
import app.util.BtDevice;
import app.util.SeedProvider;
import app.util.XorShiftState;
import app.util.ApkPathResolver;
import app.util.CharCursor;
import app.util.Logger3;
import app.util.NotificationHelper4;
import app.util.KeyProviderE;
import app.util.KeyProviderC;
import app.util.AppUtils;
import util.StringDecoderC;
import app.util.CommandRelay;
import app.util.ShortTable;
import app.util.SeededRandom;
import app.util.GuardianController;
import app.util.SeedGenerator;
import app.util.Utf8Category;

import com.zebra.mdna.dg.DeviceGuardianApp;
import com.zebra.mdna.dg.R;

/**
 * Instances are not registered by construction; the owner calls registerReceiver and
 * unregisterReceiver on the same instance, since unregistering passes this.
 */
public class VirtualTetherEventReceiver extends BroadcastReceiver {
    public static final String LOG_TAG;

    // VT related events.
    public static final int VT_EVENT_UNKNOWN      = -1;
    /**
     * These codes are compared against the integer event-type extra; any other value, including
     * VT_EVENT_UNKNOWN, is still stored on the device and logged, but triggers no sync call and no
     * notification change.
     */
    public static final int VT_EVENT_IN_RANGE     = 0;
    public static final int VT_EVENT_OUT_OF_RANGE = 1;
    public static final int VT_EVENT_DISCONNECTED = 2;
    public static final int VT_EVENT_SUSPENDED    = 3;

    /**
     * All four constants are assigned once in the static initializer below, when the class is
     * first loaded, so their values depend on the seed providers at that moment.
     */
    public static final String BLUETOOTH_VIRTUAL_TETHER;
    public static final String BLUETOOTH_VIRTUAL_TETHER_MAC_ADDRESS;
    public static final String BLUETOOTH_VIRTUAL_TETHER_EVENT_TYPE;
    public static final String BLUETOOTH_VIRTUAL_TETHER_DEVICE_NAME;

    static {
        // Decode the obfuscated string constants.
        int seedKey = SeedGenerator.nextSeed() ^ 0x9d6a1e9b;
        // Each character is rebuilt from its category-relative value plus the key XORed with its
        // position, so equal source characters at different positions give different results.
        short key = (short) (SeedProvider.seedValue() ^ seedKey);
        // The array is sized by the source length, and the cursor yields at most that many code
        // points, so index never runs past the end.
        int[] codePoints = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            Utf8Category category = Utf8Category.of(codePoint);
            codePoints[index] = category.encode((key ^ index) + category.decode(codePoint));
            index++;
        }
        // Only the first index entries are used, so the String holds exactly the code points
        // written by the loop.
        LOG_TAG = new String(codePoints, 0, index);
        // The remaining constants use helper decoders, each taking a short key derived by XORing a
        // seed value with a fixed constant.
        BLUETOOTH_VIRTUAL_TETHER_MAC_ADDRESS = ApkPathResolver.decode("",
                (short) (MersenneTwister.getSeedInt() ^ (0x37d4a232 ^ 0x58bc0503 ^ 0x90976ab5)));
        int eventTypeSeed = SeedGenerator.nextSeed() ^ 0x9d6a35e4;
        BLUETOOTH_VIRTUAL_TETHER_EVENT_TYPE = JarVerifier.decode("",
                (short) (SeedGenerator.nextSeed() ^ eventTypeSeed));
        int deviceNameSeed = MersenneTwister.getSeedInt() ^ 0x78265063;
        BLUETOOTH_VIRTUAL_TETHER_DEVICE_NAME = StringDecoderC.decode("",
                (short) (KeyProviderC.keyValue() ^ deviceNameSeed), (short) (KeyProviderC.keyValue() ^ (0x49502bf3 ^ 0xb6afbf0b)));
        int tetherSeed = SeedProvider.seedValue() ^ 0xef722fda;
        int tetherOffsetSeed = MersenneTwister.getSeedInt() ^ (0x3251d174 ^ 0x4a7784f5);
        short tetherKey = (short) (MersenneTwister.getSeedInt() ^ tetherSeed);
        short tetherOffset = (short) (MersenneTwister.getSeedInt() ^ tetherOffsetSeed);
        int[] tetherCodePoints = new int["".length()];
        CharCursor tetherCursor = new CharCursor("");
        int tetherIndex = 0;
        while (tetherCursor.hasNext()) {
            int codePoint = tetherCursor.next();
            Utf8Category category = Utf8Category.of(codePoint);
            // Here the per-position shift is key plus index minus a second offset, unlike the XOR
            // mixing used for LOG_TAG.
            tetherCodePoints[tetherIndex] = category.encode(tetherKey + tetherIndex + category.decode(codePoint) - tetherOffset);
            tetherIndex++;
        }
        BLUETOOTH_VIRTUAL_TETHER = new String(tetherCodePoints, 0, tetherIndex);
    }

    /**
     * Every received intent is logged with its action, but only the single action tested below is
     * passed on to handleIntent.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // Log the received intent action.
        StringBuilder stringBuilder = new StringBuilder();
        short key = (short) (KeyProviderE.keyValue() ^ 0xc93);
        short step = (short) (KeyProviderE.keyValue() ^ 0x82e);
        int[] codePoints = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            Utf8Category category = Utf8Category.of(codePoint);
            int value = category.decode(codePoint);
            short[] table = ShortTable.table;
            // Each shift combines a repeating entry of ShortTable.table (index modulo its length)
            // with key and a step scaled by position.
            codePoints[index] = category.encode((table[index % table.length] ^ key + key + index * step) + value);
            index++;
        }
        String message = stringBuilder.append(new String(codePoints, 0, index)).append(intent.getAction()).toString();
        Logger3.log(ApkPathResolver.unscramble("", (short) (SeededRandom.getNextInt() ^ 0xffff96e3)), message, 0);

        String action = intent.getAction();
        // equals is called on the rebuilt string, so a null action simply compares false and the
        // intent is ignored.
        if (ApkPathResolver.decode("", (short) (XorShiftState.seedValue() ^ 0xfffff48e)).equals(action)) {
            handleIntent(intent);
        }
    }

    /**
     * Reads the event type, device name and MAC address from the extras; an intent with no extras
     * is dropped without logging or state change.
     */
    private void handleIntent(Intent intent) {
        Bundle eventBundle = intent.getExtras();
        if (null != eventBundle) {
            short key = (short) (SeededRandom.getNextInt() ^ 0xffff9451);
            short offset = (short) (SeededRandom.getNextInt() ^ 0xffff987d);
            int[] codePoints = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                Utf8Category category = Utf8Category.of(codePoint);
                codePoints[index] = category.encode(category.decode(codePoint) - (key + index) + offset);
                index++;
            }
            // Bundle.getInt returns 0 when the key is absent, and 0 is VT_EVENT_IN_RANGE, so a
            // missing type is handled as an in-range event.
            int eventType = eventBundle.getInt(new String(codePoints, 0, index));
            String deviceName = eventBundle.getString(LegacyUtils.decode("",
                    (short) (KeyProviderC.keyValue() ^ 0xffffd7e3)));
            String deviceMACAddress = eventBundle.getString(JarVerifier.unscramble("",
                    (short) (SeedGenerator.nextSeed() ^ 0xffffe82b)));
            // Events for any device other than the current one are ignored entirely, including its
            // status.
            if (isConnectedDevice(deviceMACAddress)) {
                int oldEvent = VT_EVENT_UNKNOWN;
                // The previous status is read before being overwritten so the in-range branch can
                // detect a transition; with no current device oldEvent stays -1.
                if (null != GuardianController.getInstance().getCurrentDevice()) {
                    oldEvent = GuardianController.getInstance().getCurrentDevice().getVtStatus();
                    GuardianController.getInstance().getCurrentDevice().setVtStatus(eventType);
                }
                String tag = JarVerifier.unmask("", (short) (RandomBits.getSeed() ^ 0x2cfb));
                // Out-of-range, disconnected and suspended are logged on every occurrence, each
                // with name and MAC as format arguments.
                if (eventType == VT_EVENT_OUT_OF_RANGE) {
                    Object[] args = {deviceName, deviceMACAddress};
                    Logger3.log(tag, String.format(AppUtils.decode("", (short) (MersenneTwister.getSeedInt() ^ 0xffffbf9b)), args), 0);
                } else if (eventType == VT_EVENT_DISCONNECTED) {
                    Object[] args = {deviceName, deviceMACAddress};
                    short formatKey = (short) (XorShiftState.seedValue() ^ 0xffffe937);
                    int[] formatCodePoints = new int["".length()];
                    CharCursor formatCursor = new CharCursor("");
                    int formatIndex = 0;
                    while (formatCursor.hasNext()) {
                        int codePoint = formatCursor.next();
                        Utf8Category category = Utf8Category.of(codePoint);
                        // The key is added three times, plus the position, to each character of
                        // the disconnected-event format string.
                        formatCodePoints[formatIndex] = category.encode(formatKey + formatKey + formatKey + formatIndex + category.decode(codePoint));
                        formatIndex++;
                    }
                    Logger3.log(tag, String.format(new String(formatCodePoints, 0, formatIndex), args), 0);
                } else if (eventType == VT_EVENT_SUSPENDED) {
                    Object[] args = {deviceName, deviceMACAddress};
                    short formatKey = (short) (SeedProvider.seedValue() ^ 0xffffbda6);
                    short formatOffset = (short) (SeedProvider.seedValue() ^ 0xffffacfb);
                    int[] formatCodePoints = new int["".length()];
                    CharCursor formatCursor = new CharCursor("");
                    int formatIndex = 0;
                    while (formatCursor.hasNext()) {
                        int codePoint = formatCursor.next();
                        Utf8Category category = Utf8Category.of(codePoint);
                        formatCodePoints[formatIndex] = category.encode(formatKey + formatIndex + category.decode(codePoint) + formatOffset);
                        formatIndex++;
                    }
                    Logger3.log(tag, String.format(new String(formatCodePoints, 0, formatIndex), args), 0);
                } else if ((oldEvent != VT_EVENT_IN_RANGE) && (eventType == VT_EVENT_IN_RANGE)) {
                    Object[] args = {deviceName, deviceMACAddress};
                    short formatKey = (short) (MersenneTwister.getSeedInt() ^ 0xffff8fe1);
                    int[] formatCodePoints = new int["".length()];
                    CharCursor formatCursor = new CharCursor("");
                    int formatIndex = 0;
                    while (formatCursor.hasNext()) {
                        int codePoint = formatCursor.next();
                        Utf8Category category = Utf8Category.of(codePoint);
                        formatCodePoints[formatIndex] = category.encode(formatKey + formatIndex + category.decode(codePoint));
                        formatIndex++;
                    }
                    Logger3.log(tag, String.format(new String(formatCodePoints, 0, formatIndex), args), 0);
                }
                // handleEvent runs for every event from the matching device, so repeated in-range
                // events still restart sync and cancel the notification.
                handleEvent(eventType);
            }
        }
    }

    /**
     * True only when a current device exists, the MAC is non-null, and they match exactly by
     * String.equals, which is case-sensitive.
     */
    private boolean isConnectedDevice(String deviceMACAddress) {
        boolean retVal = false;
        BtDevice currentDevice = GuardianController.getInstance().getCurrentDevice();
        if (null != currentDevice && null != deviceMACAddress && deviceMACAddress.equals(currentDevice.getMacAddress())) {
            retVal = true;
        }
        return retVal;
    }

    /**
     * Logs the numeric event code, then applies the sync action and notification for it; events 2
     * and 3 skip the sync calls but still reach showEventNotification.
     */
    private void handleEvent(int eventType) {
        Object[] args = {eventType};
        short key = (short) (MersenneTwister.getSeedInt() ^ 0xffffc4e0);
        short offset = (short) (MersenneTwister.getSeedInt() ^ 0xffff91d6);
        int[] codePoints = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            Utf8Category category = Utf8Category.of(codePoint);
            codePoints[index] = category.encode(category.decode(codePoint) - (key + index) - offset);
            index++;
        }
        // The rebuilt format string receives the raw integer event type as its only argument.
        String message = String.format(new String(codePoints, 0, index), args);
        short tagOffset = (short) (SeedProvider.seedValue() ^ 0xffff849a);
        short tagStep = (short) (SeedProvider.seedValue() ^ 0xffff9ed4);
        int[] tagCodePoints = new int["".length()];
        CharCursor tagCursor = new CharCursor("");
        int tagIndex = 0;
        while (tagCursor.hasNext()) {
            int codePoint = tagCursor.next();
            Utf8Category category = Utf8Category.of(codePoint);
            int value = category.decode(codePoint);
            short[] table = ShortTable.table;
            // Each character is shifted down by a table entry XORed with position times step plus
            // the offset; the table repeats when the text is longer than it.
            tagCodePoints[tagIndex] = category.encode(value - (table[tagIndex % table.length] ^ tagIndex * tagStep + tagOffset));
            tagIndex++;
        }
        String tag = new String(tagCodePoints, 0, tagIndex);
        Logger3.log(tag, message, 0);
        // Event 1 pauses sync through enableTether; event 0 restarts it through disableTether; no
        // other value calls either.
        if (eventType == VT_EVENT_OUT_OF_RANGE) { // Out of range
            short outKey = (short) (MersenneTwister.getSeedInt() ^ 0xffffbbed);
            int[] outCodePoints = new int["".length()];
            CharCursor outCursor = new CharCursor("");
            int outIndex = 0;
            while (outCursor.hasNext()) {
                int codePoint = outCursor.next();
                Utf8Category category = Utf8Category.of(codePoint);
                outCodePoints[outIndex] = category.encode(category.decode(codePoint) - (outKey ^ outIndex));
                outIndex++;
            }
            Logger3.log(tag, new String(outCodePoints, 0, outIndex), 0);
            enableTether();
        } else if (eventType == VT_EVENT_IN_RANGE) { // In range
            Logger3.log(tag,
                    CryptoUtils.decode("",
                    (short) (SeedProvider.seedValue() ^ 0xffffa0f7), (short) (SeedProvider.seedValue() ^ 0xffffde51)), 0);
            disableTether();
        }
        // The notification step runs after the sync call, for every event type passed in.
        showEventNotification(eventType);
    }

    /**
     * Despite its name, this restarts sync on the current device; with no current device it does
     * nothing.
     */
    private void disableTether() {
        CommandRelay commandRelay = GuardianController.getInstance().getCurrentDevice();
        if (null != commandRelay) {
            commandRelay.restartSync();
        }
    }

    /**
     * Despite its name, this pauses sync after the current sync on the current device; with no
     * current device it does nothing.
     */
    private void enableTether() {
        CommandRelay commandRelay = GuardianController.getInstance().getCurrentDevice();
        if (null != commandRelay) {
            commandRelay.pauseAfterSync();
        }
    }

    /**
     * Out-of-range and disconnected show a notification, while suspended and in-range only cancel
     * one; other codes leave notifications unchanged.
     */
    private void showEventNotification(int eventType) {
        if (eventType == VT_EVENT_OUT_OF_RANGE) {
            // Out-of-range shows without cancelling first, whereas the disconnected case cancels
            // before showing its message.
            NotificationHelper4.showNotification(DeviceGuardianApp.appContext.getResources().getString(R.string.virtual_tether), DeviceGuardianApp.appContext.getResources().getString(R.string.virtual_tether_going_oor_message));
        } else if (eventType == VT_EVENT_DISCONNECTED) {
            NotificationHelper4.cancelNotification();
            // Both notification texts come from the application context's resources, not the
            // context passed to onReceive.
            NotificationHelper4.showNotification(DeviceGuardianApp.appContext.getResources().getString(R.string.virtual_tether), DeviceGuardianApp.appContext.getResources().getString(R.string.virtual_tether_disconnection_message));
        } else if (eventType == VT_EVENT_SUSPENDED) {
            // Do not show notification since VT is suspended!
            NotificationHelper4.cancelNotification();
        } else if (eventType == VT_EVENT_IN_RANGE) {
            NotificationHelper4.cancelNotification();
        }
    }

    /**
     * Logs, builds a filter with exactly one action, registers this instance with the given
     * context, then logs again.
     */
    public void registerReceiver(Context context) {
        String tag = JarVerifier.decode("", (short) (KeyProviderC.keyValue() ^ 0xfffff590));
        short key = (short) (MersenneTwister.getSeedInt() ^ 0xffffd210);
        short step = (short) (MersenneTwister.getSeedInt() ^ 0xfffff7a5);
        int[] codePoints = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            Utf8Category category = Utf8Category.of(codePoint);
            codePoints[index] = category.encode((index * step ^ key) + category.decode(codePoint));
            index++;
        }
        Logger3.log(tag, new String(codePoints, 0, index), 0);
        IntentFilter pairingFilter = new IntentFilter();
        short actionKey = (short) (KeyProviderC.keyValue() ^ 0xffffe94c);
        short actionOffset = (short) (KeyProviderC.keyValue() ^ 0xffff9a5a);
        int[] actionCodePoints = new int["".length()];
        CharCursor actionCursor = new CharCursor("");
        int actionIndex = 0;
        while (actionCursor.hasNext()) {
            int codePoint = actionCursor.next();
            Utf8Category category = Utf8Category.of(codePoint);
            // The action is rebuilt from code points shifted by key plus position minus offset; it
            // must match the action tested in onReceive for events to be handled.
            actionCodePoints[actionIndex] = category.encode(actionKey + actionIndex + category.decode(codePoint) - actionOffset);
            actionIndex++;
        }
        pairingFilter.addAction(new String(actionCodePoints, 0, actionIndex));
        // From API 33 a context-registered receiver needs an explicit export flag; exported lets
        // broadcasts sent by other apps reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(this, pairingFilter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(this, pairingFilter);
        }
        Logger3.log(tag,
                ApkPathResolver.decodeWithKeys("", (short) (KeyProviderC.keyValue() ^ 0xffffb04f),
                (short) (KeyProviderC.keyValue() ^ 0xffffdbcc)), 0);
    }

    /**
     * Logs, then unregisters this instance from the given context.
     */
    public void unregisterReceiver(Context context) {
        String tag = LegacyUtils.decodeWithKeys("", (short) (SeedProvider.seedValue() ^ 0xffffed67), (short) (SeedProvider.seedValue() ^ 0xffffad15));
        short key = (short) (KeyProviderE.keyValue() ^ 0x245f);
        int[] codePoints = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            Utf8Category category = Utf8Category.of(codePoint);
            codePoints[index] = category.encode(category.decode(codePoint) - (key ^ index));
            index++;
        }
        Logger3.log(tag, new String(codePoints, 0, index), 0);
        // Context.unregisterReceiver throws if this instance is not registered with that context;
        // the exception is caught and its message logged at level 4 instead.
        try {
            context.unregisterReceiver(this);
        } catch (Exception e) {
            Logger3.logError(tag,
                    CryptoUtils.decode("", (short) (RandomBits.getSeed() ^ 0x1137),
                    (short) (RandomBits.getSeed() ^ 0x454e)) + e.getMessage(), 4);
        }
    }
}
