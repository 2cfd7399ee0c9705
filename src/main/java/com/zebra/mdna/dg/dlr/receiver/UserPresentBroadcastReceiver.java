/*
 * Records device-usage timestamps in the DeviceStateManager singleton according to the action of
 * each received intent, and logs each step under one tag built at run time. The receiver compares
 * the action against several strings that are built per call from keyed per-character arithmetic
 * or from decode helpers. On the first match it stores the last-unlocked time and, when
 * AppPreferences2 reports device state 1, calls DataUploadReceiver.uploadDataToDlr. Another match
 * stores the screen-off time. A third consults the cached PowerManager and stores the last-used
 * time only when the device is not idle.
 */
package com.zebra.mdna.dg.dlr.receiver;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import app.util.AppPreferences2;
import app.util.AppUtils;
import app.util.CharCursor;
import app.util.CryptoUtils;
import app.util.DeviceStateManager;
import app.util.JarVerifier;
import app.util.KeyProviderE;
import app.util.LegacyUtils;
import app.util.Logger3;
import app.util.MersenneTwister;
import app.util.RandomBits;
import app.util.SeededRandom;
import app.util.SeedProvider;
import app.util.StringDecoderC;
import app.util.Utf8Category;
import app.util.XorShiftState;

import com.zebra.mdna.dg.DataUploadReceiver;

public class UserPresentBroadcastReceiver extends BroadcastReceiver {
    /**
     * Cached on the first onReceive that finds it null and reused by later broadcasts; the
     * idle-mode check relies on it being set.
     */
    public PowerManager powerManager;

    /**
     * Assigned exactly once, in the static initializer below, when the class is loaded.
     */
    public static final String receiverLabel;

    // The label is decoded once when the class is loaded
    static {
        // Each seed mixes a provider value with constants; the short casts below keep only the low
        // 16 bits of each XOR.
        int firstSeed = SeedProvider.seedValue() ^ (0x12aabd11 ^ 0xfdd89695);
        int secondSeed = KeyProviderE.getDeviceSeed() ^ 0xfa8eb64d;
        short firstKey = (short) (SeedProvider.seedValue() ^ firstSeed);
        short secondKey = (short) (SeedProvider.seedValue() ^ secondSeed);
        int[] labelChars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        // Each code point is converted to a value by its Utf8Category, shifted by both keys plus
        // its index, and converted back, so equal characters at different positions give different
        // results. The array is sized by the char count, and length counts the code points
        // written, so the String takes only the filled prefix.
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            Utf8Category category = Utf8Category.of(codePoint);
            labelChars[length] = category.fromValue(firstKey + length + category.toValue(codePoint) + secondKey);
            length++;
        }
        receiverLabel = new String(labelChars, 0, length);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Tag shared by every log call in this method, including the outer catch. The short cast
        // keeps the low 16 bits, e.g. a seed of 0 gives the key 0x8f21.
        String str = AppUtils.decodeString("", (short) (SeedProvider.seedValue() ^ 0xffff8f21));
        try {
            // If the service lookup throws, the method logs and returns before any action is
            // handled.
            if (powerManager == null) {
                try {
                    powerManager = context.getSystemService(PowerManager.class);
                } catch (Exception e) {
                    Logger3.log(str, e.getMessage());
                    return;
                }
            }

            // Decode the prefix of the log line for the received action
            short prefixKey = (short) (XorShiftState.seedValue() ^ 0xffff91d7);
            int[] prefixChars = new int["".length()];
            CharCursor prefixCursor = new CharCursor("");
            int prefixLength = 0;
            while (prefixCursor.hasNext()) {
                int codePoint = prefixCursor.next();
                Utf8Category category = Utf8Category.of(codePoint);
                // Unlike the other loops, the key is XORed with the index rather than added to it.
                prefixChars[prefixLength] = category.fromValue((prefixKey ^ prefixLength) + category.toValue(codePoint));
                prefixLength++;
            }
            String prefix = new String(prefixChars, 0, prefixLength);
            // The action is logged before any check. A null action appends as "null" here, and the
            // action.equals call below then throws a NullPointerException that the outer catch
            // logs.
            Logger3.log(str, new StringBuilder().append(prefix).append(intent.getAction()).toString());
            String action = intent.getAction();

            // This key is subtracted three times, together with the index, from each character
            // value.
            short unlockKey = (short) (KeyProviderE.getDeviceSeed() ^ 0xb2f);
            int[] unlockChars = new int["".length()];
            CharCursor unlockCursor = new CharCursor("");
            int unlockLength = 0;
            while (unlockCursor.hasNext()) {
                int codePoint = unlockCursor.next();
                Utf8Category category = Utf8Category.of(codePoint);
                unlockChars[unlockLength] = category.fromValue(category.toValue(codePoint) - (unlockKey + unlockKey + unlockKey + unlockLength));
                unlockLength++;
            }
            String decodeWithKeyArray = new String(unlockChars, 0, unlockLength);

            // A match stores the unlock time before the upload check, so the timestamp is recorded
            // even when no upload follows.
            if (action.equals(decodeWithKeyArray)) {
                DeviceStateManager.getInstance().setDeviceLastUnlocked(System.currentTimeMillis());
                Logger3.log(str, JarVerifier.decodeString("", (short) (MersenneTwister.getSeedInt() ^ 0xffffb5e7)));
                // An upload is requested only when the stored device state is 1; it receives the
                // KeyguardManager from the same context.
                if (AppPreferences2.getDeviceState(context) == 1) {
                    DataUploadReceiver.uploadDataToDlr(context.getSystemService(KeyguardManager.class));
                }
            }

            // The checks that follow are separate if statements rather than else-if, so every
            // comparison runs on every broadcast.
            short secondActionKey = (short) (KeyProviderE.getDeviceSeed() ^ 0x6883);
            short secondActionOffset = (short) (KeyProviderE.getDeviceSeed() ^ 0x1b7c);
            int[] secondActionChars = new int["".length()];
            CharCursor secondActionCursor = new CharCursor("");
            int secondActionLength = 0;
            while (secondActionCursor.hasNext()) {
                int codePoint = secondActionCursor.next();
                Utf8Category category = Utf8Category.of(codePoint);
                secondActionChars[secondActionLength] = category.fromValue(secondActionKey + secondActionLength + category.toValue(codePoint) - secondActionOffset);
                secondActionLength++;
            }
            String secondAction = new String(secondActionChars, 0, secondActionLength);

            // This branch only logs and changes no state.
            if (intent.getAction().equals(secondAction)) {
                short messageKey = (short) (RandomBits.getSeed() ^ 0x33c8);
                short messageOffset = (short) (RandomBits.getSeed() ^ 0x6bd4);
                int[] messageChars = new int["".length()];
                CharCursor messageCursor = new CharCursor("");
                int messageLength = 0;
                while (messageCursor.hasNext()) {
                    int codePoint = messageCursor.next();
                    Utf8Category category = Utf8Category.of(codePoint);
                    messageChars[messageLength] = category.fromValue(category.toValue(codePoint) - (messageKey + messageLength) - messageOffset);
                    messageLength++;
                }
                Logger3.log(str, new String(messageChars, 0, messageLength));
            }

            // The comparison string comes from LegacyUtils with two keys; a match stores the
            // screen-off time.
            if (intent.getAction().equals(LegacyUtils.decodeWithKeyArrays(
                    "", (short) (SeededRandom.getSeed() ^ 0xffffd11f), (short) (SeededRandom.getSeed() ^ 0xfffff218)))) {
                DeviceStateManager.getInstance().setDeviceLastScreenOff(System.currentTimeMillis());
                Logger3.log(str, AppUtils.decodeMessage("", (short) (RandomBits.getSeed() ^ 0x3e77)));
            }

            if (intent.getAction().equals(CryptoUtils.decodeWithOffset(
                    "", (short) (SeededRandom.getSeed() ^ 0xffffdc3f), (short) (SeededRandom.getSeed() ^ 0xffffda32)))) {

                // powerManager is non-null here because a failed lookup returned early. An idle
                // device only produces a log line, while an active one also updates the last-used
                // time.
                if (powerManager.isDeviceIdleMode()) {
                    short idleKey = (short) (KeyProviderE.getDeviceSeed() ^ 0x7d69);
                    short idleOffset = (short) (KeyProviderE.getDeviceSeed() ^ 0xb26);
                    int[] idleChars = new int["".length()];
                    CharCursor idleCursor = new CharCursor("");
                    int idleLength = 0;
                    while (idleCursor.hasNext()) {
                        int codePoint = idleCursor.next();
                        Utf8Category category = Utf8Category.of(codePoint);
                        idleChars[idleLength] = category.fromValue(category.toValue(codePoint) - (idleKey + idleLength) + idleOffset);
                        idleLength++;
                    }
                    Logger3.log(str, new String(idleChars, 0, idleLength));
                } else {
                    DeviceStateManager.getInstance().setDeviceLastUsed(System.currentTimeMillis());
                    short activeKey = (short) (XorShiftState.seedValue() ^ 0xffff932a);
                    int[] activeChars = new int["".length()];
                    CharCursor activeCursor = new CharCursor("");
                    int activeLength = 0;
                    while (activeCursor.hasNext()) {
                        int codePoint = activeCursor.next();
                        Utf8Category category = Utf8Category.of(codePoint);
                        activeChars[activeLength] = category.fromValue(category.toValue(codePoint) - (activeKey + activeKey + activeLength));
                        activeLength++;
                    }
                    Logger3.log(str, new String(activeChars, 0, activeLength));
                }
            }
        } catch (Exception e3) {
            Logger3.log(str, e3.getMessage());
        }
    }
}
