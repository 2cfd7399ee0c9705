/*
 * A mutable record of one session: its endpoints, kind, creation time, type and status flags. The
 * fields are public and unsynchronized; closed and cancelled can only be set here and have no
 * getters.
 */
package app.util;

public class SessionInfo implements SessionDescriptor {
    public boolean cancelled = false;
    public boolean closed = false;
    /**
     * Wall-clock milliseconds captured when the object is built.
     */
    public long createdAt = System.currentTimeMillis();
    public boolean finished = false;
    public ChannelEndpoint inbound;
    public short kind;
    /**
     * Stays true until setType supplies a different value.
     */
    public boolean secure = true;
    public ChannelEndpoint outbound;
    public String type = null;
    public boolean typeSet = false;

    @Override
    public boolean isFinished() {
        return this.finished;
    }

    @Override
    public void setType(String str, boolean z, boolean z2) {
        // Sets the type, the secure flag and the finished flag together; typeSet records that this
        // happened and is never cleared.
        this.type = str;
        this.secure = z;
        this.finished = z2;
        this.typeSet = true;
    }

    @Override
    public ChannelEndpoint getInbound() {
        return this.inbound;
    }

    @Override
    public ChannelEndpoint getOutbound() {
        return this.outbound;
    }

    @Override
    public boolean isSecure() {
        return this.secure;
    }

    @Override
    public String getType() {
        return this.type;
    }

    @Override
    public short getKind() {
        return this.kind;
    }

    @Override
    public long getCreatedAt() {
        return this.createdAt;
    }

    @Override
    public void markClosed() {
        this.closed = true;
    }

    @Override
    public void markCancelled() {
        this.cancelled = true;
    }
}
