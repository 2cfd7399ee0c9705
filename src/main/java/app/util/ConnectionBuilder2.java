/*
 * Gathers a socket, its host name, wrapped input and output streams and three options, then build
 * hands the builder itself to CacheOwner. The static accessors let other code read each field.
 * Threading, protocol and log level start with defaults; socket, host name and both stream fields
 * stay null until fromSocket or setConnection runs.
 */
package app.util;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

public class ConnectionBuilder2 {
    public Threading threading = Threading.DEFAULT;
    public ContentTypes protocol = ContentTypes.PREFERRED;
    public ItemCallback logLevel = ItemCallback.DEFAULT;
    public String hostName;
    public Socket socket;
    /**
     * Despite the name, fromSocket stores the wrapped socket source here, the side data is read
     * from.
     */
    public DecodeSource writerConfig;
    /**
     * Despite the name, fromSocket stores the wrapped sink here, the side that writes to the
     * socket.
     */
    public BufferSink readerConfig;
    public boolean verbose;

    public static boolean getVerbose(ConnectionBuilder2 builder) {
        return builder.verbose;
    }

    public static BufferSink getReaderConfig(ConnectionBuilder2 builder) {
        return builder.readerConfig;
    }

    public static Threading getThreading(ConnectionBuilder2 builder) {
        return builder.threading;
    }

    public static String getHostName2(ConnectionBuilder2 builder) {
        return builder.hostName;
    }

    public static Socket getSocket(ConnectionBuilder2 builder) {
        return builder.socket;
    }

    public static ItemCallback getLogLevel(ConnectionBuilder2 builder) {
        return builder.logLevel;
    }

    public static DecodeSource getWriterConfig(ConnectionBuilder2 builder) {
        return builder.writerConfig;
    }

    public static ContentTypes getProtocol(ConnectionBuilder2 builder) {
        return builder.protocol;
    }

    public ConnectionBuilder2(boolean z) throws IOException {
        this.verbose = z;
    }

    public ConnectionBuilder2 fromSocket(Socket socket) throws IOException {
        // getRemoteSocketAddress returns null for an unconnected socket, which makes this throw
        // NullPointerException; getHostName may also do a reverse name lookup and block.
        return setConnection(socket, ((InetSocketAddress) socket.getRemoteSocketAddress()).getHostName(), Streams2.wrapReader(Streams2.sourceOf(socket)), Streams2.wrapWriter(Streams2.sinkOf(socket)));
    }

    public ConnectionBuilder2 setConnection(Socket socket, String str, DecodeSource writerConfig, BufferSink readerConfig) {
        this.socket = socket;
        this.hostName = str;
        this.writerConfig = writerConfig;
        this.readerConfig = readerConfig;
        return this;
    }

    public ConnectionBuilder2 withThreading(Threading threading) {
        this.threading = threading;
        return this;
    }

    public ConnectionBuilder2 withProtocol(ContentTypes protocol) {
        this.protocol = protocol;
        return this;
    }

    public ConnectionBuilder2 withLogLevel(ItemCallback logLevel) {
        this.logLevel = logLevel;
        return this;
    }

    /**
     * The builder is passed as it is, so any field not set keeps its default or null.
     */
    public CacheOwner build() throws IOException {
        return new CacheOwner(this, null);
    }
}
