/*
 * Forwards each message to the next ClientCall after a round trip through the source's two
 * converters: keyConverter turns the message into a stream and valueConverter parses that stream
 * back into a response.
 */
package app.util;

import java.io.InputStream;

public class ForwardingListener extends ServerCallListener {
    public final DecoratingMapper source;
    public final ClientCall next;

    public ForwardingListener(DecoratingMapper source, ClientCall next) {
        super();
        this.source = source;
        this.next = next;
    }

    @Override
    public ClientCall getNextListener() {
        return this.next;
    }

    @Override
    public void sendMessage(Object message) {
        InputStream stream = this.source.keyConverter.streamResponse(message);
        Object response = this.source.valueConverter.parseResponse(stream);
        getNextListener().sendMessage(response);
    }

    /**
     * build reports keyConverter, the same descriptor that streams each outgoing message.
     */
    @Override
    public MethodDescriptor build() {
        return this.source.keyConverter;
    }
}
