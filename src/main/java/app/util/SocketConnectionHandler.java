/*
 * Tracks one session's connection lifecycle against its Connection3 owner. Events go to the
 * owner's logger, follow-up tasks run on the owner's executor, and pause state is set on the owner
 * for this session. The sent flag records whether onSent has run, and onClosed checks it. On
 * close, the session is released from the owner's tracker and its pause flag is cleared before the
 * close task is queued.
 */
package app.util;

import java.net.SocketAddress;

/**
 * Connection callbacks for one session: logs each event and hands the follow-up work
 * to the owner's executor.
 */
public class SocketConnectionHandler implements ConnectionCallbacks {

    public final SocketAddress address;
    public final Connection3 owner;
    public final LayoutSource session;
    /**
     * Set to true only by onSent and read only by onClosed.
     */
    public boolean sent;

    public SocketConnectionHandler(Connection3 owner, LayoutSource session, SocketAddress socketAddress) {
        this.owner = owner;
        this.sent = false;
        this.session = session;
        this.address = socketAddress;
    }

    @Override
    public void onConnected() {
        EventLogger logger = Connection3.getLogger(this.owner);
        EventSource level = EventSource.DEFAULT;
        short seed = (short) (SocketSeedSource.getSeed() ^ 0xffff9889);
        int[] chars = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.nextChar();
            Utf8Category cat = Utf8Category.kindOf(codePoint);
            chars[index] = cat.decodeValue(cat.encodeValue(codePoint) - (seed + seed + seed + index));
            index++;
        }
        logger.logError(level, new String(chars, 0, index));
        // The open work runs as an OpenTask on the owner's executor rather than on the calling
        // thread.
        Connection3.getExecutor(this.owner).execute(new OpenTask(this));
    }

    @Override
    public void onPaused(boolean pause) {
        // Passes the pause state for this session straight to the owner.
        Connection3.setPaused(this.owner, this.session, pause);
    }

    @Override
    public void onSent(RpcStatus socksStatus) {
        EventLogger logger = Connection3.getLogger(this.owner);
        EventSource level = EventSource.DEFAULT;
        Object[] args = {this.session.getId(), Connection3.describeStatus(this.owner, socksStatus)};
        logger.logEvent(level, KeyedDecoder.decode("", (short) (SocketSeedSource.getSeed() ^ 0xffffdabd)), args);
        // The flag is set before the state-change task is queued, so a later onClosed sees that a
        // send happened.
        this.sent = true;
        Connection3.getExecutor(this.owner).execute(new StateChangeRunnable(this, socksStatus));
    }

    @Override
    public void onClosed() {
        // Reads the flag before building the message for the check below.
        boolean wasSent = this.sent;
        short seed1 = (short) (SessionSeedSource.getSeed() ^ 0x61b6);
        short seed2 = (short) (SessionSeedSource.getSeed() ^ 0x5500);
        int[] chars = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.nextChar();
            Utf8Category cat = Utf8Category.kindOf(codePoint);
            chars[index] = cat.decodeValue((index * seed2 ^ seed1) + cat.encodeValue(codePoint));
            index++;
        }
        // Checks that onSent ran before the release and the pause reset that follow.
        Preconditions6.checkState(wasSent, new String(chars, 0, index));
        EventLogger logger = Connection3.getLogger(this.owner);
        EventSource level = EventSource.DEFAULT;
        Object[] args = {this.session.getId()};
        logger.logEvent(level,
                DualKeyDecoder.decode("", (short) (SessionSeedSource.getSeed() ^ 0xf42),
                (short) (SessionSeedSource.getSeed() ^ 0x3f14)), args);
        // The session is released and unpaused before TransportClosedTask is queued, so that task
        // runs after both.
        Connection3.getTracker(this.owner).release(this.session);
        Connection3.setPaused(this.owner, this.session, false);
        Connection3.getExecutor(this.owner).execute(new TransportClosedTask(this));
    }
}
