/*
 * Receives Android connectivity callbacks for a registered network request. On loss or
 * availability it first pushes false or true to every listener returned by
 * DeviceGuardianUtils.getNetworkListeners(), then writes a log entry through Logger3. Capability
 * changes only log whether DeviceGuardianUtils reports internet capability. Tags and messages are
 * rebuilt at call time from keys derived from DecodeKey, DecodeMask, DecodeShift and DecodeSalt
 * values.
 */
package app.util;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/*
 *  NetworkStateListener2 handles Network status update
 */
public class NetworkStateListener2 extends ConnectivityManager.NetworkCallback {
    @Override
    // Network lost callback: notifies the listeners and logs the change
    public void onLost(Network network) {
        super.onLost(network);

        // Listeners are told before anything is logged, so a listener that throws skips the log
        // entry for this loss.
        if (!DeviceGuardianUtils.getNetworkListeners().isEmpty()) {
            for (BooleanListener listener : DeviceGuardianUtils.getNetworkListeners()) {
                listener.onChanged(false);
            }
        }

        // decode the log tag
        short tagKey = (short) (DecodeKey.value() ^ 0xfffff934);
        short tagStep = (short) (DecodeKey.value() ^ 0xfffffc34);
        int[] tagCodes = new int["".length()];
        CodePointReader tagReader = new CodePointReader("");
        int tagCount = 0;
        while (tagReader.hasNext()) {
            int codePoint = tagReader.next();
            CharCodec mapper = CharCodec.of(codePoint);
            // Each code point is shifted by (position * tagStep) XOR tagKey. Multiplication binds
            // before XOR, so position 2 adds (2 * tagStep) ^ tagKey.
            tagCodes[tagCount] = mapper.fromValue((tagCount * tagStep ^ tagKey) + mapper.toValue(codePoint));
            tagCount++;
        }
        String tag = new String(tagCodes, 0, tagCount);

        // decode the log message
        short messageKey = (short) (DecodeMask.value() ^ 0x6b74);
        short messageOffset = (short) (DecodeMask.value() ^ 0x2ea2);
        int[] messageCodes = new int[""
                .length()];
        CodePointReader messageReader = new CodePointReader("");
        int messageCount = 0;
        while (messageReader.hasNext()) {
            int codePoint = messageReader.next();
            CharCodec mapper = CharCodec.of(codePoint);
            // The shift for each code point is messageKey plus its position minus messageOffset,
            // both keys coming from the same DecodeMask value.
            messageCodes[messageCount] = mapper.fromValue(messageKey + messageCount + mapper.toValue(codePoint) - messageOffset);
            messageCount++;
        }

        // The third argument is passed as 0 for each log call in this class.
        Logger3.log(tag, new String(messageCodes, 0, messageCount), 0);
    }

    @Override
    // Network available callback: notifies the listeners and logs the change
    public void onAvailable(Network network) {
        super.onAvailable(network);

        if (!DeviceGuardianUtils.getNetworkListeners().isEmpty()) {
            for (BooleanListener listener : DeviceGuardianUtils.getNetworkListeners()) {
                // Same notification as in onLost, but with true, and again it happens before
                // logging.
                listener.onChanged(true);
            }
        }

        // decode the log tag
        short tagKey = (short) (DecodeShift.value() ^ 0xffffd092);
        short tagStep = (short) (DecodeShift.value() ^ 0xffff9cdd);
        int[] tagCodes = new int["".length()];
        CodePointReader tagReader = new CodePointReader("");
        int tagCount = 0;
        while (tagReader.hasNext()) {
            int codePoint = tagReader.next();
            CharCodec mapper = CharCodec.of(codePoint);
            int value = mapper.toValue(codePoint);
            short[] table = DecodeTable.entries;
            // Addition binds before XOR here, so the shift is table[i % length] ^ (2 * tagKey + i
            // * tagStep). The table is cycled, so with two entries position 3 uses entry 1.
            tagCodes[tagCount] = mapper.fromValue((table[tagCount % table.length] ^ tagKey + tagKey + tagCount * tagStep) + value);
            tagCount++;
        }

        Logger3.log(new String(tagCodes, 0, tagCount),
                TextDecoder.decode("", (short) (DecodeSalt.value() ^ 0x1d7f)), 0);
    }

    @Override
    // Network capability update callback
    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        super.onCapabilitiesChanged(network, networkCapabilities);

        // String concatenation appends whatever hasInternetCapability returns after the decoded
        // prefix.
        final String msg = TextDecoder.unmask("",
                (short) (DecodeSalt.value() ^ 0x1c20)) + DeviceGuardianUtils
                .hasInternetCapability(networkCapabilities);

        Logger3.log(TextUnscrambler.decode("", (short) (DecodeShift.value() ^ 0xffffcb9b)), msg, 0);
    }
}
