/*
 * Listens for Bluetooth-related system broadcasts and turns them into connect and disconnect
 * status changes on GuardianController. startListening starts a background HandlerThread, builds
 * an IntentFilter from several computed action strings and registers this receiver on the
 * application context. onReceive reads the BluetoothDevice extra and hands it to
 * handleDeviceEvent, which picks a branch by comparing the intent action with computed strings.
 * Status changes are posted to the shared handler, some after a 5000 ms delay, so they run on the
 * background thread rather than in onReceive. startListening must run before events can arrive,
 * and stopListening removes the registration.
 */
package com.zebra.mdna.dg.peripherals;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;

import app.util.ApkPathResolver;
import app.util.AppUtils;
import app.util.BtDevice;
import app.util.CharCursor;
import app.util.CryptoUtils;
import app.util.DeviceType;
import app.util.EmdkVersionGate;
import app.util.GuardianController;
import app.util.JarVerifier;
import app.util.KeyProviderC;
import app.util.KeyProviderE;
import app.util.KeyTable;
import app.util.LegacyUtils;
import app.util.Logger3;
import app.util.MersenneTwister;
import app.util.NotificationHelper4;
import app.util.RandomBits;
import app.util.SeededRandom;
import app.util.SeedGenerator;
import app.util.SeedProvider;
import app.util.StringDecoderC;
import app.util.Utf8Category;
import app.util.XorShiftState;

import com.zebra.mdna.dg.DeviceGuardianApp;

/**
 * Must be registered through startListening, not on its own, because handleDeviceEvent posts to
 * handler, which is only created there.
 */
public class BluetoothEventReceiver extends BroadcastReceiver {

    /**
     * Set in startListening and used from the receiver callbacks; null until startListening runs,
     * so posting to it earlier would throw.
     */
    public Handler handler;
    /**
     * Background thread whose looper backs handler; created and started in startListening.
     */
    public HandlerThread handlerThread;
    /**
     * Computed once at class load by the static block below and never changed afterwards.
     */
    public static final String decodedValue;

    static {
        {
            // Both keys derive from runtime provider values, so the result is fixed only at class
            // load time and not written literally in the code.
            int seed = SeedProvider.seedValue() ^ 0x108da973;
            int count = MersenneTwister.getSeedInt() ^ (0x184e11a4 ^ 0x9f97c823);
            short key1 = (short) (KeyProviderE.getKeyValue() ^ seed);
            short key2 = (short) (KeyProviderE.getKeyValue() ^ count);

            // Sized from the source text length; offset counts the entries actually filled, so
            // only that prefix becomes the string.
            int[] data = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int offset = 0;
            while (cursor.hasNext()) {
                int ch = cursor.next();
                Utf8Category cat = Utf8Category.kindOf(ch);
                int raw = cat.encodeValue(ch);
                // Each code point is shifted down by key1 plus its position plus key2; for example
                // raw 100 at offset 2 with key1 5 and key2 3 gives 100 - 7 - 3 = 90.
                int shifted = raw - (key1 + offset) - key2;
                data[offset] = cat.decodeValue(shifted);
                offset++;
            }

            // Built from code points, so entries above the 16-bit range are kept as surrogate
            // pairs by the String constructor.
            decodedValue = new String(data, 0, offset);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Logs the whole intent description, not just its action, as the second argument to
        // Logger3.log.
        String action = intent.toString();

        // Casting to short keeps only the low 16 bits with sign, so the key added below can be
        // negative.
        short key1 = (short) (MersenneTwister.getSeedInt() ^ 0xFFFF9ED1);
        short key2 = (short) (MersenneTwister.getSeedInt() ^ 0xFFFF9BA2);

        int[] data = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int offset = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            Utf8Category cat = Utf8Category.kindOf(ch);
            int raw = cat.encodeValue(ch);
            // Shifts upward here, the reverse of the static block, adding both keys and the
            // position to each code point.
            int shifted = raw + key1 + offset + key2;
            data[offset] = cat.decodeValue(shifted);
            offset++;
        }

        Logger3.log(new String(data, 0, offset), action);

        // The text built next is the name of the intent extra that holds the BluetoothDevice.
        short key = (short) (SeedProvider.seedValue() ^ 0xFFFFCBEA);

        int[] text = new int["".length()];
        CharCursor textCursor = new CharCursor("");
        int idx = 0;
        while (textCursor.hasNext()) {
            int c = textCursor.next();
            Utf8Category ch = Utf8Category.kindOf(c);
            int code = ch.encodeValue(c);
            // Each code point grows by key plus its index, so two equal source characters at
            // different positions give different results.
            code += key + idx;
            text[idx] = ch.decodeValue(code);
            idx++;
        }

        String extra = new String(text, 0, idx);

        BluetoothDevice device = null;
        // From API 33 the typed getParcelableExtra overload is used; older releases need the
        // untyped call and a cast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            device = intent.getParcelableExtra(extra,

                    BluetoothDevice.class);
        } else {

            device = (BluetoothDevice) intent.getParcelableExtra(extra);
        }
        // Intents without the device extra are ignored entirely.
        if (device != null) {
            handleDeviceEvent(device, intent);
        }
    }

    /**
     * Acts only when EmdkVersionGate.isBlockedName accepts the device name; the action then
     * selects one of three branches, and any other action does nothing.
     */
    private void handleDeviceEvent(final BluetoothDevice device, Intent intent) {
        String deviceName = device.getName();

        if (EmdkVersionGate.isBlockedName(deviceName)) {
            String action = intent.getAction();
            // Compares computed text with action, not the reverse, so a null action yields false
            // rather than an exception.
            boolean paired = LegacyUtils.decodeStringKeyed("", (short) (XorShiftState.getKeyValue() ^ 0xFFFFE9D6), (short) (XorShiftState.getKeyValue() ^ 0xFFFFBA5D)).equals(action);
            // One log tag shared by all three branches below.
            String tag = AppUtils.decodeStringOffset("", (short) (KeyProviderC.getKeyValue() ^ 0xCC6F));

            if (paired) {

                short offset = (short) (XorShiftState.getKeyValue() ^ 0xFFFF8EF4);
                short shift = (short) (XorShiftState.getKeyValue() ^ 0xFFFFF735);

                int[] data = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int index = 0;
                while (cursor.hasNext()) {
                    int c = cursor.next();
                    Utf8Category cat = Utf8Category.kindOf(c);
                    int code = cat.encodeValue(c);
                    // Position-dependent key mixes XOR and multiplication; with offset 7, shift 2
                    // and index 3 the amount subtracted is 7 ^ 6 = 1.
                    code = code - (offset ^ (index * shift));
                    data[index] = cat.decodeValue(code);
                    index++;
                }

                Logger3.log(tag, new StringBuilder().append(new String(data, 0, index)).append(deviceName).toString());

                // After 5000 ms on the background thread, first clears the notification for this
                // device if it is the current one, then reports it as CONNECTED; the order ensures
                // the release check runs before the status update.
                handler.postDelayed(() -> {
                    releaseIfActive(device.getAddress());
                    GuardianController.getInstance().onDeviceStatusChanged(device, DeviceType.CONNECTED);
                }, 5000L);
            } else {

                short offset = (short) (KeyProviderE.getKeyValue() ^ 0x2B44);
                short shift = (short) (KeyProviderE.getKeyValue() ^ 0x2053);

                int[] data = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int index = 0;
                while (cursor.hasNext()) {
                    int c = cursor.next();
                    Utf8Category cat = Utf8Category.kindOf(c);
                    int code = cat.encodeValue(c);
                    // Subtracts offset plus index, then adds shift back; with offset 10, shift 4
                    // and index 1 a code point of 50 becomes 43.
                    code = code - (offset + index) + shift;
                    data[index] = cat.decodeValue(code);
                    index++;
                }
                // Second branch: this action reports the device as DISCONNECTED immediately, with
                // no delay.
                if (new String(data, 0, index).equals(action)) {

                    short offset2 = (short) (SeededRandom.nextInt() ^ 0xFFFFFC40);

                    int[] data2 = new int["".length()];
                    CharCursor cursor2 = new CharCursor("");
                    int index2 = 0;
                    while (cursor2.hasNext()) {
                        int c = cursor2.next();
                        Utf8Category cat = Utf8Category.kindOf(c);
                        int code = cat.encodeValue(c);
                        // offset2 counts twice, so at index 3 with offset2 5 the code point drops
                        // by 13.
                        code = code - (offset2 + offset2 + index2);
                        data2[index2] = cat.decodeValue(code);
                        index2++;
                    }

                    Logger3.log(tag, new StringBuilder().append(new String(data2, 0, index2)).append(deviceName).toString());

                    handler.post(() -> GuardianController.getInstance().onDeviceStatusChanged(device, DeviceType.DISCONNECTED));
                } else if (JarVerifier.decodeWithDoubleKey("", (short) (RandomBits.getSeed() ^ 0x62D2)).equals(action)) {

                    Logger3.log(tag,
                            new StringBuilder().append(JarVerifier.decodeWithTable("", (short) (XorShiftState.getKeyValue() ^ 0xAB81))).append(deviceName).toString());
                    // Reads a state integer from the intent; -1 is returned when the extra is
                    // missing, which never matches the check below.
                    int state = intent.getIntExtra(AppUtils.decodeStringWithKey("", (short) (RandomBits.getSeed() ^ 0x7990)), -1);

                    short offset3 = (short) (XorShiftState.getKeyValue() ^ 0xD4A0);

                    int[] data3 = new int["".length()];
                    CharCursor cursor3 = new CharCursor("");
                    int index3 = 0;
                    while (cursor3.hasNext()) {
                        int c = cursor3.next();
                        Utf8Category cat = Utf8Category.kindOf(c);
                        int code = cat.encodeValue(c);
                        // Adds three times offset3 plus the index to each code point.
                        code = code + (offset3 + offset3 + offset3) + index3;
                        data3[index3] = cat.decodeValue(code);
                        index3++;
                    }
                    String eventTag = new String(data3, 0, index3);
                    Logger3.logWithLevel(tag, new StringBuilder().append(eventTag).append(state).toString(), 0);

                    // Only state 12 leads to a delayed CONNECTED report; every other value,
                    // including the -1 default, is just logged.
                    if (state == 12) {
                        Logger3.logWithLevel(tag, eventTag + state, 0);
                        handler.postDelayed(() -> GuardianController.getInstance().onDeviceStatusChanged(device, DeviceType.CONNECTED), 5000L);
                    }
                }
            }
        }
    }

    /**
     * Cancels the notification only when the controller's current device has this MAC address;
     * with no current device nothing happens.
     */
    private void releaseIfActive(String address) {
        BtDevice currentDevice = GuardianController.getInstance().getCurrentDevice();
        if (currentDevice != null && currentDevice.getMacAddress().equals(address)) {

            NotificationHelper4.cancelNotification();
        }
    }


    /**
     * Creates the handler before registering, so no broadcast can reach handleDeviceEvent while
     * handler is still null.
     */
    public void startListening() {

        handlerThread = new HandlerThread(CryptoUtils.decodeWithKeyTable(
                "", (short) (KeyProviderE.getKeyValue() ^ 0x65C), (short) (KeyProviderE.getKeyValue() ^ 0x418F)));
        handlerThread.start();
        // Handler bound to the new thread's looper; getLooper waits for the thread to prepare it,
        // which is why start is called first.
        handler = new Handler(handlerThread.getLooper());

        IntentFilter filter = new IntentFilter();
        short base = (short) (SeedGenerator.getSeed() ^ 0xFFFF8107);

        int[] data = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int c = cursor.next();
            Utf8Category cat = Utf8Category.kindOf(c);
            int code = cat.encodeValue(c);
            // Adds base XORed with the position; with base 6 and index 3 the shift is 5.
            code = code + (base ^ index);
            data[index] = cat.decodeValue(code);
            index++;
        }
        filter.addAction(new String(data, 0, index));

        short delta = (short) (SeedProvider.seedValue() ^ 0xFFFFCAF2);

        int[] data2 = new int["".length()];
        CharCursor cursor2 = new CharCursor("");
        int index2 = 0;
        while (cursor2.hasNext()) {
            int c = cursor2.next();
            Utf8Category cat = Utf8Category.kindOf(c);
            int code = cat.encodeValue(c);
            // Subtracts three times delta plus the index; delta 2 at index 1 removes 7.
            code = code - (3 * delta + index2);
            data2[index2] = cat.decodeValue(code);
            index2++;
        }
        filter.addAction(new String(data2, 0, index2));

        short base2 = (short) (MersenneTwister.getSeedInt() ^ 0xFFFFA0D9);

        int[] data3 = new int["".length()];
        CharCursor cursor3 = new CharCursor("");
        int index3 = 0;
        while (cursor3.hasNext()) {
            int c = cursor3.next();
            Utf8Category cat = Utf8Category.kindOf(c);
            int code = cat.encodeValue(c);
            code = code - (base2 + index3);
            data3[index3] = cat.decodeValue(code);
            index3++;
        }
        filter.addAction(new String(data3, 0, index3));

        // Three further actions come from helper decoders, each given a pair of keys derived from
        // a provider value.
        filter.addAction(StringDecoderC.decodeWithKeys(
                "", (short) (RandomBits.getSeed() ^ 0x3118), (short) (RandomBits.getSeed() ^ 0x757C)));

        filter.addAction(CryptoUtils.decodeString(
                "", (short) (KeyProviderC.getKeyValue() ^ 0x95D6), (short) (KeyProviderC.getKeyValue() ^ 0x9244)));

        filter.addAction(ApkPathResolver.decodeTextWithKey(
                "", (short) (KeyProviderC.getKeyValue() ^ 0x8FFD), (short) (KeyProviderC.getKeyValue() ^ 0xAA17)));

        short offset = (short) (MersenneTwister.getSeedInt() ^ 0xFFFFF438);
        short multiplier = (short) (MersenneTwister.getSeedInt() ^ 0xFFFF977E);

        int[] data4 = new int["".length()];
        CharCursor cursor4 = new CharCursor("");
        int index4 = 0;
        while (cursor4.hasNext()) {
            int c = cursor4.next();
            Utf8Category cat = Utf8Category.kindOf(c);
            int code = cat.encodeValue(c);
            // Cycles through KeyTable.table by modulo, so index 5 with a table of length 4 uses
            // entry 1, XORed with multiplier times index plus offset.
            code = code - ((multiplier * index4 + offset) ^ KeyTable.table[index4 % KeyTable.table.length]);
            data4[index4] = cat.decodeValue(code);
            index4++;
        }
        filter.addAction(new String(data4, 0, index4));

        // Registered on the application context, so the registration outlives any single activity
        // until stopListening runs.
        DeviceGuardianApp.appContext.registerReceiver(this, filter);
    }

    /**
     * Must follow a successful startListening on this same instance, as unregistering a receiver
     * that is not registered throws.
     */
    public void stopListening() {
        DeviceGuardianApp.appContext.unregisterReceiver(this);
    }
}
