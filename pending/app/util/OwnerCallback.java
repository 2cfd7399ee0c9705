package app.util;

import java.io.IOException;

public class OwnerCallback extends SinkCallback {
    public final OwnerHolder owner;

    public OwnerCallback(OwnerHolder owner, Sink sink) {
        super(sink);
        this.owner = owner;
    }

    @Override
    public void onError(IOException e) {
        synchronized (owner.lock) {
            OwnerHolder.setFailed(owner, true);
        }
    }
}
