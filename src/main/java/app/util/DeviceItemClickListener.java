/*
 * Handles a tap on one row of a device list. It writes a log entry, asks DeviceGuardianUtils
 * whether a network connection is available and branches on the answer in the callback. When
 * connected, it saves a numeric row field as an int preference, joins two row fields around
 * another built string and opens DeviceDetailsActivity with that text. When offline, it copies
 * three row fields into a bundle, unbinds the beacon manager and opens ProximityActivity.
 */
package app.util;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.zebra.mdna.dg.DeviceDetailsActivity;
import com.zebra.mdna.dg.ui.proximity.ProximityActivity;

import java.util.HashMap;

public class DeviceItemClickListener implements View.OnClickListener {
    /**
     * Supplies both the Context and the row maps, and is looked up again on each use, so rows are
     * read as they are when the callback runs.
     */
    public final DeviceListAdapter4 adapter;
    /**
     * Index of the tapped row, used for every row lookup inside the callback.
     */
    public final int position;

    public DeviceItemClickListener(DeviceListAdapter4 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view)  {
        // Each string-building loop in this class derives short keys by XOR-ing a seed with a
        // constant and then truncating it to short. It writes one int per input character into
        // iArr and turns the filled prefix into a String.
        short s = (short) (SeedGenerator.getSeed() ^ 0xfffff89c);
        short s2 = (short) (SeedGenerator.getSeed() ^ 0xffff8dfa);
        int[] iArr = new int["".length()];
        CharCursor charCursor = new CharCursor("");
        int i = 0;
        while (charCursor.hasNext()) {
            int nextChar = charCursor.nextChar();
            CharDecoder kindOf = CharDecoder.kindOf(nextChar);
            // The offset changes with position, since (i * s2) ^ s is recomputed for each index
            // before it is subtracted.
            iArr[i] = kindOf.decodeValue(kindOf.encodeValue(nextChar) - ((i * s2) ^ s));
            i++;
        }
        // The log call gets both built strings before the connectivity check starts.
        Logger3.log(new String(iArr, 0, i), StringDecoderC.decodeWithKeys("", (short) (KeyProviderE.nextSeed() ^ 0x5367), (short) (KeyProviderE.nextSeed() ^ 0x1009)));
       // The remaining work runs only in this listener, so nothing after this call in onClick
       // depends on the check's result.
       DeviceGuardianUtils.checkNetworkState(DeviceListAdapter4.getContext(this.adapter), new DeviceGuardianUtils.InternetCheckListener() {
           @Override
           public void onInternetChecked(boolean isConnected) {
               if (isConnected) {
                  Context nc = DeviceListAdapter4.getContext(adapter);
                  HashMap<String,String> himap1 = DeviceListAdapter4.getBeaconList(adapter).get(position);
                   short s = (short) (SeededRandom.nextInt() ^ 0xffff975d);
                   int[] iArr = new int["".length()];
                   CharCursor charCursor = new CharCursor("");
                   int i = 0;
                   while (charCursor.hasNext()) {
                       int nextChar = charCursor.nextChar();
                       CharDecoder kindOf = CharDecoder.kindOf(nextChar);
                       iArr[i] = kindOf.decodeValue(s + s + s + i + kindOf.encodeValue(nextChar));
                       i++;
                   }

                   // The field is parsed as a long and narrowed to int, so 4294967297 becomes 1. A
                   // missing key passes null, and that null or any non-numeric text makes
                   // Long.parseLong throw NumberFormatException.
                   int price_combined = (int)Long.parseLong(himap1.get((new String(iArr, 0, i))));
                   short s2 = (short) (KeyProviderE.nextSeed() ^ 0x66be);
                   short s3 = (short) (KeyProviderE.nextSeed() ^ 0x7784);
                   int[] iArr2 = new int["".length()];
                   CharCursor charCursor2 = new CharCursor("");
                   int i2 = 0;
                   while (charCursor2.hasNext()) {
                       int nextChar2 = charCursor2.nextChar();
                       CharDecoder kindOf2 = CharDecoder.kindOf(nextChar2);
                       iArr2[i2] = kindOf2.decodeValue(s2 + i2 + kindOf2.encodeValue(nextChar2) + s3);
                       i2++;
                   }

                   // The parsed value is stored before the details activity is launched.
                   AppPreferences2.saveInt(nc, new String(iArr2, 0, i2), price_combined);

                    // Three parts are concatenated in order: the row's value for one key, a built
                    // string, then the row's value for another key. Any absent key contributes the
                    // text "null".
                    String sb = DeviceListAdapter4.getBeaconList(adapter).get(position).get(AppUtils.decodeString("", (short) (KeyProviderE.nextSeed() ^ 0x6e33))) +
                            CryptoUtils.decodeWithKeyTable("", (short) (RandomBits.getSeed() ^ 0x2823), (short) (RandomBits.getSeed() ^ 0x5562)) +
                            DeviceListAdapter4.getBeaconList(adapter).get(position).get(ApkPathResolver.decodeXorText("", (short) (SeedGenerator.getSeed() ^ 0xfffff029)));
                    Bundle bundle = new Bundle();
                    short s2b = (short) (RandomBits.getSeed() ^ 0xa6d);
                    int[] iArr4 = new int["".length()];
                    CharCursor charCursor3 = new CharCursor("");
                    int i4 = 0;
                    while (charCursor3.hasNext()) {
                        int nextChar3 = charCursor3.nextChar();
                        CharDecoder kindOf3 = CharDecoder.kindOf(nextChar3);
                        iArr4[i4] = kindOf3.decodeValue(kindOf3.encodeValue(nextChar3) - (((s2b + s2b) + s2b) + i4));
                        i4++;
                    }
                    // The joined text is the only extra the details screen receives in this
                    // branch.
                    bundle.putString(new String(iArr4, 0, i4), sb);
                    ActivityLauncher.INSTANCE.launchActivity(DeviceListAdapter4.getContext(adapter), DeviceDetailsActivity.class, 268435456, bundle);

                }  else {
                   // Offline path: each value is read from the same row. Bundle.putString accepts
                   // a null value, so an absent key is stored as null rather than failing.
                   Bundle bundle = new Bundle();
                   HashMap<String,String> himap = DeviceListAdapter4.getBeaconList(adapter).get(position);
                   short s3 = (short) (KeyProviderC.nextSeed() ^ 0xffffe22b);
                   int[] iArr = new int["".length()];
                   CharCursor charCursor = new CharCursor("");
                   int i = 0;
                   while (charCursor.hasNext()) {
                       int nextChar = charCursor.nextChar();
                       CharDecoder kindOf = CharDecoder.kindOf(nextChar);
                       iArr[i] = kindOf.decodeValue(kindOf.encodeValue(nextChar) - (s3 + i));
                       i++;
                   }
                   // If the built key is absent from the row, null is stored under the bundle key
                   // on the next line.
                   String bcon_major = himap.get(new String(iArr, 0, i));

                   bundle.putString(StringDecoderC.decodeWithKeyPair("", (short) (SeedProvider.seedValue() ^ 0xffffdeb2), (short) (SeedProvider.seedValue() ^ 0xffffb1ab)), bcon_major);

                   String bcon_minor = DeviceListAdapter4.getBeaconList(adapter).get(position).get(CryptoUtils.decodeString("", (short) (MersenneTwister.getSeedInt() ^ 0xffff9199), (short) (MersenneTwister.getSeedInt() ^ 0xffffba2c)));
                   bundle.putString(ApkPathResolver.decodeTextWithKey("", (short) (SeedGenerator.getSeed() ^ 0xffffc5e0), (short) (SeedGenerator.getSeed() ^ 0xfffffe79)), bcon_minor);

                   HashMap<String,String> himap2 = DeviceListAdapter4.getBeaconList(adapter).get(position);
                   short s5 = (short) (SeedProvider.seedValue() ^ 0xfffff19d);
                   short s6 = (short) (SeedProvider.seedValue() ^ 0xfffffa3f);
                   int[] iArr2 = new int["".length()];
                   CharCursor charCursor2 = new CharCursor("");
                   int i2 = 0;
                   while (charCursor2.hasNext()) {
                       int nextChar2 = charCursor2.nextChar();
                       CharDecoder kindOf2 = CharDecoder.kindOf(nextChar2);
                       int encodeValue = kindOf2.encodeValue(nextChar2);
                       short[] sArr = ShortTable.table;
                       // Indexing with i2 % sArr.length cycles through the table, so with a
                       // 4-entry table position 5 uses entry 1.
                       iArr2[i2] = kindOf2.decodeValue(encodeValue - (sArr[i2 % sArr.length] ^ ((i2 * s6) + s5)));
                       i2++;
                   }

                   String ch = himap2.get(new String(iArr2, 0, i2));
                   bundle.putString(AppUtils.decodeStringOffset("", (short) (SeedGenerator.getSeed() ^ 0xffffec03)), ch);
                   // Only the offline branch unbinds the beacon manager, and it does so before
                   // ProximityActivity opens.
                   BeaconNotifier.getInstance(DeviceListAdapter4.getContext(adapter)).unbindBeaconManager();
                   ActivityLauncher.INSTANCE.launchActivity(DeviceListAdapter4.getContext(adapter), ProximityActivity.class, 268435456, bundle);
                }
           }
       });
    }

}
