/*
 * Wraps a stream so that closing it first releases its owner through the owner's manager and then
 * closes the wrapped stream.
 */
package app.util;

import java.io.IOException;

public class ManagedStream extends FilterStream {

    public final StreamOwner owner;

    public ManagedStream(StreamOwner owner, InnerStream stream) {
        super(stream);
        this.owner = owner;
    }

    @Override
    public void close() throws IOException {
        StreamOwner.getManager(this.owner).release(this.owner);
        super.close();
    }
}
