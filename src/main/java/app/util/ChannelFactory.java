/*
 * Contract for creating a channel's handler, reader and writer, where newHandler takes a flag.
 */
package app.util;

public interface ChannelFactory {
    ChannelHandler newHandler(boolean z);

    ChannelReader newReader();

    ASModelSerializer newWriter();
}
