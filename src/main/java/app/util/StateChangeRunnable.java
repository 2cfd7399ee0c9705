/*
 * Runs one state step for the connection that owns the handler. Nothing happens once that
 * connection is CLOSED. If the handler's session is the pending one, the connection goes back to
 * CONNECTING. If it is the active one, the processor advances and the runnable then either
 * schedules the given status or finishes the connection.
 */
package app.util;

/** A runnable to trigger a state change in the connection. */
public class StateChangeRunnable implements Runnable {
    public final SocketConnectionHandler owner;

    public final RpcStatus pending;

    public StateChangeRunnable (SocketConnectionHandler owner,
                         RpcStatus pending) {
        this.owner = owner;
        this.pending = pending;
    }

    @Override public void run () {
        // Checked first, so a run that arrives after close changes nothing.
        if (Connection3.getStateHolder(owner.owner).getState() ==
            ConnectionState.CLOSED) {
            return;
        }
        // The pending match is tested before the active one, and a session matching neither leaves
        // everything unchanged.
        if (Connection3.getPending(owner.owner) == owner.session) {
            Connection3.setPending(owner.owner, null);
            Connection3.getProcessor(owner.owner).reset();
            Connection3.setState(owner.owner, ConnectionState.CONNECTING);
        } else if (Connection3.getActive(owner.owner) == owner.session) {
            boolean open = Connection3.getStateHolder(owner.owner).getState() == ConnectionState.OPEN;
            ConnectionState state = Connection3.getStateHolder(owner.owner).getState();
            // Decode the stored message one code point at a time
            short key = (short) (StateSeed.value() ^ 0x1232);
            short step = (short) (StateSeed.value() ^ 0xb35);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int i = 0;
            while (reader.hasNext()) {
                int c = reader.next();
                CharCodec codec = CharCodec.forCodePoint(c);
                codePoints[i] = codec.fromValue((i * step ^ key) + codec.toValue(c));
                i++;
            }
            // checkState gets whether the state is OPEN together with the current state, and this
            // happens before the processor is advanced.
            Preconditions6.checkState(open, new String(codePoints, 0, i), state);
            Connection3.getProcessor(owner.owner).advance();
            // When the processor has no more work, the current slot is cleared, the processor
            // reset and the given status scheduled; otherwise finish is called.
            if (!Connection3.getProcessor(owner.owner).hasMore()) {
                Connection3.setCurrent(owner.owner, null);
                Connection3.getProcessor(owner.owner).reset();
                Connection3.schedule(owner.owner, pending);
            } else {
                Connection3.finish(owner.owner);
            }
        }
    }
}
