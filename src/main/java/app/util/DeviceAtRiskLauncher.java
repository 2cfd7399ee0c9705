/*
 * Decides, when run, whether to open the device-at-risk screen. It reads whether the app is
 * enabled and a boolean preference, logs both and the receiver's visibility flag under one tag,
 * then branches. When the app is enabled, the flag is set and the activity is not visible, it
 * launches DeviceAtRiskActivity and asks the receiver to schedule a reset; otherwise it only logs.
 * Every log text, the tag and the preference key are built from encoded literals at run time.
 */
package app.util;

import android.content.Context;

import com.zebra.mdna.dg.KeyEventReceiver;
import com.zebra.mdna.dg.dlr.deviceAtRisk.activity.DeviceAtRiskActivity;

public class DeviceAtRiskLauncher implements Runnable {
    public final KeyEventReceiver receiver;

    public DeviceAtRiskLauncher(KeyEventReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        // Read once at the start; every later branch uses this snapshot even if the state changes
        // while the method runs.
        boolean appEnabled = DeviceGuardianUtils.isAppEnabled();
        Context context = KeyEventReceiver.getContext(this.receiver);
        // Strings are decoded one code point at a time from obfuscated literals.
        short key = (short) (SeedSource.getSeed() ^ 0xffffe241);
        int[] chars = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharCodec codec = CharCodec.of(codePoint);
            chars[length] = codec.fromValue(codec.toValue(codePoint) - (key ^ length));
            length++;
        }
        // The first decoded string is the preference key, and the flag it yields gates the launch
        // below.
        boolean flag = AppPreferences2.getFlag(context, new String(chars, 0, length));
        StringBuilder builder = new StringBuilder();
        short key2 = (short) (RandomBits.getSeed() ^ 0x3fc1);
        short step2 = (short) (RandomBits.getSeed() ^ 0x4cd);
        int[] chars2 = new int["".length()];
        CodePointCursor cursor2 = new CodePointCursor("");
        int length2 = 0;
        while (cursor2.hasNext()) {
            int codePoint = cursor2.next();
            CharCodec codec = CharCodec.of(codePoint);
            chars2[length2] = codec.fromValue(codec.toValue(codePoint) - (length2 * step2 ^ key2));
            length2++;
        }
        // The message is the decoded text followed by the boolean, for example ending in true or
        // false.
        String appEnabledMessage = builder.append(new String(chars2, 0, length2)).append(appEnabled).toString();
        short key3 = (short) (SaltSource.getSeed() ^ 0xffffbb02);
        short shift3 = (short) (SaltSource.getSeed() ^ 0xffffddb0);
        int[] chars3 = new int["".length()];
        CodePointCursor cursor3 = new CodePointCursor("");
        int length3 = 0;
        while (cursor3.hasNext()) {
            int codePoint = cursor3.next();
            CharCodec codec = CharCodec.of(codePoint);
            chars3[length3] = codec.fromValue(codec.toValue(codePoint) - (key3 + length3) + shift3);
            length3++;
        }
        // This tag is used for every log call in the method.
        String tag = new String(chars3, 0, length3);
        Logger3.debug(tag, appEnabledMessage);
        StringBuilder builder2 = new StringBuilder();
        short key4 = (short) (MaskSource.getSeed() ^ 0xfffff032);
        int[] chars4 = new int["".length()];
        CodePointCursor cursor4 = new CodePointCursor("");
        int length4 = 0;
        while (cursor4.hasNext()) {
            int codePoint = cursor4.next();
            CharCodec codec = CharCodec.of(codePoint);
            chars4[length4] = codec.fromValue(codec.toValue(codePoint) - (key4 + key4 + length4));
            length4++;
        }
        Logger3.debug(tag, builder2.append(new String(chars4, 0, length4)).append(flag).toString());
        Logger3.debug(tag, StringFog.decrypt("", (short) (NoiseSource.getSeed() ^ 0xffff828d)) + this.receiver.isActivityVisible);
        // Three cases: all conditions hold and the screen opens; the app is enabled but the flag
        // is off, which gives one debug line; anything else, including a disabled app or an
        // already visible activity, gives a level-0 log.
        if (appEnabled && flag && !this.receiver.isActivityVisible) {
            Logger3.debug(tag, StringFog.decode("", (short) (RandomBits.getSeed() ^ 0x1894)));
            Context context2 = KeyEventReceiver.getContext(this.receiver);
            // The context is read again; when it is null the launch is skipped but the reset below
            // is still scheduled.
            if (context2 != null) {
                short key5 = (short) (OffsetSource.getSeed() ^ 0xfffff26f);
                int[] chars5 = new int["".length()];
                CodePointCursor cursor5 = new CodePointCursor("");
                int length5 = 0;
                while (cursor5.hasNext()) {
                    int codePoint = cursor5.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    int value = codec.toValue(codePoint);
                    short[] table = KeyTable.values;
                    chars5[length5] = codec.fromValue((table[length5 % table.length] ^ key5 + key5 + length5) + value);
                    length5++;
                }
                Logger3.log(tag, new String(chars5, 0, length5), 0);
                ActivityLauncher.instance.launchActivity(KeyEventReceiver.getContext(this.receiver), DeviceAtRiskActivity.class, 268435456, null);
            }
            // A reset is scheduled every time this branch runs, whether or not the screen was
            // launched.
            this.receiver.scheduleReset();
        } else if (appEnabled && !flag) {
            short key6 = (short) (RandomBits.getSeed() ^ 0x6b53);
            int[] chars6 = new int["".length()];
            CodePointCursor cursor6 = new CodePointCursor("");
            int length6 = 0;
            while (cursor6.hasNext()) {
                int codePoint = cursor6.next();
                CharCodec codec = CharCodec.of(codePoint);
                chars6[length6] = codec.fromValue(key6 + key6 + key6 + length6 + codec.toValue(codePoint));
                length6++;
            }
            Logger3.debug(tag, new String(chars6, 0, length6));
        } else {
            Logger3.log(tag, KeyDecoder.decode("", (short) (ShiftSource.getSeed() ^ 0xffff9e11), (short) (ShiftSource.getSeed() ^ 0xffffdb85)), 0);
        }
    }
}
