/*
 * Builds a scanner notification from stored alert preferences and sends or cancels it through the
 * ScannerNotifier singleton. show() creates one Notification and has applyLed and then applySound
 * fill in its LED and beep settings before handing it off. Each of those steps reads an on/off
 * flag and then an integer mode from AppPreferences2, using the shared
 * DeviceGuardianApp.appContext. Preference keys and other text are rebuilt at run time by decoding
 * them one character at a time with 16-bit seeds taken from several seed sources, either in static
 * initializers when the class loads or inline inside the methods. applySettings works in the other
 * direction, copying two boolean flags and one string from a nested configuration map into
 * preferences, while applyVibrate fills vibration settings in the same flag-then-mode way but is
 * not part of buildNotification.
 */
package app.util;

import com.symbol.emdk.notification.Notification;
import com.zebra.mdna.dg.DeviceGuardianApp;

import java.util.Map;

public class AlertNotifier {
    /**
     * Each key constant is decoded once, during class initialization and in declaration order,
     * from encoded text and a seed; the (short) cast keeps only the low 16 bits of the XOR of the
     * seed sources and literals.
     */
    public static final String keyPrefix = AppUtils.decodeStringOffset("",
            (short) ((ClockSeedSource.getSeedInt() ^ 0x78262e76) ^ AppSeedSource.getSeed()));
    public static final String keySoundEnabled;

    static {
        // Seed and step are both cut to 16 bits, and the loop subtracts (n * step) ^ seed from
        // each character's index, so the shift changes with position n; for example, with seed 7
        // and step 3 the character at n = 2 is moved back by 6 ^ 7 = 1.
        short seed = (short) (DeviceSeedSource.getSeed() ^ (0x138e9be6 ^ 0x138ec431));
        short step = (short) (DeviceSeedSource.getSeed() ^ (0x21a33f72 ^ 0x58a14eab ^ 0x79025fd8));
        // 逐字符解码
        int[] codes = new int["".length()];
        // The code array is sized to the encoded text's length because each cursor step writes
        // exactly one output code.
        CharCursor cursor = new CharCursor("");
        int n = 0;
        while (cursor.hasNext()) {
            int c = cursor.next();
            CharCodec codec = CharCodec.forCode(c);
            // Because * binds tighter than ^, this is (n * step) ^ seed, not n * (step ^ seed);
            // the codec chosen for c converts it to an index, the shifted index is converted back,
            // and the result is stored at position n.
            codes[n] = codec.fromIndex(codec.toIndex(c) - (n * step ^ seed));
            n++;
        }
        // Only the first n codes are used, where n is the number of characters the cursor
        // produced.
        keySoundEnabled = new String(codes, 0, n);
    }

    public static final String keyVibrateEnabled = StringDecoderC.decodeStringKeyed("",
            (short) ((KeyProviderC.getSeed() ^ (0x4981b55f ^ 0xa8494ce7)) ^ RandomBits.getSeed()),
            (short) ((RandomBits.getSeed() ^ 0xba013543) ^ RandomBits.getSeed()));
    public static final String keyLedEnabled;

    static {
        // Here the offset subtracted at position n is seed + seed + n; for example, a seed of 4
        // gives offsets 8, 9 and 10 for the first three characters.
        short seed = (short) (DeviceSeedSource.getSeed() ^ (0x55603e8c ^ 0x3e2161d3 ^ 0x6b41523f));
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int n = 0;
        while (cursor.hasNext()) {
            int c = cursor.next();
            CharCodec codec = CharCodec.forCode(c);
            codes[n] = codec.fromIndex(codec.toIndex(c) - (seed + seed + n));
            n++;
        }
        keyLedEnabled = new String(codes, 0, n);
    }

    public static final String keyAlertLevel;

    static {
        int mixed = SeedProvider.seedValue() ^ (0x3edd80a ^ 0xec9fab3c);
        // The seed combines SeedProvider and KeyProviderC, and the loop adds seed + seed + n to
        // each index rather than subtracting it.
        short seed = (short) (KeyProviderC.getSeed() ^ mixed);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int n = 0;
        while (cursor.hasNext()) {
            int c = cursor.next();
            CharCodec codec = CharCodec.forCode(c);
            codes[n] = codec.fromIndex(seed + seed + n + codec.toIndex(c));
            n++;
        }
        keyAlertLevel = new String(codes, 0, n);
    }

    public static final String keyDeviceTag = StringDecoderA.decodeWithTable("",
            (short) ((0x5f717612 ^ XorShiftState.seedValue()) ^ KeyProviderC.getSeed()));
    public static final String keyPolicyName = AppUtils.decodeStringWithKey("",
            (short) ((0x87d98e52 ^ ClockSeedSource.getSeedInt()) ^ RandomBits.getSeed()));
    public static final String keyStateVibrate = LegacyUtils.decodeStringOffset("",
            (short) ((0x514b620d ^ 0x514b2e34) ^ DeviceSeedSource.getSeed()));
    public static final String keyStateLed;

    static {
        // Seed and step come from two separate calls to SeededRandom.nextInt(), and both are added
        // to each index together with the position n.
        short seed = (short) (SeededRandom.nextInt() ^ (0x19e862d7 ^ 0x69c09f16 ^ 0x8fd7006a));
        short step = (short) (SeededRandom.nextInt() ^ (0x4901650f ^ 0x3f691842 ^ 0x8997cce3));
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int n = 0;
        while (cursor.hasNext()) {
            int c = cursor.next();
            CharCodec codec = CharCodec.forCode(c);
            codes[n] = codec.fromIndex(seed + n + codec.toIndex(c) + step);
            n++;
        }
        keyStateLed = new String(codes, 0, n);
    }

    public static final String keyStateSound = AppUtils.decodeString("",
            (short) ((KeyProviderC.getSeed() ^ (0x7ff9ce86 ^ 0x61cea781)) ^ KeyProviderC.getSeed()));
    // 常量
    public static final int beepHighFrequency = 4000;
    /**
     * Repeat count used by the mode 1 LED pattern.
     */
    public static final int ledRepeatCount = 3;
    public static final int zeroValue = 0;
    /**
     * modeOne and modeTwo are the stored mode values that the switches match, noValue (-1) is
     * treated the same as modeOne, and zeroValue serves as the frequency of the silent beep gaps.
     */
    public static final int modeOne = 1;
    public static final int modeTwo = 2;
    public static final int noValue = -1;

    /**
     * A fresh Notification is built on every call, so the current preferences are read again each
     * time before it is sent through the shared ScannerNotifier instance.
     */
    public void show() {
        Notification status = buildNotification();
        ScannerNotifier.getInstance().sendNotification(status);
    }

    /**
     * Uses the same ScannerNotifier instance as show(); this class keeps no notification state of
     * its own.
     */
    public void cancel() {
        ScannerNotifier.getInstance().cancelNotification();
    }

    /**
     * Applies LED first and then sound, and both mutate st in place; a channel whose flag is off
     * keeps whatever the Notification constructor set.
     */
    private Notification buildNotification() {
        Notification st = new Notification();
        applyLed(st);
        applySound(st);
        return st;
    }

    // ---------- 蜂鸣器 ----------
    private Notification applySound(Notification st) {
        // Reads the sound flag, passing true as the default, and when it is on picks a beep
        // pattern from the stored mode; when the flag is off, st is returned without its beep
        // being touched.
        DeviceGuardianApp ctx = DeviceGuardianApp.appContext;
        short seed = (short) (ClockSeedSource.getSeedInt() ^ 0xffffa50a);
        short step = (short) (ClockSeedSource.getSeedInt() ^ 0xffff95a1);
        // 逐字符解码，偏移量取自密钥表
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int n = 0;
        while (cursor.hasNext()) {
            int c = cursor.next();
            CharCodec codec = CharCodec.forCode(c);
            int index = codec.toIndex(c);
            // The offset at position n is shifts[n % length] ^ (seed + seed + n * step), because +
            // and * bind tighter than ^; the modulo reuses the shift table cyclically, so with a
            // 4-entry table position 5 uses entry 1.
            short[] shifts = KeyTable.shifts;
            codes[n] = codec.fromIndex((shifts[n % shifts.length] ^ seed + seed + n * step) + index);
            n++;
        }
        String key = new String(codes, 0, n);
        boolean enabled = AppPreferences2.getFlagOrDefault(ctx, key, true);
        if (!enabled) {
            return st;
        }

        DeviceGuardianApp ctx1 = DeviceGuardianApp.appContext;
        // The mode key is decoded separately, through StringDecoderD with a seed from
        // AppSeedSource.
        String keyMode = StringDecoderD.decodeTextShifted("",
                (short) (AppSeedSource.getSeed() ^ 0xffffdd27));
        int mode = AppPreferences2.getIntValue(ctx1, keyMode);
        // Modes -1 and 1 give four 500 ms tones at 4000 with 250 ms silent gaps (3000 ms in
        // total); mode 2 gives two 2500 ms tones at 3000 with 1000 ms gaps (7000 ms); mode 3 gives
        // a single 250 ms tone; any other value leaves the pattern as it was.
        switch (mode) {
            case noValue:
            case modeOne:
                Notification.Beep tone1 = new Notification.Beep();
                tone1.frequency = beepHighFrequency;
                tone1.time = 500;
                Notification.Beep gap1 = new Notification.Beep();
                gap1.frequency = zeroValue;
                gap1.time = 250;
                Notification.Beep tone2 = new Notification.Beep();
                tone2.frequency = beepHighFrequency;
                tone2.time = 500;
                Notification.Beep gap2 = new Notification.Beep();
                gap2.frequency = zeroValue;
                gap2.time = 250;
                Notification.Beep tone3 = new Notification.Beep();
                tone3.frequency = beepHighFrequency;
                tone3.time = 500;
                Notification.Beep gap3 = new Notification.Beep();
                gap3.frequency = zeroValue;
                gap3.time = 250;
                Notification.Beep tone4 = new Notification.Beep();
                tone4.frequency = beepHighFrequency;
                tone4.time = 500;
                Notification.Beep gap4 = new Notification.Beep();
                gap4.frequency = zeroValue;
                gap4.time = 250;
                // The array order sets the playback order, alternating tone and gap and ending
                // with a gap.
                st.beep.pattern = new Notification.Beep[]{tone1, gap1, tone2, gap2, tone3, gap3, tone4, gap4};
                break;
            case modeTwo:
                Notification.Beep longTone1 = new Notification.Beep();
                longTone1.frequency = 3000;
                longTone1.time = 2500;
                Notification.Beep longGap1 = new Notification.Beep();
                longGap1.frequency = zeroValue;
                longGap1.time = 1000;
                Notification.Beep longTone2 = new Notification.Beep();
                longTone2.frequency = 3000;
                longTone2.time = 2500;
                Notification.Beep longGap2 = new Notification.Beep();
                longGap2.frequency = zeroValue;
                longGap2.time = 1000;
                st.beep.pattern = new Notification.Beep[]{longTone1, longGap1, longTone2, longGap2};
                break;
            case 3:
                Notification.Beep shortTone = new Notification.Beep();
                shortTone.frequency = 3000;
                shortTone.time = 250;
                st.beep.pattern = new Notification.Beep[]{shortTone};
                break;
            default:
                break;
        }
        return st;
    }

    // ---------- LED ----------
    private Notification applyLed(Notification st) {
        // Follows the same flow as applySound: a flag that defaults to true, then a mode read
        // under a key decoded with offset seed + n subtracted (for example, seed 10 shifts
        // position 0 back by 10 and position 3 back by 13), then the LED fields.
        DeviceGuardianApp ctx = DeviceGuardianApp.appContext;
        String key = StringDecoderD.decodeText("",
                (short) (SeedProvider.seedValue() ^ 0xffffcd9f));
        boolean enabled = AppPreferences2.getFlagOrDefault(ctx, key, true);
        if (!enabled) return st;
        DeviceGuardianApp ctx2 = DeviceGuardianApp.appContext;
        short seed = (short) (RandomBits.getSeed() ^ 0xe86);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int n = 0;
        while (cursor.hasNext()) {
            int c = cursor.next();
            CharCodec codec = CharCodec.forCode(c);
            codes[n] = codec.fromIndex(codec.toIndex(c) - (seed + n));
            n++;
        }
        String keyMode = new String(codes, 0, n);
        int mode = AppPreferences2.getIntValue(ctx2, keyMode);
        // Modes -1 and 1 blink 1000 ms on and 250 ms off, 3 times; mode 2 gives 2550 ms on and
        // 1000 ms off with repeatCount set to modeOne, which is 1; mode 3 gives 3000 ms on and 250
        // ms off but leaves repeatCount unchanged; every other value changes nothing, and all
        // three cases set color 0xFF0000.
        switch (mode) {
            case modeOne:
            case noValue:
                st.led.onTime = 1000;
                st.led.offTime = 250;
                st.led.repeatCount = ledRepeatCount;
                st.led.color = 0xFF0000;
                break;
            case modeTwo:
                st.led.onTime = 2550;
                st.led.offTime = 1000;
                st.led.repeatCount = modeOne;
                st.led.color = 0xFF0000;
                break;
            case 3:
                st.led.onTime = 3000;
                st.led.offTime = 250;
                st.led.color = 0xFF0000;
                break;
        }
        return st;
    }

    // ---------- 震动 ----------
    public Notification applyVibrate(Notification st) {
        // Unlike the LED and sound steps, this reads the flag with getFlag and passes no default
        // of true; buildNotification never calls it, so a caller has to apply it to a Notification
        // directly.
        DeviceGuardianApp ctx = DeviceGuardianApp.appContext;
        String key = StringDecoderC.decodeStringPair("",
                (short) (0xeee ^ DeviceSeedSource.getSeed()),
                (short) (0x6744 ^ DeviceSeedSource.getSeed()));
        boolean enabled = AppPreferences2.getFlag(ctx, key);
        if (!enabled) return st;
        DeviceGuardianApp ctx1 = DeviceGuardianApp.appContext;
        short seed = (short) (DeviceSeedSource.getSeed() ^ 0x418a);
        short step = (short) (DeviceSeedSource.getSeed() ^ 0x2a00);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int n = 0;
        while (cursor.hasNext()) {
            int c = cursor.next();
            CharCodec codec = CharCodec.forCode(c);
            // The mode key's offset is seed + n - step, added to each index.
            codes[n] = codec.fromIndex(seed + n + codec.toIndex(c) - step);
            n++;
        }
        String keyMode = new String(codes, 0, n);
        int mode = AppPreferences2.getIntValue(ctx1, keyMode);
        // Modes -1, 1 and 2 assign an empty vibrate pattern, and mode 3 sets only time to 250 ms
        // and leaves pattern as it was.
        switch (mode) {
            case noValue:
            case modeOne:
                st.vibrate.pattern = new long[]{};
                break;
            case modeTwo:
                st.vibrate.pattern = new long[]{};
                break;
            case 3:
                st.vibrate.time = 250;
                break;
        }
        return st;
    }

    // ---------- 配置写入 ----------
    public void applySettings(Map<String, Object> p) {
        // Looks up a nested map in p under a decoded key and copies each of three entries into
        // preferences only when its key is present; the key read from the map and the preference
        // key written are decoded separately, with different decoders and seeds.
        short seed = (short) (ClockSeedSource.getSeedInt() ^ 0xffffe375);
        short step = (short) (ClockSeedSource.getSeedInt() ^ 0xffffbfda);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int n = 0;
        while (cursor.hasNext()) {
            int c = cursor.next();
            CharCodec codec = CharCodec.forCode(c);
            // The offset is (seed + n) + step, subtracted from each index.
            codes[n] = codec.fromIndex(codec.toIndex(c) - (seed + n) - step);
            n++;
        }
        // This cast is unchecked, so a value that is not a Map fails with ClassCastException,
        // while a missing entry gives null and the whole block is skipped.
        Map<String, Object> modeCfg = (Map<String, Object>) p.get(new String(codes, 0, n));
        if (modeCfg != null) {
            String keyA = LegacyUtils.decodeStringShifted("",
                    (short) (RandomBits.getSeed() ^ 0x4517),
                    (short) (RandomBits.getSeed() ^ 0xd50));
            if (modeCfg.containsKey(keyA)) {
                // The cast unboxes to boolean, so a null value throws NullPointerException and a
                // non-Boolean value throws ClassCastException before anything is saved.
                boolean e = (boolean) modeCfg.get(keyA);
                DeviceGuardianApp ctx = DeviceGuardianApp.appContext;
                short keySeed = (short) (DeviceSeedSource.getSeed() ^ 0x5d50);
                int[] keyCodes = new int["".length()];
                CharCursor keyCursor = new CharCursor("");
                int len = 0;
                while (keyCursor.hasNext()) {
                    int c = keyCursor.next();
                    CharCodec codec = CharCodec.forCode(c);
                    // Here the offset XORs keySeed with the position; for example, a keySeed of 6
                    // at len 3 gives 5.
                    keyCodes[len] = codec.fromIndex(codec.toIndex(c) - (keySeed ^ len));
                    len++;
                }
                String key = new String(keyCodes, 0, len);
                AppPreferences2.saveFlag(ctx, key, e);
            }
            String keyB = StringDecoderB.decodeStringXor("",
                    (short) (SeedProvider.seedValue() ^ 0xffff9d59),
                    (short) (SeedProvider.seedValue() ^ 0xffffcf06));
            if (modeCfg.containsKey(keyB)) {
                boolean e = (boolean) modeCfg.get(keyB);
                DeviceGuardianApp ctx = DeviceGuardianApp.appContext;
                short keySeed = (short) (RandomBits.getSeed() ^ 0x1471);
                short keyStep = (short) (RandomBits.getSeed() ^ 0x667b);
                int[] keyCodes = new int["".length()];
                CharCursor keyCursor = new CharCursor("");
                int len = 0;
                while (keyCursor.hasNext()) {
                    int c = keyCursor.next();
                    CharCodec codec = CharCodec.forCode(c);
                    // Subtracts keySeed + len from each index and then adds keyStep.
                    keyCodes[len] = codec.fromIndex(codec.toIndex(c) - (keySeed + len) + keyStep);
                    len++;
                }
                String key = new String(keyCodes, 0, len);
                AppPreferences2.saveFlag(ctx, key, e);
            }
            String keyC = LegacyUtils.decodeStringShift("",
                    (short) (XorShiftState.seedValue() ^ 0xffffcd6c));
            if (modeCfg.containsKey(keyC)) {
                DeviceGuardianApp ctx = DeviceGuardianApp.appContext;
                // toString() accepts any value type, so an Integer 2 is stored as "2", while a
                // null value throws NullPointerException.
                String value = modeCfg.get(keyC).toString();
                short keySeed = (short) (XorShiftState.seedValue() ^ 0xffffbd56);
                int[] keyCodes = new int["".length()];
                CharCursor keyCursor = new CharCursor("");
                int len = 0;
                while (keyCursor.hasNext()) {
                    int c = keyCursor.next();
                    CharCodec codec = CharCodec.forCode(c);
                    // Adds keySeed + keySeed + len to each index.
                    keyCodes[len] = codec.fromIndex(keySeed + keySeed + len + codec.toIndex(c));
                    len++;
                }
                String key = new String(keyCodes, 0, len);
                AppPreferences2.commitString(ctx, key, value);
            }
        }
    }
}
