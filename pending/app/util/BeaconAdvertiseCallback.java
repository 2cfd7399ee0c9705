/*
 * Receives the outcome of a Bluetooth LE advertising start request and reports it to an
 * AdvertiserOwner through the static setAdvertising flag and the owner's notifyFailure method. On
 * success it logs, stops the advertisement through the same advertiser, and then sets the owner's
 * flag to true. On failure it logs, passes the error code to the owner, and sets the flag to false
 * only for an internal error and to true for any other code. Each log text is built at run time by
 * shifting the code points of a source string through CharCodec, using keys from static key
 * sources.
 */
package app.util;

import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.BluetoothLeAdvertiser;

import org.altbeacon.beacon.logging.LogManager;

public class BeaconAdvertiseCallback extends AdvertiseCallback {

    /**
     * Owner whose advertising flag is set in both callbacks and which receives every failure code.
     */
    public final AdvertiserOwner manager;
    /**
     * Advertiser that is told to stop on success, with this callback identifying the
     * advertisement.
     */
    public final BluetoothLeAdvertiser advertiser;

    public BeaconAdvertiseCallback(AdvertiserOwner manager, BluetoothLeAdvertiser advertiser) {
        this.manager = manager;
        this.advertiser = advertiser;
    }

    @Override
    public void onStartSuccess(AdvertiseSettings settingsInEffect) {
        super.onStartSuccess(settingsInEffect);
        String tag = AdvertiserOwner.getTag();
        Object[] args = new Object[0];
        // decode the log message
        short key = (short) (KeyProviderC.nextKey() ^ 0xfffff485);
        short step = (short) (KeyProviderC.nextKey() ^ 0xffffab39);
        // The array is sized to the source's char count, which is never less than its number of
        // code points, so length stays within bounds and only the first length entries become the
        // string.
        int[] codePoints = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharCodec mapper = CharCodec.of(codePoint);
            int index = mapper.toIndex(codePoint);
            short[] keys = KeyTable.keys;
            // Because + binds tighter than ^, the shift is keys[i] ^ (2*key + i*step), plus the
            // codec index; the table index wraps, so with four table entries position 4 reuses
            // keys[0].
            codePoints[length] = mapper.fromIndex((keys[length % keys.length] ^ key + key + length * step) + index);
            length++;
        }
        LogManager.i(tag, new String(codePoints, 0, length), args);
        // Advertising stops as soon as the start is confirmed, and the owner's flag is set to true
        // only after this call.
        advertiser.stopAdvertising(this);
        AdvertiserOwner.setAdvertising(manager, true);

    }

    @Override
    public void onStartFailure(int errorCode) {
        super.onStartFailure(errorCode);
        LogManager.d(AdvertiserOwner.getTag(),
                TextDecoder.decode("", (short) (XorShiftState.seedValue() ^ 0xfffff56a)), new Object[0]);
        // The owner receives both a computed text and the raw platform error code.
        manager.notifyFailure(MessageDecoder.decode("", (short) (MersenneTwister.getSeedInt() ^ 0xffffe682)), errorCode);
        // Only ADVERTISE_FAILED_INTERNAL_ERROR clears the flag, and every other failure code falls
        // through to the else branch, which sets it to true.
        if (errorCode == AdvertiseCallback.ADVERTISE_FAILED_INTERNAL_ERROR) {
            AdvertiserOwner.setAdvertising(manager, false);
            String tag = AdvertiserOwner.getTag();
            Object[] args = new Object[0];
            // decode the warning message
            short key = (short) (MersenneTwister.getSeedInt() ^ 0xffffaee6);
            short offset = (short) (MersenneTwister.getSeedInt() ^ 0xffffc55f);
            int[] codePoints = new int["".length()];
            CodePointCursor cursor = new CodePointCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                CharCodec mapper = CharCodec.of(codePoint);
                // Each position shifts by key + offset + i, with no table lookup.
                codePoints[length] = mapper.fromIndex(key + length + mapper.toIndex(codePoint) + offset);
                length++;
            }
            LogManager.w(tag, new String(codePoints, 0, length), args);

        } else {
            AdvertiserOwner.setAdvertising(manager, true);
            String tag = AdvertiserOwner.getTag();
            Object[] args = new Object[0];
            // decode the info message
            short key = (short) (SeedSource.nextSeed() ^ 0x7481);
            int[] codePoints = new int["".length()];
            CodePointCursor cursor = new CodePointCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                CharCodec mapper = CharCodec.of(codePoint);
                // The shift here is just key plus the position.
                codePoints[length] = mapper.fromIndex(key + length + mapper.toIndex(codePoint));
                length++;
            }
            LogManager.i(tag, new String(codePoints, 0, length), args);

        }
    }
}
