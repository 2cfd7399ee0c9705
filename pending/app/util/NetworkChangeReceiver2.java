/*
 * Resumes the owner's task runner when a connectivity broadcast shows the device has gone from
 * offline to online. Each broadcast asks the system connectivity service for the active network
 * and stores whether it is connected. The connected field is the only memory kept between
 * broadcasts, so the resume happens only on the false-to-true change.
 */
package app.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkChangeReceiver2 extends BroadcastReceiver {
    public final Host owner;
    /**
     * Starts false, so the first broadcast that finds a connected network counts as a
     * reconnection.
     */
    public boolean connected;

    public NetworkChangeReceiver2(final Host host) {
        this.connected = false;
        this.owner = host;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        short delta_seed = (short) (RandomBits.getSeed() ^ 0x1bad);
        int[] charCodes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int charCode = cursor.nextChar();
            Utf8Category enumType = Utf8Category.kindOf(charCode);
            charCodes[index] = enumType.decodeValue(delta_seed + delta_seed + delta_seed + index + enumType.encodeValue(charCode));
            index++;
        }
        // The service name is rebuilt on every broadcast by the loop above, and the result is cast
        // to ConnectivityManager, so that name must identify the connectivity service.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(new String(charCodes, 0, index))).getActiveNetworkInfo();
        boolean prevConnected = this.connected;
        // A null active network counts as disconnected.
        this.connected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
        // Only react when the connection has just come back.
        if (this.connected && !prevConnected) {
            Host.getTaskRunner(this.owner).resume();
        }
    }
}
