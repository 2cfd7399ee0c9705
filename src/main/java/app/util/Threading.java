package app.util;

import java.io.IOException;

/** Told of the streams the peer opens on a framed connection; by default they are refused. */
public abstract class Threading {
    public static final Threading DEFAULT = new Threading() {
        @Override
        public void onStream(DataStream stream) throws IOException {
            stream.sendReset(CacheFlag.REFUSED_STREAM);
        }
    };

    /** Told that the peer's settings changed; {@code connection} holds them in its peer settings. */
    public void invalidate(CacheOwner connection) {
    }

    /** Handles a new stream opened by the peer; called on a thread of the connection's executor. */
    public abstract void onStream(DataStream stream) throws IOException;
}
