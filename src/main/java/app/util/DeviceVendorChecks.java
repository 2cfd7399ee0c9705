/*
 * Checks whether the device maker, Build.MANUFACTURER lowercased with Locale.ENGLISH, equals a
 * string that each check produces at call time through a different seed-keyed decoder. The static
 * block separately builds three public constants, firstDecoded, secondDecoded and thirdDecoded,
 * once at class load. isAnyVendorDevice combines the second and third checks.
 */
package app.util;

import android.os.Build;

import java.util.Locale;

public class DeviceVendorChecks {

    public static final String firstDecoded;
    public static final String secondDecoded;
    public static final String thirdDecoded;

    static {
        // Each code point of raw is shifted within the decoder's encoded range by shortOff1 plus
        // its index, minus shortOff2. Both offsets come from further ClockSeedSource calls and are
        // truncated to 16 bits.
        int seed = ClockSeedSource.getSeedInt();
        int key1 = seed ^ 0x2ceea138 ^ 0x54c89832;
        int key2 = ClockSeedSource.getSeedInt() ^ 0x78265f67;
        int off1 = key1 ^ ClockSeedSource.getSeedInt();
        short shortOff1 = (short) off1;
        int off2 = key2 ^ ClockSeedSource.getSeedInt();
        short shortOff2 = (short) off2;
        String raw = "";
        int[] chars = new int[raw.length()];
        CodePointReader reader = new CodePointReader(raw);
        int written = 0;
        while (reader.hasNext()) {
            int cp = reader.nextChar();
            CharDecoder kind = CharDecoder.kindOf(cp);
            int encoded = kind.encodeValue(cp);
            int offset = shortOff1 + written;
            int shifted = encoded + offset;
            int finalCp = shifted - shortOff2;
            chars[written] = kind.decodeValue(finalCp);
            written++;
        }
        firstDecoded = new String(chars, 0, written);

        String raw2 = "";
        short finalKey1 = (short) (IntMixerB.seedValue() ^ 0x743bbe94 ^ 0x0d60ec0d ^ 0x86a4ff05);
        short finalKey2 = (short) (IntMixerB.seedValue() ^ 0x666e41c7 ^ 0x9991ed99);
        secondDecoded = StringDecoderB.decodeTextWithKey(raw2, finalKey1, finalKey2);

        String raw3 = "";
        int key3 = AppSeedSource.getSeed() ^ 0x25078458 ^ 0x47920535;
        thirdDecoded = StringDecoderD.decodeStringKeyed(raw3, (short) (DeviceSeedSource.getSeed() ^ key3),
                (short) (DeviceSeedSource.getSeed() ^ 0x4d56ef6a ^ 0x570a780f ^ 0x1a5ccdd3));
    }

    public static boolean isVendorOneDevice() {

        String manufacturer = Build.MANUFACTURER.toLowerCase(Locale.ENGLISH);

        int key = AppSeedSource.getSeed();
        int raw = 0xffffb298 ^ key;
        short startKey = (short) raw;

        int key2 = AppSeedSource.getSeed();
        short endKey = (short) (0xffff9468 ^ key2);

        String decoded = StringDecoderA.decodeWithOffset("", startKey, endKey);

        // Uses exact equality, so a manufacturer string with extra words or spacing does not
        // match.
        return manufacturer.equals(decoded);
    }

    public static boolean isVendorTwoDevice() {
        String manufacturer = Build.MANUFACTURER.toLowerCase(Locale.ENGLISH);

        int seed = BuildSeedSource.nextInt() ^ 0xffffcdf0;
        short offsetKey = (short) seed;

        String encoded = StringDecoderA2.decodeStringOffset("", offsetKey);

        return manufacturer.equals(encoded);
    }

    public static boolean isVendorThreeDevice() {
        String manufacturer = Build.MANUFACTURER.toLowerCase(Locale.ENGLISH);

        int seed1 = ClockSeedSource.getSeedInt() ^ 0xffffb335;
        short key1 = (short) seed1;
        int seed2 = ClockSeedSource.getSeedInt() ^ 0xffffd518;
        short key2 = (short) seed2;

        String decoded = KeyNameLookupD.decodeWithKeys("", key1, key2);

        return manufacturer.equals(decoded);
    }

    /**
     * Short-circuits, so the third check and its decode run only when the second check returns
     * false.
     */
    public static boolean isAnyVendorDevice() {
        return isVendorTwoDevice() || isVendorThreeDevice();
    }
}
