/*
 * Reacts to broadcasts by asking the NetworkMonitor for the current connection state and storing
 * it in monitor.connected. Only when that value changed does it build a log tag, log the new state
 * at debug level and pass it to monitor.listener.
 */
package app.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class NetworkChangeReceiver extends BroadcastReceiver {
    public final NetworkMonitor monitor;

    public NetworkChangeReceiver(NetworkMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        boolean wasConnected = monitor.connected;
        monitor.connected = monitor.isNetworkConnected(context);
        // An unchanged state returns early, so repeated broadcasts do not notify the listener
        // twice.
        if (wasConnected == monitor.connected) {
            return;
        }
        // Decode the log tag
        short key = (short) (KeyProviderC.getKey() ^ 0xffffbb35);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharShifter shifter = CharShifter.of(codePoint);
            // Each code point is shifted back by twice the key plus its index, working in
            // CharShifter's offset space.
            codePoints[count] = shifter.fromOffset(shifter.toOffset(codePoint) - (key + key + count));
            count++;
        }
        String TAG = new String(codePoints, 0, count);
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, TextDecoder.jdkDecode("", (short) (SeededRandom.nextInt() ^ 0xffffda8a)) + monitor.connected);
        }
        monitor.listener.onFlagChanged(monitor.connected);
    }
}
