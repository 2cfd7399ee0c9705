/*
 * Reacts to a service disconnect by clearing the owner's binder and messengers, setting its state
 * to 4 and telling its callback that the connection is suspended. When ServiceSettings.debug is
 * set, it first logs the component name, this task and the owner's service connection, then dumps
 * the owner's state. The clearing runs only if connection.checkConnection accepts the decoded
 * text.
 */
package app.util;

import android.content.ComponentName;
import android.util.Log;

public class ServiceDisconnectTask implements Runnable {
    public ServiceDisconnectTask(ServiceConnectionHandler serviceConnection,
                          ComponentName serviceName) {
        connection = serviceConnection;
        componentName = serviceName;
    }

    @Override
    public void run() {
        // The message is built only when the debug flag is set, so the decoding loops cost nothing
        // otherwise.
        if (ServiceSettings.debug) {
            StringBuilder builder = new StringBuilder();
            // The first fragment combines a KeyProviderF-derived key, the position, and an entry
            // of KeyTable.KEYS picked cyclically by position.
            short key = (short) (KeyProviderF.value() ^ 0xffffa132);
            int[] decoded = new int["".length()];
            CodePointIterator iterator = new CodePointIterator("");
            int i = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                CharShifter shifter = CharShifter.of(codePoint);
                int index = shifter.decode(codePoint);
                short[] table = KeyTable.KEYS;
                // + binds tighter than ^, so this subtracts table[i % length] XOR (key + i), not
                // (table entry XOR key) plus i.
                decoded[i] = shifter.encode(index - (table[i % table.length] ^ key + i));
                i++;
            }
            StringBuilder builder1 = builder.append(new String(decoded, 0, i)).append(componentName);
            short key1 = (short) (KeyProviderD.value() ^ 0xffff9eb4);
            int[] decoded1 = new int["".length()];
            CodePointIterator iterator1 = new CodePointIterator("");
            int i1 = 0;
            while (iterator1.hasNext()) {
                int codePoint = iterator1.next();
                CharShifter shifter = CharShifter.of(codePoint);
                int index = shifter.decode(codePoint);
                short[] table = KeyTable.KEYS;
                // Again + binds first: the table entry is XORed with key1 + key1 + i1, and the
                // result is added to the decoded index.
                decoded1[i1] = shifter.encode((table[i1 % table.length] ^ key1 + key1 + i1) + index);
                i1++;
            }
            StringBuilder builder2 = builder1.append(new String(decoded1, 0, i1)).append(this);
            short key2 = (short) (SeededRandom.nextInt() ^ 0xffffb732);
            int[] decoded2 = new int["".length()];
            CodePointIterator iterator2 = new CodePointIterator("");
            int i2 = 0;
            while (iterator2.hasNext()) {
                int codePoint = iterator2.next();
                CharShifter shifter = CharShifter.of(codePoint);
                // The third fragment adds three times the key plus the position to each code point
                // instead of subtracting.
                decoded2[i2] = shifter.encode(key2 + key2 + key2 + i2 + shifter.decode(codePoint));
                i2++;
            }
            String message = builder2.append(new String(decoded2, 0, i2)).append(connection.owner.serviceConnection).toString();
            Log.d(
                StringDecoderC.decodeWithKeys("", (short) (KeyProviderD.value() ^ 0xffff84bb), (short) (KeyProviderD.value() ^ 0xffff9777)),
                message);
            // The owner's state is dumped after the message is logged.
            connection.owner.dumpState();
        }
        short key = (short) (SeededRandom.nextInt() ^ 0xffffe794);
        int[] decoded = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int i = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            CharShifter shifter = CharShifter.of(codePoint);
            decoded[i] = shifter.encode(key + i + shifter.decode(codePoint));
            i++;
        }
        // When checkConnection returns false, run stops here and the owner's binder, messengers,
        // state and callback are left untouched.
        if (!connection.checkConnection(new String(decoded, 0, i))) {
            return;
        }
        // The references are cleared, the handler's messenger included, before the state changes,
        // so the owner holds no link to the lost service when the callback runs.
        connection.owner.serviceBinder = null;
        connection.owner.callbacksMessenger = null;
        connection.owner.handler.setCallbacksMessenger(null);

        // State is set before onConnectionSuspended, so the callback sees the new value.
        connection.owner.state = 4;

        connection.owner.callback.onConnectionSuspended();
    }

    public final ServiceConnectionHandler connection;
    public final ComponentName componentName;
}
