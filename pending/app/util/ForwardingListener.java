package app.util;

import java.io.InputStream;

public class ForwardingListener extends ServerCallListener {
    public final DecoratingMapper source;
    public final MessageListener next;

    public ForwardingListener(DecoratingMapper source, MessageListener next) {
        super();
        this.source = source;
        this.next = next;
    }

    @Override
    public MessageListener getNextListener() {
        return this.next;
    }

    @Override
    public void deliver(Object message) {
        InputStream stream = this.source.keyConverter.streamResponse(message);
        Object response = this.source.valueConverter.parseResponse(stream);
        getNextListener().deliver(response);
    }

    @Override
    public CallMethod getSource() {
        return this.source.keyConverter;
    }
}
