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

    /** Handles a new stream opened by the peer; called on a thread of the connection's executor. */
    public abstract void onStream(DataStream stream) throws IOException;
}
