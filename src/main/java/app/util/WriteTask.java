/*
 * Named task that hands one data stream to the connection listener's onStream. If the listener
 * throws IOException, it logs a built message plus the connection's name at level 4 through
 * Platform. It then closes the stream with PROTOCOL_ERROR and ignores any IOException from that
 * close.
 */
package app.util;

import java.io.IOException;

public class WriteTask extends NamedRunnable {

    public final ConnectionReader owner;
    public final DataStream stream;

    public WriteTask(ConnectionReader owner, String format, Object[] args, DataStream stream) {
        super(format, args);
        this.owner = owner;
        this.stream = stream;
    }

    @Override
    public void execute() {
        try {
            this.owner.connection.listener.onStream(this.stream);
        } catch (IOException e) {
            Platform platform = Platform.get();
            short key = (short) (MersenneTwister.getSeedInt() ^ 0xffffbbc2);
            // decode the log message prefix
            int[] decoded = new int["".length()];
            ClusteredBytesMerger cursor = new ClusteredBytesMerger("");
            int index = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.values();
                Utf8Category category = Utf8Category.kindOf(codePoint);
                decoded[index] = category.decodeValue(category.encodeValue(codePoint) - (key + key + key + index));
                index++;
            }
            // The connection's name is appended after the built prefix, so the log entry shows
            // which connection failed.
            platform.log(4, new String(decoded, 0, index) + this.owner.connection.name, e);
            try {
                // Closing comes after logging, so the failure is recorded even if the close itself
                // throws.
                this.stream.close(CacheFlag.PROTOCOL_ERROR, e);
            } catch (IOException e2) {
            }
        }
    }
}
