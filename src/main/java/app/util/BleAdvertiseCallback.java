/*
 * Reports the outcome of a Bluetooth LE advertising start through the AltBeacon LogManager. A
 * failure logs an error with the framework's error code as its only format argument. A success
 * logs an info message and then marks advertising as active through
 * BeaconAdvertiser.setAdvertisingState(true). The log tag and message are both assembled at
 * runtime from coded text rather than held as literals.
 */
package app.util;

import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseSettings;

import org.altbeacon.beacon.logging.LogManager;

public class BleAdvertiseCallback extends AdvertiseCallback {
    public BleAdvertiseCallback() {
    }

    @Override // android.bluetooth.le.AdvertiseCallback
    public void onStartFailure(int p) {
        // The error code is boxed into the argument array so that LogManager can format it into
        // the message.
        Object[] args = new Object[]{Integer.valueOf(p)};
        short s = (short) (FailureSeed.getSeed() ^ 0xffff9cf4);
        int[] chars = new int["".length()];
        CharScanner scanner = new CharScanner("");
        int i = 0;
        while (scanner.hasNext()) {
            int c = scanner.next();
            CharCodec codec = CharCodec.of(c);
            // Each character is shifted by the seed XOR its index, so the shift differs at every
            // position.
            chars[i] = codec.encode(codec.decode(c) - (s ^ i));
            i++;
        }
        LogManager.e(new String(chars, 0, i),
                PairDecoder.decode("", (short) (FormatSeed.getSeed() ^ 0xffff9aa2), (short) (FormatSeed.getSeed() ^ 0xfffffd5b)), args);
    }

    @Override // android.bluetooth.le.AdvertiseCallback
    public void onStartSuccess(AdvertiseSettings advertiseSettings) {
        Object[] args = new Object[0];
        short s = (short) (SuccessSeed.getSeed() ^ 0xffffa66f);
        short s1 = (short) (SuccessSeed.getSeed() ^ 0xfffff7ef);
        int[] chars = new int["".length()];
        CharScanner scanner = new CharScanner("");
        int i = 0;
        while (scanner.hasNext()) {
            int c = scanner.next();
            CharCodec codec = CharCodec.of(c);
            chars[i] = codec.encode(codec.decode(c) - (s + i) + s1);
            i++;
        }
        LogManager.i(new String(chars, 0, i),
                ShiftDecoder.decode("", (short) (MessageSeed.getSeed() ^ 0xffffd967)), args);
        // Only the success path changes the advertising state; onStartFailure leaves it as it was.
        BeaconAdvertiser.setAdvertisingState(true);
    }
}
