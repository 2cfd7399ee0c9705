/*
 * Connectivity callback that logs network events under the receiver's log tag and drives the
 * receiver's error dialog. When a network is lost and no dialog is showing, it shows a
 * not-connected dialog if the receiver has a context, and otherwise reports an error at level 4.
 * When capabilities include internet access and a dialog exists, it dismisses that dialog and runs
 * a new DeviceManager. Log messages are computed per call from encoded literals and seed-derived
 * keys.
 */
package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.zebra.mdna.dg.R;
import com.zebra.mdna.dg.WifiStatusReceiver;

public class WifiNetworkCallback extends ConnectivityManager.NetworkCallback {
    public final Context context;
    public final WifiStatusReceiver receiver;

    public WifiNetworkCallback(WifiStatusReceiver wifiStatusReceiver, Context context) {
        this.receiver = wifiStatusReceiver;
        this.context = context;
    }

    @Override
    public void onAvailable(Network network) {
        Logger3.log(this.receiver.logTag, JarVerifier.decodeWithOffset("", (short) (MersenneTwister.getSeedInt() ^ 0xffffa3fc)), 0);
        super.onAvailable(network);
    }

    @Override
    public void onLost(Network network) {
        String logTag = this.receiver.logTag;
        // The loss message uses two keys: seedValue2 scales the index, and seedValue is added
        // before the XOR with the table entry.
        short seedValue = (short) (SeedProvider.seedValue() ^ 0xffffcc5f);
        short seedValue2 = (short) (SeedProvider.seedValue() ^ 0xffffbc28);
        int[] codes = new int["".length()];
        CharCursor charCursor = new CharCursor("");
        int i = 0;
        while (charCursor.hasNext()) {
            int nextChar = charCursor.nextChar();
            CharDecoder kindOf = CharDecoder.kindOf(nextChar);
            int encodeValue = kindOf.encodeValue(nextChar);
            short[] table = ShortTable.table;
            // By precedence this is table[i % length] XOR (i * seedValue2 + seedValue), so at
            // index 0 the shift is the first table entry XOR seedValue.
            codes[i] = kindOf.decodeValue(encodeValue - (table[i % table.length] ^ i * seedValue2 + seedValue));
            i++;
        }
        Logger3.log(logTag, new String(codes, 0, i), 0);
        super.onLost(network);
        // While a dialog is shown, everything below is skipped, so repeated loss callbacks do not
        // open a second dialog.
        if (!WifiStatusReceiver.isDialogShown(this.receiver)) {
            Logger3.log(this.receiver.logTag, AppUtils.decodeStringOffset("", (short) (RandomBits.getSeed() ^ 0x6ac3)), 0);
            // A dialog needs the receiver's context, so without one the code only reports the
            // problem.
            if (WifiStatusReceiver.getContext(this.receiver) != null) {
                WifiStatusReceiver wifiStatusReceiver = this.receiver;
                // The title and message both come from string resources resolved through the
                // receiver's context.
                wifiStatusReceiver.showErrorDialog(WifiStatusReceiver.getContext(wifiStatusReceiver), WifiStatusReceiver.getContext(this.receiver).getString(R.string.details_wifi_not_connected), WifiStatusReceiver.getContext(this.receiver).getString(R.string.wifi_error_desc));
                // Returning here skips the error report, which runs only when there is no context.
                return;
            }
            String str = this.receiver.logTag;
            short keySeed = (short) (KeyProviderE.getKeySeed() ^ 0x3000);
            short keySeed2 = (short) (KeyProviderE.getKeySeed() ^ 0x2179);
            int[] codes2 = new int["".length()];
            CharCursor charCursor2 = new CharCursor("");
            int i2 = 0;
            while (charCursor2.hasNext()) {
                int nextChar2 = charCursor2.nextChar();
                CharDecoder kindOf2 = CharDecoder.kindOf(nextChar2);
                // By precedence this is (i2 * keySeed2) XOR keySeed, and the result is subtracted
                // from each value.
                codes2[i2] = kindOf2.decodeValue(kindOf2.encodeValue(nextChar2) - (i2 * keySeed2 ^ keySeed));
                i2++;
            }
            // Reported at level 4, unlike the level-0 log calls elsewhere in this class.
            Logger3.report(str, new String(codes2, 0, i2), 4);
        }
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        Logger3.log(this.receiver.logTag, StringDecoderC.decodeShifted("", (short) (SeedGenerator.getSeed() ^ 0xffff9163), (short) (SeedGenerator.getSeed() ^ 0xffff8b57)), 0);
        super.onCapabilitiesChanged(network, networkCapabilities);
        // Only capability sets that include internet access go further.
        if (DeviceGuardianUtils.hasInternetCapability(networkCapabilities)) {
            Logger3.log(this.receiver.logTag, TableStringDecoder.decode("", (short) (XorShiftState.seedValue() ^ 0xffffbf7f), (short) (XorShiftState.seedValue() ^ 0xffffb573)), 0);
            // A null dialog means none is open, so there is nothing to dismiss or follow up.
            if (WifiStatusReceiver.getAlertDialog(this.receiver) != null) {
                Logger3.log(this.receiver.logTag, KeyedStringDecoder.decode("", (short) (XorShiftState.seedValue() ^ 0xffffa5bb), (short) (XorShiftState.seedValue() ^ 0xffffb93b)), 0);
                this.receiver.dismissDialog(WifiStatusReceiver.getContext(this.receiver));
                // DeviceManager runs only after an open dialog has been dismissed, not on every
                // capability change.
                new DeviceManager().run();
            }
        }
    }
}
