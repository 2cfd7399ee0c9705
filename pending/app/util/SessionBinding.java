/*
 * SessionBinding fits a ManagedChannelImpl and a Connection3 to the SessionBase contract. Most
 * methods forward to the Connection3 held in model: getModel and getSource both return it,
 * getChannels returns its routes, and close disconnects it. start does no setup work and instead
 * reports a DATA_LOSS status on that connection. Metadata is always Metadata.DEFAULT, whatever the
 * connection holds.
 */
package app.util;

import java.util.List;

public class SessionBinding extends SessionBase {
    public final ManagedChannelImpl config;
    public final Connection3 model;

    public SessionBinding(ManagedChannelImpl client, Connection3 call) {
        this.config = client;
        this.model = call;
    }

    @Override // app.util.SessionBase
    public void start() {
        Connection3 call = this.model;
        // start fails the call at once with DATA_LOSS; the loop below only builds the description
        // text attached to that status.
        Status status = Status.DATA_LOSS;
        short s = (short) (SeedProvider.seedValue() ^ 0xfffffd32);
        short k = (short) (SeedProvider.seedValue() ^ 0xfffffc52);
        // The message is assembled one character at a time into codes. The array is sized from the
        // same string the cursor walks, so i never passes its length, and new String reads only
        // the first i entries.
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int c = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(c);
            int encodeValue = category.encodeValue(c);
            short[] table = ShortTable.table;
            // Each output character comes from the input character's Utf8Category: encodeValue,
            // plus a ShortTable entry chosen by i modulo the table length and mixed with the two
            // keys, then decodeValue.
            codes[i] = category.decodeValue((table[i % table.length] ^ (s + s + (i * k))) + encodeValue);
            i++;
        }
        call.reportError(status.withDescription(new String(codes, 0, i)));
    }

    @Override // app.util.SessionBase
    public ModelSource<Envelope> getModel() {
        return this.model;
    }

    @Override // app.util.SessionBase
    public void close() {
        // Disconnecting the shared connection is the only cleanup; no other state is released
        // here.
        this.model.disconnect();
    }

    @Override // app.util.SessionBase
    public List<Route> getChannels() {
        return this.model.getRoutes();
    }

    @Override // app.util.SessionBase
    public Metadata getMetadata() {
        return Metadata.DEFAULT;
    }

    @Override // app.util.SessionBase
    public Object getSource() {
        return this.model;
    }
}
