/*
 * Click handler bound to one position of a DeviceListAdapter4 beacon list, whose entries are
 * HashMaps read by decoded keys. It asks DeviceGuardianUtils.checkNetworkState for a boolean
 * result. On true, it stores the entry's numeric id in AppPreferences2, builds a title from entry
 * fields and opens DeviceDetailsActivity with it. On false, it puts three entry fields into a
 * Bundle, unbinds the beacon manager through BeaconNotifier and opens ProximityActivity. Every
 * field lookup goes back to the adapter's list at the stored position.
 */
package app.util;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.zebra.mdna.dg.DeviceDetailsActivity;
import com.zebra.mdna.dg.ui.proximity.ProximityActivity;

import java.util.HashMap;

public class DeviceClickListener implements View.OnClickListener {
    /**
     * The adapter whose context and beacon list each click reads through DeviceListAdapter4's
     * static accessors.
     */
    public final DeviceListAdapter4 owner;
	/**
	 * Index into the adapter's beacon list, fixed at construction and used on every lookup during
	 * a click.
	 */
	public final int position;
    
	public DeviceClickListener(final DeviceListAdapter4 owner, final int position) {
        this.owner = owner;
        this.position = position;
    }
    
    @Override
    public void onClick(View view) {
        // Both branches run inside the callback, so nothing is saved or launched until
        // checkNetworkState delivers its boolean.
        DeviceGuardianUtils.checkNetworkState(DeviceListAdapter4.getContext(owner), b -> {
            if (b) {
                Context context = DeviceListAdapter4.getContext(owner);
                // The id is stored as text, parsed as a long and then narrowed to int, keeping the
                // low 32 bits, so "4294967297" becomes 1; a missing or non-numeric value makes
                // parseLong throw NumberFormatException.
                int id = (int) Long.parseLong((String) ((HashMap) DeviceListAdapter4.getBeaconList(owner).get(position))
                        .get(AppUtils.decodeString("", (short)(SeedGenerator.getSeed() ^ 0xFFFFAD6E))));
                // decode the preference key
                short key1 = (short)(KeyProviderE.getSeed() ^ 0x5E65);
                // The key text is rebuilt one code point at a time, each shifted by a sum that
                // mixes the KeyTable entry at count modulo the table length with both seed-derived
                // keys and the position; the later loops follow the same pattern with different
                // mixes.
                short key2 = (short)(KeyProviderE.getSeed() ^ 0x8A2);
                // Sized by the text's UTF-16 length, which is never less than its code-point
                // count, so the array cannot overflow.
                int[] chars = new int["".length()];
                CodePointReader cursor = new CodePointReader("");
                int count = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.next();
                    GlyphShifter shifter = GlyphShifter.of(codePoint);
                    int value = shifter.toValue(codePoint);
                    short[] table = KeyTable.KEYS;
                    chars[count] = shifter.fromValue((table[count % table.length] ^ key1 + key1 + count * key2) + value);
                    count++;
                }
                // The id is saved under the decoded preference key before the activity is
                // launched.
                AppPreferences2.saveInt(context, new String(chars, 0, count), id);
                StringBuilder builder = new StringBuilder();
                // The entry is fetched again from the live list rather than reused from the id
                // lookup.
                HashMap item = (HashMap) DeviceListAdapter4.getBeaconList(owner).get(position);
                short key3 = (short)(XorShiftState.seedValue() ^ 0xFFFFBC87);
                int[] chars1 = new int["".length()];
                CodePointReader cursor1 = new CodePointReader("");
                int count1 = 0;
                while (cursor1.hasNext()) {
                    int codePoint = cursor1.next();
                    GlyphShifter shifter = GlyphShifter.of(codePoint);
                    chars1[count1] = shifter.fromValue((key3 ^ count1) + shifter.toValue(codePoint));
                    count1++;
                }
                // A missing field appends the text "null", since StringBuilder writes null
                // references that way.
                StringBuilder builder1 = builder.append((String) item.get(new String(chars1, 0, count1)));
                short key4 = (short)(SeedGenerator.getSeed() ^ 0xFFFF9D1B);
                int[] chars2 = new int["".length()];
                CodePointReader cursor2 = new CodePointReader("");
                int count2 = 0;
                while (cursor2.hasNext()) {
                    int codePoint = cursor2.next();
                    GlyphShifter shifter = GlyphShifter.of(codePoint);
                    chars2[count2] = shifter.fromValue(shifter.toValue(codePoint) - (key4 + key4 + key4 + count2));
                    count2++;
                }
                // The title is one field, then decoded separator text, then a second field looked
                // up under another decoded key.
                String title = builder1.append(new String(chars2, 0, count2))
                        .append((String) ((HashMap) DeviceListAdapter4.getBeaconList(owner).get(position))
                        .get(JarVerifier.decodeWithOffset("", (short)(SeededRandom.nextInt() ^ 0xFFFF8173)))).toString();
                final Bundle bundle = new Bundle();
                // The title goes into the Bundle under a decoded key for DeviceDetailsActivity.
                bundle.putString(StringDecoderC.decodeKeyed("", (short)(XorShiftState.seedValue() ^ 0xFFFF8321), (short)(XorShiftState.seedValue() ^ 0xFFFFE3CC)), title);
                // Both branches pass the owner's context and the same flag value, 268435456, to
                // launchActivity.
                ActivityLauncher.instance.launchActivity(DeviceListAdapter4.getContext(owner), DeviceDetailsActivity.class, 268435456, bundle);
            }
            else {
                // The false branch: the Bundle for ProximityActivity carries three entry fields,
                // each under a decoded bundle key.
                final Bundle bundle = new Bundle();
                String firstValue = (String) ((HashMap) DeviceListAdapter4.getBeaconList(owner).get(position))
                        .get(CryptoUtils.decodeString("", (short)(MersenneTwister.getSeedInt() ^ 0xFFFFF3C4), (short)(MersenneTwister.getSeedInt() ^ 0xFFFF999B)));
                // decode the bundle keys and map keys
                short key1 = (short)(XorShiftState.seedValue() ^ 0xFFFF818E);
                short key2 = (short)(XorShiftState.seedValue() ^ 0xFFFFB333);
                int[] chars = new int["".length()];
                CodePointReader cursor = new CodePointReader("");
                int count = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.next();
                    GlyphShifter shifter = GlyphShifter.of(codePoint);
                    chars[count] = shifter.fromValue(shifter.toValue(codePoint) - (key1 + count) - key2);
                    count++;
                }
                // firstValue, read above, is put only after its bundle key has been decoded.
                bundle.putString(new String(chars, 0, count), firstValue);
                HashMap item = (HashMap) DeviceListAdapter4.getBeaconList(owner).get(position);
                short key3 = (short)(KeyProviderE.getSeed() ^ 0x5517);
                short key4 = (short)(KeyProviderE.getSeed() ^ 0x30D6);
                int[] chars1 = new int["".length()];
                CodePointReader cursor1 = new CodePointReader("");
                int count1 = 0;
                while (cursor1.hasNext()) {
                    int codePoint = cursor1.next();
                    GlyphShifter shifter = GlyphShifter.of(codePoint);
                    int value = shifter.toValue(codePoint);
                    short[] table = KeyTable.KEYS;
                    chars1[count1] = shifter.fromValue(value - (table[count1 % table.length] ^ count1 * key4 + key3));
                    count1++;
                }
                // The map key for the second field is decoded with the table-based shift, the same
                // mix as the first loop of the true branch uses.
                String secondValue = (String) item.get(new String(chars1, 0, count1));
                // This bundle key comes from a separate decoder call instead of a local loop.
                bundle.putString(AppUtils.decodeStringOffset("", (short)(RandomBits.getSeed() ^ 0x356)), secondValue);
                HashMap item1 = (HashMap) DeviceListAdapter4.getBeaconList(owner).get(position);
                short key5 = (short)(RandomBits.getSeed() ^ 0x78F5);
                short key6 = (short)(RandomBits.getSeed() ^ 0x5CE5);
                int[] chars2 = new int["".length()];
                CodePointReader cursor2 = new CodePointReader("");
                int count2 = 0;
                while (cursor2.hasNext()) {
                    int codePoint = cursor2.next();
                    GlyphShifter shifter = GlyphShifter.of(codePoint);
                    chars2[count2] = shifter.fromValue(shifter.toValue(codePoint) - (count2 * key6 ^ key5));
                    count2++;
                }
                String thirdValue = (String) item1.get(new String(chars2, 0, count2));
                short key7 = (short)(SeedGenerator.getSeed() ^ 0xFFFFF433);
                short key8 = (short)(SeedGenerator.getSeed() ^ 0xFFFFA9E7);
                int[] chars3 = new int["".length()];
                CodePointReader cursor3 = new CodePointReader("");
                int count3 = 0;
                while (cursor3.hasNext()) {
                    int codePoint = cursor3.next();
                    GlyphShifter shifter = GlyphShifter.of(codePoint);
                    chars3[count3] = shifter.fromValue(shifter.toValue(codePoint) - (key7 + count3) + key8);
                    count3++;
                }
                // The third field is put under a key decoded after the value was read.
                bundle.putString(new String(chars3, 0, count3), thirdValue);
                // The beacon manager is unbound only on this path; the true branch leaves it
                // bound.
                BeaconNotifier.getInstance(DeviceListAdapter4.getContext(owner)).unbindBeaconManager();
                // Same launcher and flag as the other branch, with ProximityActivity as the
                // target.
                ActivityLauncher.instance.launchActivity(DeviceListAdapter4.getContext(owner), ProximityActivity.class, 268435456, bundle);
            }
        });
    }
}
