/*
 * A lazily created singleton that passes session callbacks to a FirestoreHandlerHolder. onFinished
 * adds a termination listener and onPrepared removes one. openSession logs the holder's
 * configuration and returns it, and onReset logs and terminates the holder. onCancelled logs,
 * releases the holder and nulls both the holder and the singleton, so the next getInstance builds
 * a new one. Any later call that uses terminateHub on the old object dereferences null.
 */
package app.util;

public class SessionManager implements SessionCallback {

    public final String label;
    /**
     * Set by getInstance and cleared by onCancelled.
     */
    public static SessionManager instance;


    /**
     * Not final because onCancelled sets it to null.
     */
    public FirestoreHandlerHolder terminateHub;


    public SessionManager() {
        // Each character's encoded value has (key + index) and then salt subtracted before it is
        // decoded.
        String temp = "";
        short key = (short) (SeedProvider.seed() ^ 0xfffff1fe);
        short salt = (short) (SeedProvider.seed() ^ 0xffff9668);
        int[] out = new int[temp.length()];
        CharCursor it = new CharCursor(temp);
        int index = 0;
        while (it.hasNext()) {
            int ch = it.nextChar();
            Utf8Category enc = Utf8Category.kindOf(ch);
            out[index] = enc.decodeValue(enc.encodeValue(ch) - (key + index) - salt);
            index++;
        }
        label = new String(out, 0, index);


        this.terminateHub = new FirestoreHandlerHolder();
    }


    public static SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
            // The log call runs only when a new instance is created, not on each lookup.
            Logger3.log(
                    LegacyUtils.decodeA(
                            "",
                            (short) (SeedProvider.seed() ^ 0xffffb6dc),
                            (short) (SeedProvider.seed() ^ 0xffffed3c)
                    ),
                    AppUtils.decodeStringOffset(
                            "",
                            (short) (SeedGenerator.getSeed() ^ 0x39e5)
                    )
            );
        }
        return instance;
    }

    @Override
    public void onFinished(TerminationListener terminateListener) {
        terminateHub.addTerminateListener(terminateListener);
    }

    @Override
    public void onPrepared(TerminationListener terminateListener) {
        terminateHub.removeTerminateListener(terminateListener);
    }

    @Override
    public ConnectionState openSession() {
        ConnectionState firebaseConfiguration = terminateHub.getConfig();
        // String concatenation turns a null configuration into the text "null" instead of failing.
        String msg = (CryptoUtils.decodeWithOffset(
                        "",
                        (short) (SeedProvider.seed() ^ 0xffffe243),
                        (short) (SeedProvider.seed() ^ 0xffffa90e)
                ))
                + firebaseConfiguration;
        Logger3.log(
                StringDecoderC.decodeDual(
                        "",
                        (short) (SeedProvider.seed() ^ 0xffffbb2c),
                        (short) (SeedProvider.seed() ^ 0xffff968f)
                ),
                msg
        );
        return firebaseConfiguration;
    }

    @Override
    public void onCancelled() {
        // Two messages are built with opposite transforms: the first subtracts the table entry
        // XORed with key + index, the second adds the table entry XORed with 2 * key2 + index.
        String temp = "";
        short key = (short) (KeyProviderC.keyValue() ^ 0xffffeaf3);
        int[] out = new int[temp.length()];
        CharCursor it = new CharCursor(temp);
        int index = 0;
        while (it.hasNext()) {
            int ch = it.nextChar();
            Utf8Category enc = Utf8Category.kindOf(ch);
            out[index]
                    = enc.decodeValue(enc.encodeValue(ch) - (ShortTable.table[index % ShortTable.table.length] ^ (key + index)));
            index++;
        }
        String msg = new String(out, 0, index);
        String temp2 = "";
        short key2 = (short) (EncodeKeyGen.keyValue() ^ 0xffff970e);
        int[] out2 = new int[temp2.length()];
        CharCursor it2 = new CharCursor(temp2);
        int index2 = 0;
        while (it2.hasNext()) {
            int ch = it2.nextChar();
            Utf8Category enc = Utf8Category.kindOf(ch);
            out2[index2] = enc.decodeValue((ShortTable.table[index2 % ShortTable.table.length] ^ (key2 + key2 + index2)) + enc.encodeValue(ch));
            index2++;
        }
        Logger3.log(msg, new String(out2, 0, index2));
        // The holder is released before the references are cleared, and clearing instance lets
        // getInstance create a fresh manager.
        this.terminateHub.release();
        this.terminateHub = null;
        instance = null;
    }

    @Override
    public void onReset() {
        String msg = "";
        short key2 = (short) (DeviceSeedSource.deviceValue() ^ 0x27bb);
        int[] out = new int[msg.length()];
        CharCursor it = new CharCursor(msg);
        int index = 0;
        while (it.hasNext()) {
            int ch = it.nextChar();
            Utf8Category enc = Utf8Category.kindOf(ch);
            out[index] = enc.decodeValue(enc.encodeValue(ch) - (key2 + key2 + index));
            index++;
        }
        msg = new String(out, 0, index);
        String header = "";
        short k1 = (short) (DeviceSeedSource.deviceValue() ^ 0x2508);
        int[] out2 = new int[header.length()];
        CharCursor it2 = new CharCursor(header);
        int index2 = 0;
        while (it2.hasNext()) {
            int ch = it2.nextChar();
            Utf8Category enc = Utf8Category.kindOf(ch);
            out2[index2]
                    = enc.decodeValue(k1 + k1 + index2 + enc.encodeValue(ch));
            index2++;
        }
        Logger3.log(msg, new String(out2, 0, index2));
        // Unlike onCancelled, this keeps the holder and the singleton, so the manager can still be
        // used afterwards.
        terminateHub.terminate();
    }
}
