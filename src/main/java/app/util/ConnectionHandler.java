/*
 * Forwards connection callbacks to a PlayerState. showMessage and start pass the owner's ready
 * flag to Preconditions6.check. setEnabled hands the flag to the owner's listener together with
 * the owner's session. start then marks the owner started and not stopped, updates it and notifies
 * listeners; stop does nothing.
 */
package app.util;

public final class ConnectionHandler implements ConnectionCallbacks {

    public final PlayerState owner;

    public ConnectionHandler(PlayerState owner) {
        this.owner = owner;
    }

    @Override
    public void showMessage(RpcStatus error) {
        Preconditions6.check(PlayerState.readyFlag(owner).get(), JarVerifier.decodeWithDoubleKey("", (short) (KeyProviderC.value() ^ 0xffffca58)));
    }

    @Override
    public void setEnabled(boolean enabled) {
        owner.listener.onEnabledChanged(PlayerState.session(owner), enabled);
    }

    @Override
    public void start() {
        boolean ready = PlayerState.readyFlag(owner).get();
        short key = (short) (XorShiftState.value() ^ 0xffffac15);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int length = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec mapper = CharCodec.forCodePoint(codePoint);
            int code = mapper.toValue(codePoint);
            short[] table = ShiftTable.KEYS;
            // Each code point is shifted by a table entry chosen by its index modulo the table
            // length, so a table shorter than the text wraps around.
            codes[length] = mapper.fromValue(code - (table[length % table.length] ^ key + length));
            length++;
        }
        // The check happens before any state change, so whatever Preconditions6.check does on a
        // false flag occurs before the owner is touched.
        Preconditions6.check(ready, new String(codes, 0, length));
        // Both flags are set before update and notifyListeners, so those calls already see the
        // owner as started and not stopped.
        PlayerState.setStarted(owner, true);
        PlayerState.setStopped(owner, false);
        PlayerState.update(owner);
        PlayerState.notifyListeners(owner);
    }

    @Override
    public void stop() {
    }
}
