/*
 * Disconnects a Presenter's service connection. It unregisters the callbacks messenger from the
 * service binder when one is set, calls disconnect, then writes back the previous state value
 * unless that value was 0. A RemoteException from unregistering is logged as a warning with the
 * connection's description and does not stop the disconnect. When ServiceSettings.debug is set, it
 * also logs a debug line and dumps the connection state.
 */
package app.util;

import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

public class MessengerDisconnectTask implements Runnable {
    public final Presenter connection;

    public MessengerDisconnectTask(Presenter connection) {
        this.connection = connection;
    }

    @Override
    public void run() {
        // Read before disconnect so the null check sees the messenger as it was.
        Messenger mReceiver = connection.callbacksMessenger;
        // Decodes the obfuscated log tag.
        short key1 = (short) (SaltSource.value() ^ 0x6f90);
        short key2 = (short) (SaltSource.value() ^ 0x26f4);
        // Builds the log tag from the source code points, each shifted by the two keys and its
        // index.
        int[] chars = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharCodec codec = CharCodec.of(codePoint);
            chars[i] = codec.encode(codec.decode(codePoint) - (key1 + i) + key2);
            i++;
        }
        String tag = new String(chars, 0, i);
        if (mReceiver != null) {
            try {
                connection.serviceBinder.unregister(connection.callbacksMessenger);
            } catch (RemoteException e) {
                short key = (short) (MaskSource.value() ^ 0xffffe90b);
                int[] messageChars = new int["".length()];
                CodePointCursor messageCursor = new CodePointCursor("");
                int j = 0;
                while (messageCursor.hasNext()) {
                    int codePoint = messageCursor.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    messageChars[j] = codec.encode(codec.decode(codePoint) - (key + key + j));
                    j++;
                }
                Log.w(tag, new String(messageChars, 0, j) + connection.description);
            }
        }
        // Saving the state before disconnect lets it be restored afterwards; a saved 0 leaves
        // whatever disconnect set.
        int oldState = connection.state;
        connection.disconnect();
        // Restore previous connection state
        if (oldState != 0) {
            connection.state = oldState;
        }
        if (ServiceSettings.debug) {
            Log.d(tag, StringCipher.decode("", (short) (OffsetSource.value() ^ 0x2c21)));
            connection.dumpState();
        }
    }
}
