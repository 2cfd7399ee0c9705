/*
 * A TaskBase built from an owner and a runnable, with null as the third argument, that also holds
 * a Closeable; close() only closes that resource.
 */
package app.util;

import java.io.Closeable;
import java.io.IOException;

public class ClosingTask3 extends TaskBase implements Closeable {

    public final TaskOwner owner;
    public final Closeable resource;

    public ClosingTask3(TaskOwner owner, Runnable runnable, Closeable resource) {
        super(owner, runnable, null);
        this.owner = owner;
        this.resource = resource;
    }

    @Override
    public void close() throws IOException {
        resource.close();
    }
}
