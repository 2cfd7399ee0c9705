/*
 * Builds the extras Bundle of an ActionRequest for moving from one screen to another. The
 * constructor checks and stores both screen names and the request code, while withList and withMap
 * each add one collection and return this so calls can be chained. Every Bundle key and check
 * message is produced at runtime, either by a decoder helper or by an inline loop that shifts each
 * code point of a literal by a value tied to its position.
 */
package app.util;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BundleBuilder3 extends ActionRequest {

    public BundleBuilder3(String fromScreen, String destinationScreen, int requestCode) {
        // Java requires the super call first, so fromScreen reaches ActionRequest before the
        // checks below run.
        super(fromScreen);

        Checks.checkNotNullFormatted(fromScreen, JarVerifier.decodeWithDoubleKey("", (short) (SeededRandom.nextInt() ^ 0xffffba6d)), new Object[0]);

        // The loop builds the check message for destinationScreen one code point at a time,
        // shifting each offset by a KeyTable entry mixed with key and the position n.
        short key = (short) (SeededRandom.nextInt() ^ 0xffffe59f);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int n = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharShifter shifter = CharShifter.forCodePoint(codePoint);
            int offset = shifter.toOffset(codePoint);
            short[] keys = KeyTable.keys;
            codePoints[n] = shifter.fromOffset(offset - (keys[n % keys.length] ^ key + n));
            n++;
        }
        Checks.checkNotNullFormatted(destinationScreen, new String(codePoints, 0, n), new Object[0]);


        getExtras().putString(AppUtils.decodeStringWithKey("", (short) (AppSeedSource.getSeed() ^ 0xffffa728)), fromScreen);
        getExtras().putString(LegacyUtils.decodeStringOffset("", (short) (SeededRandom.nextInt() ^ 0xffff9c9c)), destinationScreen);
        Bundle extras = getExtras();
        short base = (short) (BundleSeedSource.getSeed() ^ 0x62ae);
        short shift = (short) (BundleSeedSource.getSeed() ^ 0x3b5d);
        int[] keyPoints = new int["".length()];
        CodePointReader keyReader = new CodePointReader("");
        int length = 0;
        while (keyReader.hasNext()) {
            int codePoint = keyReader.next();
            CharShifter shifter = CharShifter.forCodePoint(codePoint);
            keyPoints[length] = shifter.fromOffset(base + length + shifter.toOffset(codePoint) + shift);
            length++;
        }
        // The request code goes under a key built the same way, from base, shift and each
        // position.
        extras.putInt(new String(keyPoints, 0, length), requestCode);
    }

    public BundleBuilder3 withList(List<String> parameters) {
        Bundle extras = getExtras();
        // Copies the list so later changes to the caller's list do not alter the Bundle; a null
        // list throws NullPointerException here.
        ArrayList<String> copy = new ArrayList<>(parameters);
        short base = (short) (BundleSeedSource.getSeed() ^ 0x9da);
        short step = (short) (BundleSeedSource.getSeed() ^ 0x1a29);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int n = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharShifter shifter = CharShifter.forCodePoint(codePoint);
            int offset = shifter.toOffset(codePoint);
            short[] keys = KeyTable.keys;
            codePoints[n] = shifter.fromOffset((keys[n % keys.length] ^ base + base + n * step) + offset);
            n++;
        }
        extras.putStringArrayList(new String(codePoints, 0, n), copy);
        return this;
    }

    public BundleBuilder3 withMap(Map<String, String> objectList) {
        // The copy into a HashMap gives putSerializable a Serializable value and keeps the Bundle
        // apart from later changes to the caller's map.
        getExtras().putSerializable(AppUtils.decodeString("", (short) (MersenneTwister.getSeedInt() ^ 0xffffc171)), new HashMap<>(objectList));
        return this;
    }
}
